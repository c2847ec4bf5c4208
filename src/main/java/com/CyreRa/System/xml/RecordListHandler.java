/*
 * Builds a Song list from record elements and a Track list from web elements. Both lists are
 * handed to the application object when pcgreenetres closes, after the Tracks are sorted in
 * reverse order and renumbered. Each Song's title and icon come from its numeric category code and
 * its other fields come from attributes by position. Each Track's artist is its text and its album
 * is the most recent record's category name. Text inside result goes to setControlServer.
 */
package com.CyreRa.System.xml;

import android.content.Context;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.Song;
import com.CyreRa.System.model.Track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RecordListHandler extends DefaultHandler {

	private String currentTag = "";

	/**
	 * This holds the last category name chosen for a record. A web element copies it into its
	 * album when the web closes, so a web takes the category of the record opened before it, or
	 * empty text if there was none.
	 */
	private String categoryName = "";

	private int categoryIcon = 0;

	private Integer totalTime = 0;

	/**
	 * Each record gets this running position as its genre, so the first three records get "1", "2"
	 * and "3".
	 */
	private int recordIndex = 1;

	/**
	 * The flag is true from a web start tag until that element's first text chunk is stored. Any
	 * later chunks in the same element are dropped.
	 */
	private boolean readingWebText = false;

	Track currentWeb;

	List webItems;

	Song currentRecord;

	List records;

	ChildrenApplication app;

	public RecordListHandler(Context theContext) {
		app = (ChildrenApplication) theContext.getApplicationContext();
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String temp = String.valueOf(ch, start, length);

		if (currentTag.equals("web")) {
			if (readingWebText) {
				currentWeb.setArtist(temp);
				readingWebText = false;
			}
		} else if (currentTag.equals("result")) {
			app.setControlServer(temp);
		}

		super.characters(ch, start, length);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("web")) {
			currentWeb.setAlbum(categoryName);
			webItems.add(currentWeb);
		} else if (localName.equals("record")) {
			records.add(currentRecord);
		} else if (localName.equals("pcgreenetres")) {
			// Reverse natural order needs Track to be Comparable, and its compareTo decides the
			// order that the numbering below follows.
			Collections.sort(webItems, Collections.reverseOrder());

			// number the sorted entries starting at 1
			for (Integer i = 0; i < webItems.size(); i++) {
				((Track) webItems.get(i)).setTitle((i + 1) + "");
			}

			app.setTempList(records);
			app.setCachedList(webItems);

		}
		currentTag = "";

		super.endElement(uri, localName, qName);
	}

	public void startDocument() {

		records = new ArrayList();
		webItems = new ArrayList();
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("result")) {
			currentTag = localName;
		} else if (localName.equals("record")) {
			currentRecord = new Song();

			// Attribute 0 is the category code, and a missing or non-numeric value makes
			// Integer.valueOf throw NumberFormatException. Codes 1001 to 1012 and 0 each pick
			// their own name and icon, and any other code gets the same pair as 1012.
			int temp = Integer.valueOf(attributes.getValue(0));

			switch (temp) {
			case 1001:
				categoryName = "影视动漫";
				categoryIcon = R.drawable.icon_lb_dongman;
				break;

			case 1002:
				categoryName = "娱乐";
				categoryIcon = R.drawable.icon_lb_yule;
				break;
			case 1003:
				categoryName = "游戏";
				categoryIcon = R.drawable.icon_lb_youxi;
				break;

			case 1004:
				categoryName = "生活服务";
				categoryIcon = R.drawable.icon_lb_shenghuo;
				break;
			case 1005:
				categoryName = "购物";
				categoryIcon = R.drawable.icon_lb_shopping;
				break;
			case 1006:
				categoryName = "学习";
				categoryIcon = R.drawable.icon_lb_xuexi;
				break;
			case 1007:
				categoryName = "科技";
				categoryIcon = R.drawable.icon_lb_kj;
				break;
			case 1008:
				categoryName = "行业";
				categoryIcon = R.drawable.icon_lb_hangye;
				break;
			case 1009:
				categoryName = "综合";
				categoryIcon = R.drawable.icon_lb_zh;
				break;
			case 1010:
				categoryName = "社交";
				categoryIcon = R.drawable.icon_lb_shejiao;
				break;

			case 1011:
				categoryName = "黄赌毒";
				categoryIcon = R.drawable.icon_lb_huangdu;
				break;

			case 1012:
				categoryName = "未知";
				categoryIcon = R.drawable.icon_lb_weizhi;
				break;

			case 0:
				categoryName = "其他";
				categoryIcon = R.drawable.icon_lb_qita;
				break;
			default:
				categoryName = "未知";
				categoryIcon = R.drawable.icon_lb_weizhi;
				break;
			}

			currentRecord.setTitle(categoryName);
			// setCount receives the drawable resource id.
			currentRecord.setCount(categoryIcon);

			// Attributes are read by position: 1 is the cover, 2 is stored as the album, and 3 is
			// the artist. Attribute 2 must also parse as an int for the running sum.
			String count = attributes.getValue(2);
			String cover = attributes.getValue(1);

			currentRecord.setCover(cover);
			currentRecord.setAlbum(count);

			currentRecord.setGenre(recordIndex + "");
			recordIndex = recordIndex + 1;

			currentRecord.setArtist(attributes.getValue(3));
			totalTime = totalTime + Integer.parseInt(count);

			currentTag = localName;
		} else if (localName.equals("web")) {

			currentWeb = new Track();
			currentWeb.setOrder(Integer.valueOf(attributes.getValue(0)));

			currentTag = localName;

			readingWebText = true;
		}

		super.startElement(uri, localName, qName, attributes);

	}
}
