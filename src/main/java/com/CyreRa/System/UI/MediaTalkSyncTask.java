/*
 * Reads the messages that MediaTalkStore holds for the current owner and device. Type "0" records
 * become PlaybackState rows in the chat list, the list scrolls to the last row, and each record is
 * deleted once shown. A missing owner name, talk record or device id skips the pass, but the
 * 5-second repost still happens.
 */
package com.CyreRa.System.UI;

import com.CyreRa.System.database.MediaTalkStore;
import com.CyreRa.System.model.Asset;
import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.storage.AppUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Moves stored incoming messages into the chat list, then reposts itself on loadHandler every 5
 * seconds.
 */
class MediaTalkSyncTask implements Runnable {
	final MediaTalkActivity onwer;

	MediaTalkSyncTask(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	private void pullIncomingMessages() {
		if (onwer.app.getOwnerName() == null)
			return;
		if (onwer.app.getTalkRecord() == null)
			return;
		if (onwer.app.getTalkRecord().getDeviceId() == null)
			return;
		MediaTalkStore mediatalkstore = new MediaTalkStore(onwer,
				onwer.app.getOwnerName());
		List mediatalks = mediatalkstore.loadMediaTalks(
				onwer.app.getOwnerName(), onwer.app.getTalkRecord().getDeviceId());
		if (mediatalks.size() > 0) {
			for (Iterator iter = mediatalks.iterator(); iter.hasNext(); ) {
				Asset msg = (Asset) iter.next();
				PlaybackState pState = new PlaybackState();
				// Only records whose name is "0" are shown; any other record stays in the store
				// and is loaded again on every pass.
				String msgType = msg.getName();
				try {
					 if (msgType.equals("0")) {
						 pState.setArtist(msg.getExtra());
						 pState.setUrl(msg.getCode());
						 pState.setEnabled(true);
						 // getUrl holds epoch milliseconds as text; a non-numeric value throws, is
						 // caught below, and leaves that record undeleted.
						 pState.setCover(AppUtils.formatDateTime(Long.parseLong(msg.getUrl())));
						 onwer.messages.add(pState);
						 onwer.adapter.notifyDataSetChanged();
						 onwer.recordList.setSelection(onwer.recordList.getCount() - 1);
						 // The record is deleted by the getExtra value, which is the same value
						 // stored as the artist.
						 mediatalkstore.deleteMediaTalk(msg.getExtra());
					 } 
				} catch (Exception e) {
					e.printStackTrace();
				}
			} 
		}
	}

	public void run() {
		pullIncomingMessages();
		onwer.loadHandler.postDelayed(this, 5000L);
	}
}
