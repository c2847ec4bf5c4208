package com.CyreRa.System.UI;

import com.CyreRa.System.request.ServerRequests;

//这个线程用来轮询是否有新的消息
class MessagePollTask implements Runnable {
	final MediaTalkActivity onwer;

	MessagePollTask(MediaTalkActivity mediatalkactivity) {
		super();
		onwer = mediatalkactivity;
	}

	private void requestMediaMessages() {
		ServerRequests.requestServer(onwer, "getMediaTalkMessage",onwer.volumeHandler);
	}

	/**
	 * Requests new messages, then reposts itself every 5 seconds until removed from loadHandler.
	 */
	public void run() {
		requestMediaMessages();
		onwer.loadHandler.postDelayed(this, 5000L);
	}
}
