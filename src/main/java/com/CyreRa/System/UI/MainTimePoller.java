package com.CyreRa.System.UI;

import com.CyreRa.System.request.ServerRequests;

class MainTimePoller implements Runnable {

	private void requestTime() {
		ServerRequests.requestServer(activity, "main_time",
				activity.timeHandler);
	}

	/**
	 * Sends the request, then re-posts itself on timePollHandler every 60 s. Stopping it needs
	 * removeCallbacks there.
	 */
	public void run() {
		requestTime();
		activity.timePollHandler.postDelayed(this, 60000L);
	}

	MainTimePoller(MainActivity _activity) {
		super();
		activity = _activity;
	}

	final MainActivity activity;

}
