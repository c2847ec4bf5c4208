/*
 * Uses SAX to copy text from a reply document into the shared application object. Text inside
 * result goes to setCacheKey and text inside email goes to setLastSyncTime. startElement marks
 * which of the two elements is open, characters acts on that mark, and endElement clears it.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EmailHandler extends DefaultHandler {

	private String currentTag = "";

	private ChildrenApplication app;

	public EmailHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setCacheKey(temp);
		} else if (currentTag.equals("email")) {
			app.setLastSyncTime(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Any closing tag clears the mark, matched or not. This stops whitespace or text after a
		// closing tag from overwriting the stored value.
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("email")) {
			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
