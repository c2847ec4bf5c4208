/*
 * Positive button of the update dialog. It sets the app's login state to 0, opens the URL from
 * getTalkTitle through MainActivity.openUrl, then dismisses the dialog.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class MainUpdateConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final MainUpdateCheckHandler handler;

	MainUpdateConfirmListener(MainUpdateCheckHandler checkHandler) {
		handler = checkHandler;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		handler.activity.app.setLoginState(0);
		handler.activity.openUrl(handler.activity,
				handler.activity.app.getTalkTitle());
		dialoginterface.dismiss();
	}
}
