package com.CyreRa.System.UI;

class ReloadTask implements Runnable {
	final MediaTalkActivity onwer;

	ReloadTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	/**
	 * Stops playback when run and holds no state of its own.
	 */
	public void run() {
		onwer.stopPlayback();
	}
}
