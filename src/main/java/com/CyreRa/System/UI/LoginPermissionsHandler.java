/*
 * Ignores the message contents: any message it receives requests devinfo from the server, with the
 * activity's devInfoHandler taking the reply; exceptions are dropped.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;

/**
 * 同步设备信息
 */
class LoginPermissionsHandler extends Handler {

	final LoginActivity activity;

	LoginPermissionsHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			ServerRequests.requestServer(activity, "devinfo",
					activity.devInfoHandler);
		} catch (Exception e) {
		}
	}
}
