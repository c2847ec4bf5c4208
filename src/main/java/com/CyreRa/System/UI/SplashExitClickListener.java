/*
 * Dialog button listener that ends the whole process with System.exit(0), without finishing the
 * splash activity first.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class SplashExitClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	SplashExitClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
