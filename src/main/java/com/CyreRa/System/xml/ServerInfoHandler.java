/*
 * Uses SAX to read a server-info reply. fileid, ServerIP and port each pass their first attribute
 * into a Category created at startDocument. That Category reaches the application object only when
 * pcgreenetres closes. Text inside result goes to setRemindMode.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.Category;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ServerInfoHandler extends DefaultHandler {

	private String currentTag = "";
	Category config;

	private ChildrenApplication app;

	public ServerInfoHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		// Only result text is used. The other three elements carry their values in attributes, so
		// their text is ignored even though they set currentTag.
		if (currentTag.equals("result")) {
			app.setRemindMode(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// If no pcgreenetres element closes, the filled Category is never stored.
		if (localName.equals("pcgreenetres")) {
			app.setConfigBean(config);
		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {
		config = new Category();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		}
		else if (localName.equals("fileid")) {
			String temp = attributes.getValue(0);
			config.setId(temp);

			currentTag = localName;
		} else if (localName.equals("ServerIP")) {
			String temp = attributes.getValue(0);
			config.setHost(temp);

			currentTag = localName;
		} else if (localName.equals("port")) {
			String temp = attributes.getValue(0);
			config.setPort(temp);

			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
