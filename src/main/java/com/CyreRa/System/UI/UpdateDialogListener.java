package com.CyreRa.System.UI;

import android.content.DialogInterface;

class UpdateDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final com.CyreRa.System.UI.UpdateHandler2 handler;

	UpdateDialogListener(UpdateHandler2 updatehandler2) {
		handler = updatehandler2;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		// Login state is set to 0 before the URL from getTalkTitle opens; the dialog closes last.
		handler.activity.app.setLoginState(0);
		handler.activity.openUrl(handler.activity,
				handler.activity.app.getTalkTitle());
		dialoginterface.dismiss();
	}
}
