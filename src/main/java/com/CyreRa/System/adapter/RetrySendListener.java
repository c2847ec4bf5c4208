/*
 * Click handler for the failed-send icon. It builds a dialog on the adapter's context asking
 * whether to resend, with No wired to CancelRetryListener and Yes wired to ConfirmRetryListener
 * carrying the same item.
 */
package com.CyreRa.System.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.CyreRa.System.model.PlaybackState;

class RetrySendListener implements View.OnClickListener {
	final AudioListAdapter owner;
	private final PlaybackState item;

	RetrySendListener(AudioListAdapter owner, PlaybackState item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View pv) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(owner.context);
		dialog.setTitle("提示").setMessage("发送失败，是否重发?");
		dialog.setNegativeButton("否", new CancelRetryListener(this));
		dialog.setPositiveButton("是", new ConfirmRetryListener(this, item));
		dialog.create().show();
	}
}
