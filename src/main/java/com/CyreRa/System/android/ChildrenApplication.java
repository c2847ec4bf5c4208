/*
 * Holds process-wide state for the app in its single Android Application object: login and session
 * values, server endpoints, cached lists, display texts and string status codes. Android creates
 * it once per process and calls onCreate before any activity, service or receiver object of that
 * process, and onCreate gives most fields fixed start values. Other classes reach it by casting
 * getApplicationContext() to this type, as the database stores do. They then read or write fields
 * through the accessors or directly, since most fields are public. Every accessor only stores or
 * returns a value, with no checks or copies, so each write is seen by all later readers in the
 * process.
 */
package com.CyreRa.System.android;

import android.app.Application;

import com.CyreRa.System.model.Article;
import com.CyreRa.System.model.Category;
import com.CyreRa.System.model.Topic;
import com.CyreRa.System.model.UserProfile;

import java.util.List;

public class ChildrenApplication extends Application{

	/**
	 * Lists carry no element type, so a reader must cast each element to whatever type the writer
	 * put in. onCreate starts every list as null rather than empty, so readers must expect null
	 * before the first setter call.
	 */
	public List controlList;
	public List deviceList;
	public List<Topic> playlist;
	public List contacts;
	public Article settings;
	public String avatarPath;
	public String chatRoomId;
	
	/**
	 * onCreate sets this to -1. It has a setter but no getter, so other classes read the public
	 * field directly.
	 */
	public int loginState;
	public String account;
	public String accountId;
	public String token;
	public String serverHost;
	public String serverPort;
	public String serverPath;
	public String controlServer;
	public String talkServer;
	public String talkPort;
	/**
	 * Private, unlike its neighbours, so it is reached only through getTalkState and setTalkState;
	 * onCreate starts it at "-1".
	 */
	private String talkState;
	public String talkTitle;
	public String talkContent;
	public String talkTime;
	public String volume;
	public String cacheKey;
	public String userAlias;
	public String startTime;
	public String endTime;
	public String talkSound;
	public String fileServer;
	public String remindServer;
	public String remindPort;
	public String remindPath;
	public String talkId;
	public String sessionKey;
	public String deviceId;
	public String ownerName;
	
	/**
	 * Starts at 0 from onCreate and changes only through setOnlineCount or a direct write.
	 */
	public int onlineCount;
	public String ownerId;
	public String lastMessage;
	public String sessionId;
	/**
	 * onCreate sets this to null, so getTalkRecord returns null until setTalkRecord stores a
	 * profile.
	 */
	public UserProfile talkRecord;
	
	
	
	/**
	 * The three banner texts start as "" from onCreate, not "-1" like the server fields.
	 */
	public String bannerContent;
	public String bannerTitle;
	public String bannerLink;
	/**
	 * Starts as "" from onCreate. It has a setter but no getter, so it is read as a public field.
	 */
	public String lastSyncTime;
	public String remindMode;
	public String remindSound;
	

	public String getOwnerName() {
		return ownerName;
	}

