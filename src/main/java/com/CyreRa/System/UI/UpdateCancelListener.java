package com.CyreRa.System.UI;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final LoginHandler2 handler;

	UpdateCancelListener(LoginHandler2 handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Declining the update also closes the splash activity.
		this.handler.activity.finish();
	}
}
