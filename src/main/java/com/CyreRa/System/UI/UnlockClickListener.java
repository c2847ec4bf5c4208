package com.CyreRa.System.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.CyreRa.System.request.ServerRequests;

class UnlockClickListener implements android.view.View.OnClickListener {

	UnlockClickListener(MainActivity _activity, Dialog _dialog) {
		activity = _activity;
		dialog = _dialog;
	}

	public void onClick(View view) {
		// Dismisses the confirm dialog first, then sends the unlock request to unlockHandler and
		// shows a non-cancelable progress dialog.
		dialog.dismiss();
		ServerRequests.requestServer(activity, "unlockscreen",
				activity.unlockHandler);
		activity.progressDialog = ProgressDialog.show(activity, null,
				"\u6B63\u5728\u8BBE\u7F6E\u89E3\u9501,\u8BF7\u7A0D\u5019");
	}

	final MainActivity activity;
	private final Dialog dialog;
}
