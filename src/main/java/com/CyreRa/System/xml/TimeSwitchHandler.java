/*
 * Uses SAX to read a reply holding result text and time elements. Result text goes to
 * setTalkServer. Each time element's integer text becomes a 24-character array of '0' and '1' with
 * the lowest bit first. That array goes to setPublicKey when the element's first attribute is "0"
 * and to setPrivateKey when it is "1".
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TimeSwitchHandler extends DefaultHandler {

	String currentTag = "";

	/**
	 * This holds the first attribute of the latest time element, and endElement does not reset it.
	 */
	String timeValue = "";

	ChildrenApplication app;

	public TimeSwitchHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setTalkServer(temp);
		} else if (currentTag.equals("time")) {
			if (!timeValue.equals("")) {
				// For example, text "5" gives "101", which is padded to 21 zeros plus "101" and
				// then reversed, so indexes 0 and 2 are '1' and the rest are '0'. The loop stops
				// only at exactly 24 digits, so the value is expected in 0 to 16777215.
				String binaryValue = Integer.toBinaryString(Integer
						.parseInt(temp));

				// left-pad the bit string to 24 digits, then reverse it
				while (binaryValue.length() != 24) {
					binaryValue = "0" + binaryValue;
				}

				StringBuffer binaryBuf = new StringBuffer(binaryValue);

				binaryValue = binaryBuf.reverse().toString();

				char[] binaryChar = binaryValue.toCharArray();

				if (timeValue.equals("0")) {
					app.setPublicKey(binaryChar);
				} else if (timeValue.equals("1")) {
					app.setPrivateKey(binaryChar);
				}
			}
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
		} else if (localName.equals("time")) {
			timeValue = attributes.getValue(0);

			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
