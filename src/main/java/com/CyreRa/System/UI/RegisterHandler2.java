package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;

/**
 * 同步设备信息
 */
class RegisterHandler2 extends Handler {

	final LoginActivity activity;

	RegisterHandler2(LoginActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			ServerRequests.requestServer(activity, "devinfo",
					activity.sessionHandler);
		} catch (Exception e) {
		}
	}
}
