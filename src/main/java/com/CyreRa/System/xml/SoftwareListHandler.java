/*
 * Builds the software-ranking list during a SAX parse. startDocument makes an empty list, each
 * soft element adds one Recording in document order, and the list is handed to the application
 * when pcgreenetres closes. The reply's order therefore fixes the ranks, since nothing here sorts.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.Recording;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Software-ranking reply: result text becomes the sorted result, each soft element one Recording
 * (rank, program name, time used as "H小时M分") of the sorted list.
 */
public class SoftwareListHandler extends DefaultHandler {

	private String currentTag = "";

	List records;

	private ChildrenApplication app;

	public SoftwareListHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setSortedResult(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("pcgreenetres")) {
			app.setSortedList(records);
		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {
		records = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("soft")) {
			Recording record = new Recording();
			// The rank is the list size before adding, plus one, so the first soft element gets
			// "1" and the second gets "2".
			record.setTitle((records.size() + 1) + "");
			record.setTimestamp(attributes.getValue(0));
			// A non-numeric or missing attribute 1 makes parseInt throw NumberFormatException,
			// which ends the parse.
			int seconds = Integer.parseInt(attributes.getValue(1));
			int hhCount = seconds / 3600;
			// For example, 3725 seconds gives 1 hour, then (3725 - 3600) / 60 = 2 minutes, so
			// "1小时2分"; the remaining 5 seconds are dropped.
			int nnCount = (seconds - 3600 * hhCount) / 60;
			record.setDuration(hhCount + "小时" + nnCount + "分");
			records.add(record);
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
