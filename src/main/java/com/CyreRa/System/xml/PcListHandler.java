package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Device-info reply: result text becomes the file server (the devinfo result), each pc element one
 * UserProfile of the device list. Attribute 1 (uid) is not kept. At the end the version code is set
 * to 0, which tells the main screen a fresh list has arrived.
 */
public class PcListHandler extends DefaultHandler {

	private String currentTag = "";

	List devices;

	private ChildrenApplication app;

	public PcListHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setFileServer(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		app.setVersionCode(0);
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("pcgreenetres")) {
			app.setDeviceList(devices);
			app.setOnlineCount(devices.size());
		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {
		devices = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("pc")) {
			UserProfile device = new UserProfile();
			device.setDeviceId(attributes.getValue(0));
			device.setNickname(attributes.getValue(2));
			device.setAvatar(attributes.getValue(3));
			device.setConnectionState(attributes.getValue(4));
			device.setLockState(attributes.getValue(5));
			device.setStatusText(attributes.getValue(6));
			devices.add(device);
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
