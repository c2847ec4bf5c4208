/*
 * Holds a MainActivity in a Handler subclass; sent messages have no effect, so only posted
 * Runnables do anything.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

class MainTimePollHandler extends Handler {

	MainTimePollHandler(MainActivity _activity) {
		activity = _activity;
	}

	/**
	 * Discards every message it receives.
	 */
	public void handleMessage(Message msg) {
	}

	final MainActivity activity;
}