	public void setControlServer(String controlServer) {
		this.controlServer = controlServer;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getControlServer() {
		return controlServer;
	}

	
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	/**
	 * onCreate does not touch this field, so it keeps the Java default null until setPhone runs.
	 */
	public String phone;

	
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	

	
	public int getOnlineCount() {
		return onlineCount;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	public void setLoginState(int loginState) {
		this.loginState = loginState;
	}
	
	
	

	public String nickname;
	public String avatarUrl;
	/**
	 * deviceName is also left out of onCreate, so it reads null until setDeviceName runs.
	 */
	public String deviceName;
	
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

		
	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	
	/**
	 * onCreate sets this to -1. It changes only through setVersionCode or a direct write to the
	 * public field.
	 */
	public int versionCode;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	

	
	/**
	 * onCreate sets both key references to null. The getters return the stored array itself and
	 * the setters keep the caller's array, so changing its contents changes what later callers
	 * read.
	 */
	private char[] publicKey;
	private char[] privateKey;
	public char[] getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(char[] publicKey) {
		this.publicKey = publicKey;
	}

	public char[] getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(char[] privateKey) {
		this.privateKey = privateKey;
	}
	

	
	/**
	 * Neither URL is set by onCreate, so both stay null until their setters run.
	 */
	public String loginUrl;
	public String logoutUrl;

	/**
	 * Starts null from its initializer and onCreate does not change it. There is no getter, so
	 * readers use the public field.
	 */
	public Category configBean = null;
	
	public void setConfigBean(Category configBean){
		this.configBean = configBean;
	}

	public String getServerHost() {
		return serverHost;
	}

	public void setServerHost(String serverHost) {
		this.serverHost = serverHost;
	}

	public String getServerPort() {
		return serverPort;
	}

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	public String getServerPath() {
		return serverPath;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
	}

	public String getTalkServer() {
		return talkServer;
	}

	public void setTalkServer(String talkServer) {
		this.talkServer = talkServer;
	}

	public String getTalkPort() {
		return talkPort;
	}

	public void setTalkPort(String talkPort) {
		this.talkPort = talkPort;
	}

	public String getBannerContent() {
		return bannerContent;
	}

	public void setBannerContent(String bannerContent) {
		this.bannerContent = bannerContent;
	}
	
	/**
	 * onCreate sets this to "-1". It has only a setter, so reads go through the public field.
	 */
	public String remindState;

	public String getBannerTitle() {
		return bannerTitle;
	}

	public void setBannerTitle(String bannerTitle) {
		this.bannerTitle = bannerTitle;
	}

	
	public String getLoginUrl() {
		return loginUrl;
	}

	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}

	public String getLogoutUrl() {
		return logoutUrl;
	}

	public void setLogoutUrl(String logoutUrl) {
		this.logoutUrl = logoutUrl;
	}

	/**
	 * Gives fields their start values and calls super.onCreate() last. Fields it never assigns
	 * keep their values from construction: phone, nickname, avatarUrl, deviceName, loginUrl,
	 * logoutUrl, configBean, registerServer, lastMessage, lastAction, remindIcon and remindSound.
	 */
	@Override
	public void onCreate() {
		// Display texts such as the chat room id, avatar path, talk title and time, the banner
		// texts and talkId start as "", not "-1".
		this.chatRoomId = "";
		this.contacts = null;
		this.avatarPath = "";
		this.playlist = null;
		this.settings = null;
		this.cachedList = null;
		this.talkTime = "";
		this.talkTitle = "";
		this.bannerTitle  ="";
		this.bannerContent  ="";
		this.bannerLink ="";
		this.talkId = "";
		// From here the login, server, port, path and session strings get "-1". That is the value
		// each of them holds before any setter runs; none holds null or "".
		loginState = -1;
		account = "-1";
		accountId= "-1";
		token = "-1";
		serverHost = "-1";
		serverPort = "-1";
		serverPath = "-1";
		controlServer = "-1";
		talkState = "-1";
		talkServer = "-1";
		talkPort = "-1";
		cacheKey= "-1";
		userAlias= "-1";
		startTime= "-1";
		syncState= "-1";
		endTime= "-1";
		talkSound= "-1";
		fileServer = "-1";
		remindServer = "-1";
		remindPort = "-1";
		remindPath = "-1";
		deviceId = "-1";
		sessionKey= "-1";
		// volume, lastRemind and talkSession start at "0" rather than "-1"; playState and
		// remindTitle below do the same.
		volume = "0";
		lastRemind = "0";
		talkSession = "0";
		ownerName = "";
		ownerId = "";
		remindTime = "-1";
		remindState = "-1";
		remindMode = "-1";
		remindLink = "";
		// Every int counter and paging value starts at 0, except loginState and versionCode, which
		// start at -1.
		onlineCount = 0;
		this.playState = "0";
		this.pushState = 0;
		this.pushCount = 0; 
		this.unreadCount = 0;
		// The talk record, every list and both key arrays start as null, so a getter called before
		// its setter returns null.
		talkRecord = null;
		deviceList = null;
		controlList = null;
		this.publicKey = null;
		this.privateKey = null;
		this.mediaList = null;
		this.messageList = null;
		this.pendingList = null;
		this.tempList = null;
		this.lastSyncTime = "";
		this.pageIndex = 0;
		this.pageSize = 0;
		versionCode = -1;
		loginState = -1;
		mediaServer ="-1";
		mediaPort ="-1";
		sessionId ="-1";
		talkContent = "-1";
		remindTitle = "0";
		// Each string whose name ends in Result starts at "-1", and newCount, addedCount and
		// messageCount start at "0"; email starts as "".
		serverAddressResult = "-1";
		loginResult = "-1";
		email = "";
		registerResult = "-1";
		mainTimeResult = "-1";
		activitiesResult = "-1";
		newCount = "0";
		sortedResult = "-1";
		sortedList = null;
		remindResult = "-1";
		remindMessageResult = "-1";
		addedCount = "0";
		loadMessageResult = "-1";
		messageCount = "0";
		feedbackResult = "-1";
		dayStatisticsResult = "-1";
		super.onCreate();
	}

	public String getTalkTitle() {
		return talkTitle;
	}

	public void setTalkTitle(String talkTitle) {
		this.talkTitle = talkTitle;
	}
	
	
	public String getBannerLink() {
		return bannerLink;
	}

	public void setBannerLink(String bannerLink) {
		this.bannerLink = bannerLink;
	}
	

	public String getTalkState() {
		return talkState;
	}
	

	/**
	 * lastAction is not reset by onCreate, so it reads null until setLastAction stores a value.
	 */
	public String lastAction;
	/**
	 * Both are private and reached only through their accessors; onCreate starts both at "0".
	 */
	private String lastRemind;
	private String talkSession;
	public List cachedList;
	
	public void setTalkState(String talkState) {
		this.talkState = talkState;
	}

	
	public String getVolume() {
		return volume;
	}

	public String playState;
	public void setVolume(String volume) {
		this.volume = volume;
	}

	

	/**
	 * There is no getter for cacheKey, so readers use the public field, which onCreate starts at
	 * "-1".
	 */
	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}
	
	

