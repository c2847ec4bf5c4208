package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 更新的对话框中"取消"按钮
 */
class UpdateCancelListener2 implements DialogInterface.OnClickListener {

	final UpdateHandler owner;

	UpdateCancelListener2(UpdateHandler loginHandler) {
		this.owner = loginHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.app.setLoginState(0);
		dialog.dismiss();
	}
}
