/*
 * Negative-button listener for the logout prompt. It does nothing, so no logout steps run and the
 * dialog simply closes.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final SettingTouchListener listener;

	LogoutCancelListener(SettingTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
