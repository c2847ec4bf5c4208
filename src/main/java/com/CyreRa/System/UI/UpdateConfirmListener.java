/*
 * Confirm button of the update dialog that resets the login state to 0, opens the update address
 * held in the app and closes the dialog.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 更新的对话框中"确认"按钮
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final UpdateHandler owner;

	UpdateConfirmListener(UpdateHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The login state is cleared before the browser opens, so a return to the app does not
		// reuse the earlier login state.
		owner.activity.app.setLoginState(0);
		owner.activity.openUrl(owner.activity, owner.activity.app.getTalkTitle());
		dialog.dismiss();
	}
}
