package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 更新的对话框中"确认"按钮
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final UpdateHandler owner;

	UpdateConfirmListener(UpdateHandler loginHandler) {
		this.owner = loginHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		owner.activity.app.setLoginState(0);
		owner.activity.openUrl(owner.activity, owner.activity.app.getTalkTitle());
		dialog.dismiss();
	}
}
