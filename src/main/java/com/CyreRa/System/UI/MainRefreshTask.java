/*
 * Runnable that saves the owner name, the current device id and the control list through the
 * activity's recentUsage.
 */
package com.CyreRa.System.UI;

class MainRefreshTask implements Runnable {
	public void run() {
		activity.recentUsage.saveActions(activity.app.getOwnerName(),
				activity.app.getTalkRecord().getDeviceId(),
				activity.app.getControlList());
	}

	MainRefreshTask(MainActivity _activity) {
		activity = _activity;
	}

	final MainActivity activity;
}
