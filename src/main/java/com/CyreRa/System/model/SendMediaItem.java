package com.CyreRa.System.model;

// Send state of one outgoing chat message: state "0" sent, "1" queued or sending, "2" failed.
public class SendMediaItem {
	private String fileId;
	private String state;

	public SendMediaItem(String fileId, String state) {
		this.fileId = fileId;
		this.state = state;
	}

	public String getFileId() {
		return fileId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUrl(String url) {
	}
}
