/*
 * Runnable wrapper that lets stopRecorder be posted to a Handler or run later.
 */
package com.CyreRa.System.UI;

class StopRecorderTask implements Runnable {
	final MediaTalkActivity onwer;

	StopRecorderTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	public void run() {
		onwer.stopRecorder();
	}
}
