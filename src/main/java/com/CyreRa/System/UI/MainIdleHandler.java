package com.CyreRa.System.UI;

import android.os.Handler;

/**
 * Has no handleMessage override, so only posted Runnables have an effect.
 */
class MainIdleHandler extends Handler {

	MainIdleHandler(MainActivity _activity) {
		activity = _activity;
	}

	final MainActivity activity;
}
