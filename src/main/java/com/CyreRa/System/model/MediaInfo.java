package com.CyreRa.System.model;

// One recent activity: name = seq, path = time, url = kind ("1" software, "0" web), type = app or site name.
public class MediaInfo {
	private String name;
	private String path;
	private String url;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
