/*
 * Dialog button handler that sets the app's login state to 0 through the owning handler's
 * activity, then dismisses the dialog.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class MainUpdateLaterListener implements
		android.content.DialogInterface.OnClickListener {

	MainUpdateLaterListener(MainUpdateCheckHandler handler) {
		owner = handler;
	}

	public void onClick(DialogInterface dialog, int id) {
		owner.activity.app.setLoginState(0);
		dialog.dismiss();
	}

	final MainUpdateCheckHandler owner;
}
