/*
 * Uses SAX to copy the text of the result element into the shared application object through
 * setTalkPort. startElement marks when result opens and endElement clears the mark.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TimeSettingWriteResultHandler extends DefaultHandler {

	String currentTag = "";

	ChildrenApplication app;

	public TimeSettingWriteResultHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setTalkPort(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Any closing tag clears the mark, so whitespace after the result element cannot overwrite
		// the stored value.
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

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
