/*
 * Uses SAX to copy reply text into the shared application object. Result text goes to setEndTime,
 * and voice text is parsed as an int and goes to setPageIndex. startElement marks which of the two
 * is open, and endElement clears the mark, so text after any closing tag is ignored until one of
 * them opens again.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VoiceHandler extends DefaultHandler {

	private String currentTag = "";

	private ChildrenApplication app;

	public VoiceHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {

		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setEndTime(temp);
		} else if (currentTag.equals("voice")) {
			// Integer.parseInt throws NumberFormatException on non-numeric or whitespace-padded
			// text, and that exception propagates out of characters.
			app.setPageIndex(Integer.parseInt(temp));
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
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("voice")) {
			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
