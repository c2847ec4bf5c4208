/*
 * Uses SAX to copy four pieces of an update reply into the shared application object. Result text
 * goes to setTalkContent, isupdate to setRemindTitle, downurl to setTalkTitle and updateinfo to
 * setTalkTime. characters picks the setter by the name of the element most recently opened.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UpdateHandler extends DefaultHandler {

	private String currentTag = "";

	ChildrenApplication app;

	public UpdateHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		// Elements with any other name fall through every branch, so their text is dropped.
		if (currentTag.equals("result")) {
			app.setTalkContent(temp);
		} else if (currentTag.equals("isupdate")) {
			app.setRemindTitle(temp);
		} else if (currentTag.equals("downurl")) {
			app.setTalkTitle(temp);
		} else if (currentTag.equals("updateinfo")) {
			app.setTalkTime(temp);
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

		// Every start tag sets currentTag and every end tag clears it, so text reaches a setter
		// only inside one of the four named elements.
		currentTag = localName;

		super.startElement(uri, localName, qName, attributes);

	}
}
