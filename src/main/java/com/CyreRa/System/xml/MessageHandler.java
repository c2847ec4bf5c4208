/*
 * Collects a load-message reply into the application while a SAX parser walks it. startDocument
 * starts a fresh list, and startElement turns each msg element into an Asset and marks result and
 * count so characters() knows where their text goes. endElement hands the list over when the
 * pcgreenetres element closes. If that element never closes, the media list is not replaced.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.Asset;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Load-message reply: result text becomes the load message result, count text the message count,
 * and each msg element one Asset (file type, file id, file ip, file port, content, time) of the
 * media list.
 */
public class MessageHandler extends DefaultHandler {

	private String currentTag = "";

	/**
	 * Replaced at each startDocument, so a list already handed to the application is not appended
	 * to by a later parse.
	 */
	List messages;

	private ChildrenApplication app;

	public MessageHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setLoadMessageResult(temp);
		} else if (currentTag.equals("count")) {
			app.setMessageCount(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("pcgreenetres")) {
			app.setMediaList(messages);
		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {
		messages = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("count")) {
			currentTag = localName;
		} else if (localName.equals("msg")) {
			// Attributes are read by position 0 to 5, not by name, so reordering them in the reply
			// shifts every field; a missing position gives null.
			Asset message = new Asset();
			message.setName(attributes.getValue(0));
			message.setType(attributes.getValue(1));
			message.setStatus(attributes.getValue(2));
			message.setPath(attributes.getValue(3));
			message.setCode(attributes.getValue(4));
			message.setUrl(attributes.getValue(5));
			messages.add(message);
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
