/*
 * Dialog button handler that runs the application's onCreate again and then finishes the activity.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class ExitClickListener implements
		android.content.DialogInterface.OnClickListener {

	ExitClickListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		activity.app.onCreate();
		activity.finish();
	}

	final MainActivity activity;
}
