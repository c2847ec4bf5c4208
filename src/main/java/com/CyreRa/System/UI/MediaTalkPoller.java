package com.CyreRa.System.UI;

import com.CyreRa.System.request.ServerRequests;

class MediaTalkPoller implements Runnable {

	private void requestMediaTalk() {
		ServerRequests.requestServer(activity, "getMediaTalkMessage",
				activity.mediaTalkHandler);
	}

	/**
	 * Sends the request, then re-posts itself on mediaTalkPollHandler every 40 s. Stopping it needs
	 * removeCallbacks there.
	 */
	public void run() {
		requestMediaTalk();
		activity.mediaTalkPollHandler.postDelayed(this, 40000L);
	}

	MediaTalkPoller(MainActivity _activity) {
		super();
		activity = _activity;
	}

	final MainActivity activity;
}
