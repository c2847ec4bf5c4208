/*
 * Click listener that dismisses the dialog it was built with; its click handler never reads the
 * stored activity.
 */
package com.CyreRa.System.UI;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements android.view.View.OnClickListener {

	DialogDismissClickListener(MainActivity _activity, Dialog _dialog) {
		activity = _activity;
		dialog = _dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}

	final MainActivity activity;
	private final Dialog dialog;
}
