/*
 * Dialog click listener that finishes the LoginActivity held by its LoginReplyHandler, whatever
 * button is clicked.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 对话框中的退出按钮
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {

	final LoginReplyHandler owner;

	DownloadCancelListener(LoginReplyHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();

	}
}
