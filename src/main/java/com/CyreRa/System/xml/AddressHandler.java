/*
 * Routes a server-address reply into the shared application object as a SAX parser walks it.
 * Result text goes to the server-address result, and attributes of four elements go to application
 * setters by position. Only result sets currentTag, so only its text is stored, and endElement
 * clears the tag after every element.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Server-address reply: the first attribute of loginserver, registserver and fileserver gives the
 * login, register and file server ("host:port"); client gives ip, province and city.
 */
public class AddressHandler extends DefaultHandler {

	private String currentTag = "";

	private ChildrenApplication app;

	public AddressHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		// Text that follows a child element inside result is not stored, because that child's
		// endElement has already cleared currentTag.
		if (currentTag.equals("result")) {
			app.setServerAddressResult(temp);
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
		} else if (localName.equals("loginserver")) {
			// The loginserver value lands in the nickname setter and the fileserver value in the
			// avatar URL setter; SAX returns null for a missing attribute position.
			app.setNickname(attributes.getValue(0));
		} else if (localName.equals("registserver")) {
			app.setRegisterServer(attributes.getValue(0));
		} else if (localName.equals("fileserver")) {
			app.setAvatarUrl(attributes.getValue(0));
		} else if (localName.equals("client")) {
			app.setPhone(attributes.getValue(0));
			app.setLoginUrl(attributes.getValue(1));
			app.setLogoutUrl(attributes.getValue(2));
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
