/*
 * Builds a list of usage entries and one summary from a SAX reply, and hands both to the
 * application object when pcgreenetres closes. Each used element adds a Topic built from its
 * attributes, in document order. scale, lastshutdown and bigtimes fill fields of one Article from
 * their attributes, formatting dates and a duration into display text. Text inside result goes to
 * setUserAlias.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.Article;
import com.CyreRa.System.model.Topic;
import com.CyreRa.System.storage.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UsageRecordHandler extends DefaultHandler {

	private String currentTag = "";

	private int depth = 0;

	Topic usageItem;

	Article summary;

	List items;

	private ChildrenApplication app;

	public UsageRecordHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("result")) {
			app.setUserAlias(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("pcgreenetres")) {
			// Titles are rewritten in place. The entry at index 6 gets AppUtils.getRelativeDay of
			// its raw title, and every other entry keeps characters 5 to 9, so those raw titles
			// need at least 10 characters.
			for (int i = 0; i < items.size(); i++) {
				String temp = ((Topic) items.get(i)).getTitle();

				if (i == 6) {
					((Topic) items.get(i)).setTitle(AppUtils
							.getRelativeDay(((Topic) items.get(i)).getTitle()));
				} else {
					((Topic) items.get(i)).setTitle(temp.substring(5, 10));
				}
			}

			app.setPlaylist(items);

			app.setSettings(summary);

		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {
		items = new ArrayList();
		summary = new Article();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		}
		else if (localName.equals("used")) {
			usageItem = new Topic();
			usageItem.setId(attributes.getValue(0));
			// The raw first attribute stays as the title until pcgreenetres closes.
			usageItem.setTitle(attributes.getValue(0));
			usageItem.setDesc(attributes.getValue(1));
			items.add(usageItem);

			currentTag = localName;

		} else if (localName.equals("scale")) {
			summary.setFirstCircleValue(attributes.getValue(0));

			currentTag = localName;
		} else if (localName.equals("lastshutdown")) {
			String lastDate = "";

			try {
				lastDate = AppUtils.formatDateTime(Long.parseLong(attributes
						.getValue(0)));
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Characters from 11 on become the second circle value. The first 10 characters are
			// the date passed to getWeekday, and characters 5 to 9 of that date plus the weekday
			// become the total. If getWeekday throws, week stays null and the text "null" is
			// appended.
			summary.setSecondCircleValue(lastDate.substring(11, lastDate.length()));

			lastDate = lastDate.substring(0, 10);

			String week = null;

			try {
				week = AppUtils.getWeekday(lastDate);
			} catch (Exception e) {
				e.printStackTrace();
			}

			lastDate = lastDate.substring(5, 10);

			summary.setSecondCircleTotal(lastDate + week);

			currentTag = localName;

		} else if (localName.equals("bigtimes")) {
			// attribute 1 is a duration in seconds
			String totalTime = attributes.getValue(1);

			int hour = Integer.parseInt(totalTime);

			int hhCount = hour / 3600;

			// For example, 3725 seconds gives 1 hour and (3725 - 3600) / 60 = 2 minutes, and any
			// leftover seconds are dropped.
			int nnCount = (hour - 3600 * hhCount) / 60;

			summary.setThirdCircleValue(hhCount + "小时" + nnCount + "分");

			summary.setThirdCircleLabel(hour + "");

			String bigdate = attributes.getValue(0);

			String week = null;

			try {

				week = AppUtils.getWeekday(bigdate);
			} catch (Exception e) {
				e.printStackTrace();
			}

			String title = bigdate.substring(5, 10) + " " + week;

			summary.setThirdCircleTotal(title);

			currentTag = localName;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
