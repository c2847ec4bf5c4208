/*
 * Dialog button listener whose click takes no action of its own, so pressing it only lets the
 * dialog close as the platform normally does.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 对话框按钮,点击后不做任何处理
 */
class ExitCancelListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	ExitCancelListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
