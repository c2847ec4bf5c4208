package com.CyreRa.System.database;

import android.content.Context;

import com.CyreRa.System.model.SendMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Send queue of the chat screen's outgoing messages, oldest first. Kept in memory: the bubbles
 * are not stored either, so a queue left from an earlier screen would only block new sends.
 */
public class SendMediaDao {
	private final List<SendMediaItem> items = new ArrayList<SendMediaItem>();

	public SendMediaDao(Context context) {
	}

	// Starts a clean queue for this account and phone.
	public synchronized void updateRecords(String account, String mbdev) {
		items.clear();
	}

	// Adds the message, or sets its state again; the url is read from the message itself.
	public synchronized void updateStatusAndUrl(String fileId, String state, String url) {
		SendMediaItem item = find(fileId);
		if (item == null) {
			items.add(new SendMediaItem(fileId, state));
		} else {
			item.setState(state);
		}
	}

	public synchronized void updateStatus(String fileId, String state) {
		SendMediaItem item = find(fileId);
		if (item != null) {
			item.setState(state);
		}
	}

	// The oldest item waiting to be sent, or null.
	public synchronized SendMediaItem getNextItem() {
		for (SendMediaItem item : items) {
			if ("1".equals(item.getState())) {
				return item;
			}
		}
		return null;
	}

	public synchronized List getSendingItems() {
		return new ArrayList<SendMediaItem>(items);
	}

	public synchronized List getMessageList() {
		return new ArrayList<SendMediaItem>(items);
	}

	private SendMediaItem find(String fileId) {
		for (SendMediaItem item : items) {
			if (item.getFileId().equals(fileId)) {
				return item;
			}
		}
		return null;
	}
}
