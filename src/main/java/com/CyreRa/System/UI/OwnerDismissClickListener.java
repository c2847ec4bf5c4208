package com.CyreRa.System.UI;

import android.content.DialogInterface;

class OwnerDismissClickListener implements
		android.content.DialogInterface.OnClickListener {

	OwnerDismissClickListener(UpdateHandler2 updateHandler2) {
		owner = updateHandler2;
	}

	/**
	 * Sets the login state to 0, then closes the dialog.
	 */
	public void onClick(DialogInterface dialog, int id) {
		owner.activity.app.setLoginState(0);
		dialog.dismiss();
	}

	final UpdateHandler2 owner;
}
