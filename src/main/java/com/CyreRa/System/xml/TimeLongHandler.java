/*
 * Reads a main-time reply during a SAX parse. The result and timelong elements each set currentTag
 * when they start, characters() sends that element's text to its setter, and endElement clears the
 * tag so text elsewhere is ignored.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Main-time reply: result text becomes the main-time result and timelong text (seconds the PC has
 * been on today) the play state.
 */
public class TimeLongHandler extends DefaultHandler {

	private String currentTag = "";

	private ChildrenApplication app;

	public TimeLongHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setMainTimeResult(temp);
		} else if (currentTag.equals("timelong")) {
			// The timelong text is stored as a string; nothing here converts it to a number.
			app.setPlayState(temp);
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
	 * No per-document state is reset; currentTag is left empty by the previous parse's last
	 * endElement.
	 */
	public void startDocument() {
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("timelong")) {
			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
