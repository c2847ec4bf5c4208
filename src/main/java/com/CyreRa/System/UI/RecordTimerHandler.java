/*
 * Lets the timer thread request stopRecordingAndSend, which runs on this handler's looper thread
 * when what is 0; other values and exceptions are ignored.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

class RecordTimerHandler extends Handler {
	final RecordTimerTask onwer;

	RecordTimerHandler(RecordTimerTask recordtimertask) {
		super();
		onwer = recordtimertask;
	}

	public void handleMessage(Message msg) {
		// 处理message
		try {
			int i = msg.what;
			switch (i) {
			case 0:
				onwer.onwer.stopRecordingAndSend();
				break;
			}
		} catch (Exception e) {
		}
	}
}
