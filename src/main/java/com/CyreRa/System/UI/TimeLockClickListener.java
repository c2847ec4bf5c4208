/*
 * Reads the picker's hour and rejects 0 with a toast. Otherwise it stores the hour as the app's
 * unread count, shows a progress dialog and sends "lockscreen" to lockHandler, then dismisses the
 * picker dialog.
 */
package com.CyreRa.System.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import com.CyreRa.System.request.ServerRequests;

class TimeLockClickListener implements android.view.View.OnClickListener {

	TimeLockClickListener(MainActivity _activity, TimePicker _timePicker, Dialog _dialog) {
		activity = _activity;
		picker = _timePicker;
		dialog = _dialog;
	}

	public void onClick(View view) {
		// clearFocus commits an hour still being typed into the picker, so the read below sees it.
		picker.clearFocus();
		String hour = picker.getCurrentHour().toString();
		if (hour.equals("") || hour == null || Integer.parseInt(hour) == 0) {
			Toast.makeText(activity, "\u9501\u5C4F\u65F6\u95F4\u4E0D\u80FD\u4E3A0",
					0).show();
		} else {
			activity.app.setUnreadCount(Integer.parseInt(hour));
			activity.progressDialog = ProgressDialog.show(activity, null,
							"\u6B63\u5728\u8BBE\u7F6E,\u8BF7\u7A0D\u5019");
			ServerRequests.requestServer(activity, "lockscreen",
					activity.lockHandler);
			dialog.dismiss();
		}
	}

	final MainActivity activity;
	private final TimePicker picker;
	private final Dialog dialog;

}