	public String getUserAlias() {
		return userAlias;
	}

	

	public String getStartTime() {
		return startTime;
	}

	/**
	 * onCreate sets this to "-1". No accessor exists, so it is read and written only as a public
	 * field.
	 */
	public String syncState;
	public void setUserAlias(String userAlias) {
		this.userAlias = userAlias;
	}

	

	public String getEndTime() {
		return endTime;
	}

	

	public String getTalkSound() {
		return talkSound;
	}

	public void setTalkSound(String talkSound) {
		this.talkSound = talkSound;
	}

	

	public String getTalkId() {
		return talkId;
	}

	public UserProfile getTalkRecord() {
		return talkRecord;
	}

	public void setTalkRecord(UserProfile talkRecord) {
		this.talkRecord = talkRecord;
	}

	public void setTalkId(String talkId) {
		this.talkId = talkId;
	}

	public String getSessionKey() {
		return sessionKey;
	}


	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getFileServer() {
		return fileServer;
	}

	public void setFileServer(String fileServer) {
		this.fileServer = fileServer;
	}

	public List getDeviceList() {
		return deviceList;
	}

	/**
	 * Stores the caller's list reference, not a copy, so later changes the caller makes to that
	 * list show up in every reader.
	 */
	public void setDeviceList(List deviceList) {
		this.deviceList = deviceList;
	}

	public List getControlList() {
		return controlList;
	}

