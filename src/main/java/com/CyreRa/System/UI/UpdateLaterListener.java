/*
 * Sets the app login state to 0 through the UpdateHandler's activity, then dismisses the clicked
 * dialog.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 更新的对话框中"取消"按钮
 */
class UpdateLaterListener implements DialogInterface.OnClickListener {

	final UpdateHandler owner;

	UpdateLaterListener(UpdateHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.app.setLoginState(0);
		dialog.dismiss();
	}
}
