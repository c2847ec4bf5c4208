package com.CyreRa.System.UI;

import com.CyreRa.System.request.ServerRequests;

class DevInfoPoller implements Runnable {

	private void sendDevInfo() {
		ServerRequests.requestServer(activity, "devinfo",
				activity.deviceInfoHandler);
	}

	/**
	 * Sends the request, then re-posts itself on devInfoPollHandler every 70 s. Stopping it needs
	 * removeCallbacks on that handler.
	 */
	public void run() {
		sendDevInfo();
		activity.devInfoPollHandler.postDelayed(this, 70000L);
	}

	DevInfoPoller(MainActivity _activity) {
		super();
		activity = _activity;
	}

	final MainActivity activity;

}
