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

	private String disturbMode;
	private String dndState;
	private String quietEnd;
	private String quietStart;
	private String silentEnd;
	private String silentStart;
	private boolean enabled;
	private boolean filterEnabled;
	private boolean friendNoticeOnly;
	private boolean friendsOnlyNotify;
	private boolean groupChatFilterOn;
	private boolean musicOn;
	private boolean online;
	private boolean quietModeOn;
	private boolean ready;
	private boolean showDistance;
	private boolean showNewVoice;
	private boolean showPic;
	private boolean showStrangerPic;
	private boolean silent;
	private boolean silentPeriodEnabled;
	private boolean silentPeriodOn;
	private boolean soundOn;
	private boolean strangerShielded;
	private boolean vibrateOn;
	private boolean viewMusicEnabled;
	private boolean visitVisible;
	private String dndMode;
	private String endTime;
	private boolean friendRequestNotification;
	private boolean guideOption;
	private boolean hintEnabled;
	private boolean missedMessageNotification;
	private boolean mute;
	private boolean notificationEnabled;
	private boolean notifyEnabled;
	private boolean privacyHidden;
	private String startTime;
	private boolean tipEnabled;
	private boolean vibrate;

	public String getDisturbMode() {
		return disturbMode;
	}

	public String getDndState() {
		return dndState;
	}

	public String getQuietEnd() {
		return quietEnd;
	}

	public String getQuietStart() {
		return quietStart;
	}

	public String getSilentEnd() {
		return silentEnd;
	}

	public String getSilentStart() {
		return silentStart;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isFilterEnabled() {
		return filterEnabled;
	}

	public boolean isFriendNoticeOnly() {
		return friendNoticeOnly;
	}

	public boolean isFriendsOnlyNotify() {
		return friendsOnlyNotify;
	}

	public boolean isGroupChatFilterOn() {
		return groupChatFilterOn;
	}

	public boolean isMusicOn() {
		return musicOn;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isQuietModeOn() {
		return quietModeOn;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isShowDistance() {
		return showDistance;
	}

	public boolean isShowNewVoice() {
		return showNewVoice;
	}

	public boolean isShowPic() {
		return showPic;
	}

	public boolean isShowStrangerPic() {
		return showStrangerPic;
	}

	public boolean isSilent() {
		return silent;
	}

	public boolean isSilentPeriodEnabled() {
		return silentPeriodEnabled;
	}

	public boolean isSilentPeriodOn() {
		return silentPeriodOn;
	}

	public boolean isSoundOn() {
		return soundOn;
	}

	public boolean isStrangerShielded() {
		return strangerShielded;
	}

	public boolean isVibrateOn() {
		return vibrateOn;
	}

	public boolean isViewMusicEnabled() {
		return viewMusicEnabled;
	}

	public boolean isVisitVisible() {
		return visitVisible;
	}

	public void setDndMode(String dndMode) {
		this.dndMode = dndMode;
	}

	public void setDndState(String dndState) {
		this.dndState = dndState;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFriendRequestNotification(boolean friendRequestNotification) {
		this.friendRequestNotification = friendRequestNotification;
	}

	public void setGuideOption(boolean guideOption) {
		this.guideOption = guideOption;
	}

	public void setHintEnabled(boolean hintEnabled) {
		this.hintEnabled = hintEnabled;
	}

	public void setMissedMessageNotification(boolean missedMessageNotification) {
		this.missedMessageNotification = missedMessageNotification;
	}

	public void setMute(boolean mute) {
		this.mute = mute;
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		this.notificationEnabled = notificationEnabled;
	}

	public void setNotifyEnabled(boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}

	public void setPrivacyHidden(boolean privacyHidden) {
		this.privacyHidden = privacyHidden;
	}

	public void setShowDistance(boolean showDistance) {
		this.showDistance = showDistance;
	}

	public void setSilentPeriodEnabled(boolean silentPeriodEnabled) {
		this.silentPeriodEnabled = silentPeriodEnabled;
	}

	public void setSoundOn(boolean soundOn) {
		this.soundOn = soundOn;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStrangerShielded(boolean strangerShielded) {
		this.strangerShielded = strangerShielded;
	}

	public void setTipEnabled(boolean tipEnabled) {
		this.tipEnabled = tipEnabled;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	public void setVibrateOn(boolean vibrateOn) {
		this.vibrateOn = vibrateOn;
	}

	public void setViewMusicEnabled(boolean viewMusicEnabled) {
		this.viewMusicEnabled = viewMusicEnabled;
	}

	public void setVisitVisible(boolean visitVisible) {
		this.visitVisible = visitVisible;
	}
}
