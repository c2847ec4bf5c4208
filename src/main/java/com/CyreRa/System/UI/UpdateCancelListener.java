/*
 * Dialog button listener that only finishes the activity held by the given SplashLoginHandler.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final SplashLoginHandler handler;

	UpdateCancelListener(SplashLoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.handler.activity.finish();
	}
}
