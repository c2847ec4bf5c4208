/*
 * Positive-button handler of the resend dialog. It posts the failed item to SharedState.handler in
 * a message with what set to 1, then asks the audio adapter to redraw. Both branches of the
 * playing-flag check post that same message.
 */
package com.CyreRa.System.adapter;

import android.content.DialogInterface;
import android.os.Message;

import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.storage.SharedState;
import com.loopj.android.http.RequestParams;

class ConfirmRetryListener implements DialogInterface.OnClickListener {
	final RetrySendListener owner;
	private final PlaybackState item;

	ConfirmRetryListener(RetrySendListener owner, PlaybackState item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (item.getPlaying()) {

			Message pm = SharedState.handler.obtainMessage();
			pm.what = 1;
			pm.obj = item;

			SharedState.handler.sendMessage(pm);

			// owner.owner is the AudioListAdapter reached through RetrySendListener, and redrawing
			// makes getView reread the send states.
			owner.owner.notifyDataSetChanged();

		} else {

			new RequestParams().put("text", item.getUrl());

			Message msg = SharedState.handler.obtainMessage();
			msg.what = 1;
			msg.obj = item;

			SharedState.handler.sendMessage(msg);

			owner.owner.notifyDataSetChanged();
		}
	}
}
