package net.dalrira;

import java.io.Serializable;

public class UserPreferences implements Serializable {

	private String mode;
	private boolean notifyNewMsg;
	private boolean notifyFriend;
	private boolean vibrateEnabled;
	private boolean soundEnabled;
	private boolean autoLogin;
	private boolean allowStranger;
	private boolean showPreview;
	private String token;
	private String sessionId;
	private boolean allowInvite;
	private boolean debug;
	private boolean inviteGroup;
	private boolean showOnline;
	private boolean receiveGift;
	private boolean autoReply;

	public UserPreferences() {
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public boolean isNotifyNewMsg() {
		return notifyNewMsg;
	}

	public void setNotifyNewMsg(boolean notifyNewMsg) {
		this.notifyNewMsg = notifyNewMsg;
	}

	public boolean isNotifyFriend() {
		return notifyFriend;
	}

	public void setNotifyFriend(boolean notifyFriend) {
		this.notifyFriend = notifyFriend;
	}

	public boolean isVibrateEnabled() {
		return vibrateEnabled;
	}

	public void setVibrateEnabled(boolean vibrateEnabled) {
		this.vibrateEnabled = vibrateEnabled;
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public boolean isAllowStranger() {
		return allowStranger;
	}

	public void setAllowStranger(boolean allowStranger) {
		this.allowStranger = allowStranger;
	}

	public boolean isShowPreview() {
		return showPreview;
	}

	public void setShowPreview(boolean showPreview) {
		this.showPreview = showPreview;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isAllowInvite() {
		return allowInvite;
	}

	public void setAllowInvite(boolean allowInvite) {
		this.allowInvite = allowInvite;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public boolean isInviteGroup() {
		return inviteGroup;
	}

	public void setInviteGroup(boolean inviteGroup) {
		this.inviteGroup = inviteGroup;
	}

	public boolean isShowOnline() {
		return showOnline;
	}

	public void setShowOnline(boolean showOnline) {
		this.showOnline = showOnline;
	}

	public boolean isReceiveGift() {
		return receiveGift;
	}

	public boolean isAutoReply() {
		return autoReply;
	}

	public void setAutoReply(boolean autoReply) {
		this.autoReply = autoReply;
	}
}
