package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Login reply: result text becomes the login result and email text the account's e-mail. A
 * successful login also records the owner name as the account id, which the feedback screen checks.
 */
public class LoginResultHandler extends DefaultHandler {

	private String currentTag = "";

	private ChildrenApplication app;

	public LoginResultHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setLoginResult(temp);
			if (temp.equals("0")) {
				app.setAccountId(app.getOwnerName());
			}
		} else if (currentTag.equals("email")) {
			app.setEmail(temp);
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
		} else if (localName.equals("email")) {
			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
