/*
 * Button listener for the update dialog that sends the user to a fixed download address and then
 * closes the owning activity.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 对话框中的下载事件
 */
class DownloadClickListener implements DialogInterface.OnClickListener {

	final LoginReplyHandler owner;

	DownloadClickListener(LoginReplyHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = "http://203.0.113.10:8012/update.apk";
		// The address is handed to openUrl before finish(), so the download starts while the
		// activity that hosted the dialog is closing.
		owner.activity.openUrl(owner.activity, url);
		owner.activity.finish();

	}
}
