/*
 * Plain record of five strings. It is filled either all at once by the five-argument constructor
 * or one field at a time through setters on an empty instance.
 */
package com.CyreRa.System.model;

// One control record: id = account, title = phone id, content = event code, time = result,
// sender = time in milliseconds.
public class Notice {
	private String id;
	private String title;
	private String content;
	private String time;
	private String sender;

	/**
	 * Leaves every field null.
	 */
	public Notice() {
	}

	/**
	 * Arguments are stored as given, with no null check, in the order id, title, content, time,
	 * sender.
	 */
	public Notice(String id, String title, String content, String time, String sender) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.time = time;
		this.sender = sender;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}
}
