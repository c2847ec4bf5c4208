/*
 * Delayed task that swaps the top bar for the recording panel, unless cancelled is set, in which
 * case both views stay as they are.
 */
package com.CyreRa.System.UI;

import android.view.View;

class ShowRecordingPanelTask implements Runnable {
	final MediaTalkActivity onwer;

	ShowRecordingPanelTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	public void run() {
		if (!onwer.cancelled) {
			onwer.layoutTop.setVisibility(View.GONE);
			onwer.layoutRecording.setVisibility(View.VISIBLE);
		}
	}
}
