/*
 * Counts recording time in 0.2-second steps while recordState is stateRecording. When
 * recordedSeconds reaches maxRecordSeconds, it posts what 0 to its handler and sets the state to
 * idle, so the loop then exits. A maxRecordSeconds of 0 means there is no limit.
 */
package com.CyreRa.System.UI;

import android.os.Handler;

//录音计时器任务
class RecordTimerTask implements Runnable {
	final MediaTalkActivity onwer;

	//消息处理的handler
	Handler handler;

	RecordTimerTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
		// The no-argument Handler binds to the constructing thread, so that thread must have a
		// Looper.
		handler = new RecordTimerHandler(this);
	}

	public void run() {
		MediaTalkActivity.recordedSeconds = 0.0F;
		while (true) {
			if (MediaTalkActivity.recordState != MediaTalkActivity.stateRecording)
				return;
			if (MediaTalkActivity.recordedSeconds < MediaTalkActivity.maxRecordSeconds
					|| MediaTalkActivity.maxRecordSeconds == 0)
				try {
					Thread.sleep(200L);
					MediaTalkActivity.recordedSeconds = (float) (MediaTalkActivity.recordedSeconds + 0.2D);
					continue;
				} catch (InterruptedException e) {
					e.printStackTrace();
					continue;
				}
			handler.sendEmptyMessage(0);
			MediaTalkActivity.recordState = MediaTalkActivity.stateIdle;
		}
	}
}
