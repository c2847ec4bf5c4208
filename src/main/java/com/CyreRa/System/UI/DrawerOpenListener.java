/*
 * On each drawer open, it stores a notice with event code "20040" and the current time in
 * milliseconds in the activity's record store, then reports the same event to MobclickAgent.
 */
package com.CyreRa.System.UI;

import com.CyreRa.System.model.Notice;
import com.umeng.analytics.MobclickAgent;

class DrawerOpenListener implements
		android.widget.SlidingDrawer.OnDrawerOpenListener {

	DrawerOpenListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onDrawerOpened() {
		Notice notice = new Notice(activity.app.getOwnerName(),
				activity.app.getLastMessage(), "20040", "0",
				(new StringBuilder()).append(System.currentTimeMillis())
						.toString());
		activity.recordStore.insertRecord(notice);
		MobclickAgent.onEvent(activity, "20040", "0");
	}

	final MainActivity activity;
}
