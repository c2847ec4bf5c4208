package com.CyreRa.System.model;

// One software ranking row: title = rank, timestamp = level value, duration = level detail.
public class Recording {
	private String title;
	private String timestamp;
	private String duration;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}
