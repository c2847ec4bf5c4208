/*
 * Negative-button handler of the resend dialog; its onClick does nothing, so the dialog closes and
 * the item is left untouched.
 */
package com.CyreRa.System.adapter;

import android.content.DialogInterface;

class CancelRetryListener implements DialogInterface.OnClickListener {
	final RetrySendListener owner;

	CancelRetryListener(RetrySendListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
