package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;

class DeviceInfoHandler2 extends Handler {
	final SplashActivity activity;

	DeviceInfoHandler2(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			ServerRequests.requestServer(this.activity, "devinfo",
					this.activity.mainHandler);
		} catch (Exception e) {
		}
	}
}