	public void setControlList(List controlList) {
		this.controlList = controlList;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	public String getRemindServer() {
		return remindServer;
	}

	public void setRemindServer(String remindServer) {
		this.remindServer = remindServer;
	}

	/**
	 * remindPath and remindPort start at "-1". remindPath has only this setter and remindPort has
	 * no accessor, so both are read as public fields.
	 */
	public void setRemindPath(String remindPath) {
		this.remindPath = remindPath;
	}

	/**
	 * Returns remindTime, which onCreate starts at "-1".
	 */
	public String getRemindTime() {
		return remindTime;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	
	public List<Topic> getPlaylist() {
		return playlist;
	}

	/**
	 * Stores the reference given, so the list stays shared with the caller.
	 */
	public void setPlaylist(List<Topic> playlist) {
		this.playlist = playlist;
	}

	public String getPlayState() {
		return playState;
	}

	public void setPlayState(String playState) {
		this.playState = playState;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getLastRemind() {
		return lastRemind;
	}

	public void setLastRemind(String lastRemind) {
		this.lastRemind = lastRemind;
	}

	public String getTalkSession() {
		return talkSession;
	}

	public void setTalkSession(String talkSession) {
		this.talkSession = talkSession;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public void setRemindMode(String remindMode) {
		this.remindMode = remindMode;
	}

	public String getRemindMode() {
		return remindMode;
	}

	public String getRemindLink() {
		return remindLink;
	}
	
	public void setRemindLink(String remindLink) {
		this.remindLink = remindLink;
	}
	

	public void setCachedList(List cachedList) {
		this.cachedList = cachedList;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTalkContent() {
		return talkContent;
	}

	public void setTalkContent(String talkContent) {
		this.talkContent = talkContent;
	}

	/**
	 * onCreate starts remindLink as "" and remindTime as "-1".
	 */
	public String remindLink;
	public String remindTime;
	public List mediaList;
	public List messageList;


	public List getCachedList() {
		return cachedList;
	}
	
	public List getContacts() {
		return contacts;
	}

	public String getTalkTime() {
		return talkTime;
	}

	public void setTalkTime(String talkTime) {
		this.talkTime = talkTime;
	}

	public List getMediaList() {
		return mediaList;
	}

	public void setMediaList(List mediaList) {
		this.mediaList = mediaList;
	}

	public String getAvatarPath() {
		return avatarPath;
	}

	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

	public void setContacts(List contacts) {
		this.contacts = contacts;
	}

	public String getMediaServer() {
		return mediaServer;
	}

	public void setMediaServer(String mediaServer) {
		this.mediaServer = mediaServer;
	}

	public String getMediaPort() {
		return mediaPort;
	}

	public void setMediaPort(String mediaPort) {
		this.mediaPort = mediaPort;
	}

	public String getChatRoomId() {
		return chatRoomId;
	}

	public void setChatRoomId(String chatRoomId) {
		this.chatRoomId = chatRoomId;
	}
	
	/**
	 * Both start at "-1" from onCreate.
	 */
	public String mediaServer;
	public String mediaPort;
	
	/**
	 * Not set by onCreate and has no getter, so it reads null from the public field until
	 * setRemindIcon runs.
	 */
	public String remindIcon;

	public void setRemindIcon(String remindIcon) {
		this.remindIcon = remindIcon;
	}

	public List getMessageList() {
		return messageList;
	}

	public void setMessageList(List messageList) {
		this.messageList = messageList;
	}
	
	

	/**
	 * remindSound is not reset by onCreate, so getRemindSound returns null until this setter is
	 * called.
	 */
	public void setRemindSound(String remindSound) {
		this.remindSound = remindSound;
	}

	public Article getSettings() {
		return settings;
	}

	public void setSettings(Article settings) {
		this.settings = settings;
	}

	/**
	 * Starts at 0 from onCreate; no accessor exists for it.
	 */
	public int pushState;

	public void setLastSyncTime(String lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
	}
	
	/**
	 * onCreate starts unreadCount and pushCount at 0 and both lists at null. pendingList and
	 * pushCount have no accessors.
	 */
	public int unreadCount;
	public List pendingList;
	public List tempList;
	public int pushCount;
	

	/**
	 * onCreate starts both at 0.
	 */
	public int pageIndex;
	public int pageSize;
	
	public List getTempList() {
		return tempList;
	}

	public void setTempList(List tempList) {
		this.tempList = tempList;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	/**
	 * isupdate flag of the update reply; "1" means a newer version is offered.
	 */
	public String remindTitle;

	public void setRemindTitle(String remindTitle) {
		this.remindTitle = remindTitle;
	}

	/**
	 * Register server address; like nickname and avatarUrl it is not reset by onCreate.
	 */
	public String registerServer;

	public String getRegisterServer() {
		return registerServer;
	}

	public void setRegisterServer(String registerServer) {
		this.registerServer = registerServer;
	}

	public String getRemindSound() {
		return remindSound;
	}

	public void setRemindState(String remindState) {
		this.remindState = remindState;
	}

	/**
	 * Each Result field starts at "-1", and each getter returns that value until the matching
	 * setter stores another.
	 */
	public String serverAddressResult;
	public String loginResult;
	public String email;
	public String registerResult;
	public String mainTimeResult;
	public String activitiesResult;
	public String newCount;
	public String sortedResult;
	/**
	 * The only list in this group; onCreate starts it as null, not empty.
	 */
	public List sortedList;
	public String remindResult;
	public String remindMessageResult;
	public String addedCount;
	public String loadMessageResult;
	public String messageCount;
	public String feedbackResult;
	public String dayStatisticsResult;

	public String getServerAddressResult() {
		return serverAddressResult;
	}

	public void setServerAddressResult(String serverAddressResult) {
		this.serverAddressResult = serverAddressResult;
	}

	public String getLoginResult() {
		return loginResult;
	}

	public void setLoginResult(String loginResult) {
		this.loginResult = loginResult;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRegisterResult() {
		return registerResult;
	}

	public void setRegisterResult(String registerResult) {
		this.registerResult = registerResult;
	}

	public String getMainTimeResult() {
		return mainTimeResult;
	}

	public void setMainTimeResult(String mainTimeResult) {
		this.mainTimeResult = mainTimeResult;
	}

	public String getActivitiesResult() {
		return activitiesResult;
	}

	public void setActivitiesResult(String activitiesResult) {
		this.activitiesResult = activitiesResult;
	}

	public String getNewCount() {
		return newCount;
	}

	public void setNewCount(String newCount) {
		this.newCount = newCount;
	}

	public String getSortedResult() {
		return sortedResult;
	}

	public void setSortedResult(String sortedResult) {
		this.sortedResult = sortedResult;
	}

	public List getSortedList() {
		return sortedList;
	}

	public void setSortedList(List sortedList) {
		this.sortedList = sortedList;
	}

	public String getRemindResult() {
		return remindResult;
	}

	public void setRemindResult(String remindResult) {
		this.remindResult = remindResult;
	}

	public String getRemindMessageResult() {
		return remindMessageResult;
	}

	public void setRemindMessageResult(String remindMessageResult) {
		this.remindMessageResult = remindMessageResult;
	}

	public String getAddedCount() {
		return addedCount;
	}

	public void setAddedCount(String addedCount) {
		this.addedCount = addedCount;
	}

	public String getLoadMessageResult() {
		return loadMessageResult;
	}

	public void setLoadMessageResult(String loadMessageResult) {
		this.loadMessageResult = loadMessageResult;
	}

	public String getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(String messageCount) {
		this.messageCount = messageCount;
	}

	public String getFeedbackResult() {
		return feedbackResult;
	}

	public void setFeedbackResult(String feedbackResult) {
		this.feedbackResult = feedbackResult;
	}

	/**
	 * Nothing parses a day-statistics reply, so this stays "-1".
	 */
	public String getDayStatisticsResult() {
		return dayStatisticsResult;
	}

}
