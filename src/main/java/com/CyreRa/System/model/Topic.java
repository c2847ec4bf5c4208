package com.CyreRa.System.model;

// One day bar of the time statistics: title = day label, desc = hours.
public class Topic {
	private String id;
	private String title;
	private String desc;

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
