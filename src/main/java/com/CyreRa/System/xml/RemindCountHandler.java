/*
 * Reads a remind-count reply during a SAX parse. The result and count elements each set currentTag
 * when they start, characters() sends the text of the marked element to its setter, and endElement
 * clears the mark.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Remind-count reply: result text becomes the remind result and count text the number of unread
 * reminders (last remind).
 */
public class RemindCountHandler extends DefaultHandler {

	private String currentTag = "";

	private ChildrenApplication app;

	public RemindCountHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setRemindResult(temp);
		} else if (currentTag.equals("count")) {
			// The count is kept as raw text; nothing here parses it as a number.
			app.setLastRemind(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Any other element leaves currentTag as it is until the next endElement clears it.
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("count")) {
			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
