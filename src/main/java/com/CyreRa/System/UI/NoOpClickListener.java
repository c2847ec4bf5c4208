/*
 * Dialog button handler whose click does nothing; it only stores the activity reference.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class NoOpClickListener implements
		android.content.DialogInterface.OnClickListener {

	NoOpClickListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onClick(DialogInterface dialog, int id) {
	}

	final MainActivity activity;
}
