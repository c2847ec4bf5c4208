package com.CyreRa.System.UI;

import com.CyreRa.System.model.Notice;
import com.umeng.analytics.MobclickAgent;

/**
 * The toggle is activity.scrollEndReported, so anything else that sets that flag shifts which scroll ends
 * get reported.
 */
class DrawerScrollListener implements
		android.widget.SlidingDrawer.OnDrawerScrollListener {

	DrawerScrollListener(MainActivity _activity) {
		activity = _activity;
	}

	// reports only every other scroll end, toggling the flag each time
	public void onScrollEnded() {
		// For example, scroll ends 1 and 3 are reported, while ends 2 and 4 only reset the flag.
		if (!activity.scrollEndReported) {
			Notice notice = new Notice(activity.app.getOwnerName(),
					activity.app.getLastMessage(), "6035", "0",
					(new StringBuilder()).append(System.currentTimeMillis())
							.toString());
			activity.recordStore.insertRecord(notice);
			MobclickAgent.onEvent(activity, "6035", "0");
			activity.scrollEndReported = true;
			return;
		} else {
			activity.scrollEndReported = false;
			return;
		}
	}

	public void onScrollStarted() {
	}

	final MainActivity activity;
}
