/*
 * Holds a user's settings as a serializable bean of plain fields, with a second set of accessors
 * that read and write many of the same fields under other names. No method validates or derives
 * anything: each getter returns a field, and each setter stores its argument. Because several
 * names share one field, a write through any alias is seen by every reader of that field, and the
 * last write wins no matter which name made it.
 */
package net.dalrira;

import java.io.Serializable;

public class UserPreferences implements Serializable {

	/**
	 * Read by getMode, getDisturbMode and getDndState, and written by setMode, setDndMode and
	 * setDndState, so all six names act on this one string.
	 */
	private String mode;
	/**
	 * Also written by setSoundOn and read by isSoundOn; for example, setSoundOn(true) makes
	 * isNotifyNewMsg() return true.
	 */
	private boolean notifyNewMsg;
	/**
	 * Shared with setVibrateOn and isVibrateOn.
	 */
	private boolean notifyFriend;
	/**
	 * Written by setVibrateEnabled, setFriendRequestNotification and setShowDistance, and read by
	 * isVibrateEnabled and isShowDistance; a call to any of these setters replaces what the others
	 * stored.
	 */
	private boolean vibrateEnabled;
	/**
	 * Also read by isShowPic.
	 */
	private boolean soundEnabled;
	/**
	 * Read by isAutoLogin, isQuietModeOn, isSilentPeriodEnabled and isSilentPeriodOn, and written
	 * by setAutoLogin and setSilentPeriodEnabled.
	 */
	private boolean autoLogin;
	private boolean allowStranger;
	/**
	 * Shared with isMusicOn, isViewMusicEnabled and setViewMusicEnabled.
	 */
	private boolean showPreview;
	/**
	 * Also returned by getQuietStart and getSilentStart and written by setStartTime, so a start
	 * time and the token occupy the same field.
	 */
	private String token;
	/**
	 * Also returned by getQuietEnd and getSilentEnd and written by setEndTime, so an end time
	 * replaces the session id and the reverse.
	 */
	private String sessionId;
	private boolean allowInvite;
	private boolean debug;
	private boolean inviteGroup;
	/**
	 * Written by setShowOnline, setMute and setStrangerShielded, and read by isShowOnline and
	 * isStrangerShielded; for example, setMute(true) followed by setStrangerShielded(false) leaves
	 * isShowOnline() false.
	 */
	private boolean showOnline;
	/**
	 * Written only through setVibrate, and read by isReceiveGift and isShowNewVoice.
	 */
	private boolean receiveGift;
	/**
	 * Written by setAutoReply, setMissedMessageNotification and setVisitVisible, and read by
	 * isAutoReply and isVisitVisible.
	 */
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

	private boolean enabled;
	private boolean filterEnabled;
	private boolean friendNoticeOnly;
	private boolean friendsOnlyNotify;
	private boolean groupChatFilterOn;
	private boolean online;
	private boolean ready;
	private boolean showStrangerPic;
	private boolean silent;
	/**
	 * setFriendRequestNotification stores into vibrateEnabled, not into this field.
	 */
	private boolean friendRequestNotification;
	private boolean guideOption;
	private boolean hintEnabled;
	/**
	 * setMissedMessageNotification stores into autoReply, not into this field.
	 */
	private boolean missedMessageNotification;
	/**
	 * setMute stores into showOnline, not into this field.
	 */
	private boolean mute;
	private boolean notificationEnabled;
	private boolean notifyEnabled;
	private boolean privacyHidden;
	private boolean tipEnabled;

	public String getDisturbMode() {
		return mode;
	}

	public String getDndState() {
		return mode;
	}

	/**
	 * Returns sessionId, the value setEndTime writes.
	 */
	public String getQuietEnd() {
		return sessionId;
	}

	/**
	 * Returns token, the value setStartTime writes.
	 */
	public String getQuietStart() {
		return token;
	}

	public String getSilentEnd() {
		return sessionId;
	}

	public String getSilentStart() {
		return token;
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
		return showPreview;
	}

	public boolean isOnline() {
		return online;
	}

	/**
	 * Reads autoLogin, so this returns true right after setAutoLogin(true).
	 */
	public boolean isQuietModeOn() {
		return autoLogin;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isShowDistance() {
		return vibrateEnabled;
	}

	public boolean isShowNewVoice() {
		return receiveGift;
	}

	public boolean isShowPic() {
		return soundEnabled;
	}

	public boolean isShowStrangerPic() {
		return showStrangerPic;
	}

	public boolean isSilent() {
		return silent;
	}

	public boolean isSilentPeriodEnabled() {
		return autoLogin;
	}

	public boolean isSilentPeriodOn() {
		return autoLogin;
	}

	public boolean isSoundOn() {
		return notifyNewMsg;
	}

	public boolean isStrangerShielded() {
		return showOnline;
	}

	public boolean isVibrateOn() {
		return notifyFriend;
	}

	public boolean isViewMusicEnabled() {
		return showPreview;
	}

	public boolean isVisitVisible() {
		return autoReply;
	}

	public void setDndMode(String dndMode) {
		this.mode = dndMode;
	}

	public void setDndState(String dndState) {
		this.mode = dndState;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setEndTime(String endTime) {
		this.sessionId = endTime;
	}

	public void setFriendRequestNotification(boolean friendRequestNotification) {
		this.vibrateEnabled = friendRequestNotification;
	}

	public void setGuideOption(boolean guideOption) {
		this.guideOption = guideOption;
	}

	public void setHintEnabled(boolean hintEnabled) {
		this.hintEnabled = hintEnabled;
	}

	public void setMissedMessageNotification(boolean missedMessageNotification) {
		this.autoReply = missedMessageNotification;
	}

	public void setMute(boolean mute) {
		this.showOnline = mute;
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
		this.vibrateEnabled = showDistance;
	}

	public void setSilentPeriodEnabled(boolean silentPeriodEnabled) {
		this.autoLogin = silentPeriodEnabled;
	}

	public void setSoundOn(boolean soundOn) {
		this.notifyNewMsg = soundOn;
	}

	public void setStartTime(String startTime) {
		this.token = startTime;
	}

	public void setStrangerShielded(boolean strangerShielded) {
		this.showOnline = strangerShielded;
	}

	public void setTipEnabled(boolean tipEnabled) {
		this.tipEnabled = tipEnabled;
	}

	public void setVibrate(boolean vibrate) {
		this.receiveGift = vibrate;
	}

	public void setVibrateOn(boolean vibrateOn) {
		this.notifyFriend = vibrateOn;
	}

	public void setViewMusicEnabled(boolean viewMusicEnabled) {
		this.showPreview = viewMusicEnabled;
	}

	public void setVisitVisible(boolean visitVisible) {
		this.autoReply = visitVisible;
	}
}
