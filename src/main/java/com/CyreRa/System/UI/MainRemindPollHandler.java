/*
 * Plain Handler with no overrides that only keeps the given activity.
 */
package com.CyreRa.System.UI;

import android.os.Handler;

class MainRemindPollHandler extends Handler {
	MainRemindPollHandler(MainActivity _activity) {
		activity = _activity;
	}

	final MainActivity activity;
}
