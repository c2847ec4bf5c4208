/*
 * Handler for the splash screen that runs activity.checkNetwork() on every message, whatever its
 * what value, and ignores any exception it throws.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			this.activity.checkNetwork();
		} catch (Exception e) {
		}
		super.handleMessage(msg);
	}
}
