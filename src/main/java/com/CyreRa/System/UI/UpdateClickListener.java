/*
 * Dialog button listener that opens a fixed address through activity.openInBrowser and then
 * finishes the activity held by the given SplashLoginHandler.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {
	final SplashLoginHandler handler;

	UpdateClickListener(SplashLoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 跳转至软件下载的网址
		this.handler.activity.openInBrowser(this.handler.activity,
				"http://update.example:8012/client.apk");
		this.handler.activity.finish();
	}
}
