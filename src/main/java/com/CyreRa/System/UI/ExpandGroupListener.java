/*
 * Keeps at most one group of the statistics list expanded at a time. It stores the open group's
 * position in the activity's selectedGroup field, where -1 means no group is open.
 */
package com.CyreRa.System.UI;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 展开父项事件
 */
class ExpandGroupListener implements
		ExpandableListView.OnGroupClickListener {

	final WebstatisticActivity activity;

	ExpandGroupListener(WebstatisticActivity webstatisticActivity) {
		this.activity = webstatisticActivity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// 同一时间只展开一个父项
		if (activity.selectedGroup == -1) {
			activity.expandableListView.expandGroup(groupPosition);
			activity.selectedGroup = groupPosition;
		} else if (activity.selectedGroup == groupPosition) {
			activity.expandableListView.collapseGroup(activity.selectedGroup);
			activity.selectedGroup = -1;
		} else {
			activity.expandableListView.collapseGroup(activity.selectedGroup);
			activity.expandableListView.expandGroup(groupPosition);
			activity.selectedGroup = groupPosition;
		}

		// Returning true marks the click as handled, so the list does not also run its own expand
		// or collapse toggle.
		return true;
	}

}
