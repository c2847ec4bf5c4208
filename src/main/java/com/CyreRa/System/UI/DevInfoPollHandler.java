/*
 * Plain Handler with no overrides that only keeps the given activity.
 */
package com.CyreRa.System.UI;

import android.os.Handler;

class DevInfoPollHandler extends Handler {

	DevInfoPollHandler(MainActivity _activity) {
		activity = _activity;
	}

	final MainActivity activity;
}
