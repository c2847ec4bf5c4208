package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.MediaInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Activities reply: result text becomes the activities result, newcount the new count, and each
 * item one MediaInfo (seq, time, type, name) of the control list.
 * fileid (the seq of the newest activity) is kept in the owner's prefs under devid +
 * "_activitiesFileid", which the next activity request sends as fileid, so only later activities
 * count as new.
 */
public class ActivityHandler extends DefaultHandler {

	private String currentTag = "";

	List activities;

	private ChildrenApplication app;

	public ActivityHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setActivitiesResult(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("pcgreenetres")) {
			app.setControlList(activities);
		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {
		activities = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("fileid")) {
			app.getSharedPreferences(app.getOwnerName(), 0).edit()
					.putString(app.getTalkRecord().getDeviceId() + "_activitiesFileid", attributes.getValue(0)).commit();
		} else if (localName.equals("newcount")) {
			app.setNewCount(attributes.getValue(0));
		} else if (localName.equals("item")) {
			MediaInfo activity = new MediaInfo();
			activity.setName(attributes.getValue(0));
			activity.setPath(attributes.getValue(1));
			activity.setUrl(attributes.getValue(2));
			activity.setType(attributes.getValue(3));
			activities.add(activity);
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
