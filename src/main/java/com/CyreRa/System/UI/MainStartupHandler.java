/*
 * On any message it finds views, refreshes status, loads the recent list and wires the drawer
 * listeners. An exception silently skips the remaining steps.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

class MainStartupHandler extends Handler {

	MainStartupHandler(MainActivity _activity) {
		activity = _activity;
	}

	public void handleMessage(Message msg) {
		try {
			activity.findViews();
			activity.refreshStatus();
			activity.loadRecentListFromNetwork();
			activity.setupDrawerListeners();
		} catch (Exception e) {
		}
	}

	final MainActivity activity;
}
