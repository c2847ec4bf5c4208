package com.CyreRa.System.model;

// One chat bubble: title = message id, cover = time text, enabled = incoming, url = text or voice
// file name, playing = voice message, lyrics = duration text, artist = stored row id.
public class PlaybackState {
	private String title;
	private String cover;
	private boolean enabled;
	private String url = "";
	private boolean playing;
	private String lyrics;
	private String artist;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean getPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public String getLyrics() {
		return lyrics;
	}

	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}
}
