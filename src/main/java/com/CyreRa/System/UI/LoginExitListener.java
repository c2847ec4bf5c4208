/*
 * Dialog button listener for the login screen that calls onCreate on activity.app again and then
 * finishes the login activity, in that order.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class LoginExitListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	LoginExitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.app.onCreate();
		this.activity.finish();
	}
}
