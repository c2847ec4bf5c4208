package com.CyreRa.System.UI;

import com.CyreRa.System.request.ServerRequests;

class MainRemindPoller implements Runnable {

	private void requestRemind() {
		ServerRequests.requestServer(activity, "main_remind",
				activity.remindHandler);
	}

	/**
	 * Sends the request, then re-posts itself on remindPollHandler every 50 s. Stopping it
	 * needs removeCallbacks there.
	 */
	public void run() {
		requestRemind();
		activity.remindPollHandler.postDelayed(this, 50000L);
	}

	MainRemindPoller(MainActivity _activity) {
		super();
		activity = _activity;
	}

	final MainActivity activity;

}
