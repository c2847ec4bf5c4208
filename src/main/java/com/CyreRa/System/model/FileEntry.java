package com.CyreRa.System.model;

// One remind message: size = seq, path = time, name = alert type, date = content.
public class FileEntry {
	private String size;
	private String path;
	private String name;
	private String date;

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
