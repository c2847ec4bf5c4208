package com.CyreRa.System.UI;

import android.view.View;

class HideRecordPanelTask implements Runnable {
	final MediaTalkActivity onwer;

	HideRecordPanelTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	/**
	 * Resetting cancelled lets the next ShowRecordingPanelTask show its panel again.
	 */
	public void run() {
		onwer.layoutCancel.setVisibility(View.GONE);
		onwer.recordingView.setVisibility(View.GONE);
		onwer.cancelled = false;
	}
}
