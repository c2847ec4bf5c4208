/*
 * Holds one bound device's details as plain strings with getters and setters; PcListHandler makes
 * one per pc element and fills it from attribute positions 0 and 2 to 6, skipping position 1.
 */
package com.CyreRa.System.model;

// One child PC bound to the account, as listed by devinfo.
public class UserProfile {
	/**
	 * Taken from attribute 0 of the pc element; nothing here checks it for null or duplicates.
	 */
	private String deviceId;
	private String nickname;
	private String avatar;
	/**
	 * Filled from attribute 5, one position after connectionState, although the fields are
	 * declared in the other order.
	 */
	private String lockState;
	private String connectionState;
	private String statusText;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getLockState() {
		return lockState;
	}

	public void setLockState(String lockState) {
		this.lockState = lockState;
	}

	public String getConnectionState() {
		return connectionState;
	}

	public void setConnectionState(String connectionState) {
		this.connectionState = connectionState;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}
}
