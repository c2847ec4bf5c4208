package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.FileEntry;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Remind-message reply: result text becomes the remind message result, each msg element one
 * FileEntry (seq, time, type, content) of the message list; the added count is the list size.
 */
public class RemindMessageHandler extends DefaultHandler {

	private String currentTag = "";

	List messages;

	private ChildrenApplication app;

	public RemindMessageHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setRemindMessageResult(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("pcgreenetres")) {
			app.setMessageList(messages);
			app.setAddedCount(messages.size() + "");
			saveLastSeq();
		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	/**
	 * Keeps the highest seq received as the one last seen, in the owner's prefs under
	 * devid + "_remindmessage", which the remindmsg and remindtotal requests send as msgseq, so
	 * only later reminders count as new.
	 */
	private void saveLastSeq() {
		long last = -1;
		for (int i = 0; i < messages.size(); i++) {
			last = Math.max(last, Long.parseLong(((FileEntry) messages.get(i)).getSize()));
		}
		if (last >= 0) {
			app.getSharedPreferences(app.getOwnerName(), 0).edit()
					.putString(app.getTalkRecord().getDeviceId() + "_remindmessage", last + "").commit();
		}
	}

	public void startDocument() {
		messages = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("msg")) {
			FileEntry message = new FileEntry();
			message.setSize(attributes.getValue(0));
			message.setPath(attributes.getValue(1));
			message.setName(attributes.getValue(2));
			message.setDate(attributes.getValue(3));
			messages.add(message);
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
