package com.CyreRa.System.UI;

class AmplitudeUpdateTask implements Runnable {
	final MediaTalkActivity onwer;

	AmplitudeUpdateTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	public void run() {
		double f = onwer.audioPlayer.getMaxAmplitude();
		onwer.updateVolumeIcon(f);
		// Reposts playRunnable, not this, every 300 ms. The loop continues only if playRunnable is
		// this task.
		onwer.uiHandler.postDelayed(onwer.playRunnable, 300L);
	}

}
