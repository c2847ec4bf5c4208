/*
 * Shows the recorder's peak amplitude on the volume icon, then schedules playRunnable on uiHandler
 * after 300 ms.
 */
package com.CyreRa.System.UI;

class AmplitudeUpdateTask implements Runnable {
	final MediaTalkActivity onwer;

	AmplitudeUpdateTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	public void run() {
		onwer.updateVolumeIcon(onwer.audioRecorder.getMaxAmplitude());
		onwer.uiHandler.postDelayed(onwer.playRunnable, 300L);
	}

}
