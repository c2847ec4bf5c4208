package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Copies the text of a result element into the application's remind time; no other element is
 * routed.
 */
public class TextUploadResultHandler extends DefaultHandler {

	String currentTag = "";

	ChildrenApplication app;

	public TextUploadResultHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setRemindTime(temp);
		}

		super.characters(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() throws SAXException {

		super.startDocument();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// Until a result element starts, currentTag is empty and characters() passes nothing to
		// the application.
		if (localName.equals("result")) {
			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);
	}

}
