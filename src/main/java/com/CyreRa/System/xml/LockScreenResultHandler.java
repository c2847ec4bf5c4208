/*
 * Passes the text of a result element to the application's media-server setter during a SAX parse;
 * every other element is ignored.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Lock-screen reply: the result text becomes the application's media server, which
 * LockScreenHandler checks.
 */
public class LockScreenResultHandler extends DefaultHandler {

	private String currentTag = "";

	private ChildrenApplication app;

	public LockScreenResultHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			// Only text read while currentTag is "result" reaches the setter, and the next
			// endElement of any element clears that mark.
			app.setMediaServer(temp);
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

	/**
	 * Nothing is reset per document; a finished parse has already left currentTag empty through
	 * endElement.
	 */
	public void startDocument() {
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
