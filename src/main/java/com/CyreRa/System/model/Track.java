package com.CyreRa.System.model;

// One visited web site: artist = site, album = category, title = rank, order = visit count.
// Tracks sort by visit count.
public class Track implements Comparable<Track> {
	private String artist;
	private String album;
	private String title;
	private int order;

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int compareTo(Track other) {
		return Integer.compare(order, other.order);
	}
}
