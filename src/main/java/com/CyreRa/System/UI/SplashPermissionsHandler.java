/*
 * Requests devinfo on every message, ignoring its type and content, with the reply routed to
 * devInfoHandler. Exceptions are swallowed.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;

class SplashPermissionsHandler extends Handler {
	final SplashActivity activity;

	SplashPermissionsHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			ServerRequests.requestServer(this.activity, "devinfo",
					this.activity.devInfoHandler);
		} catch (Exception e) {
		}
	}
}
