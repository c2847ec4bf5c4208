/*
 * Dialog button listener that finishes the given SplashActivity when clicked, whichever button
 * index is passed.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	FinishClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
