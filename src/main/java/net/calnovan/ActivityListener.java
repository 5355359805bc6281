/*
 * Gathers the service's change callbacks into one interface whose methods all have empty default
 * bodies, so a listener compiles with none overridden and adding a callback here leaves existing
 * listeners untouched. Only onDragging takes an argument, a single float; every other callback
 * carries no data. A listener must therefore read any changed state itself when called.
 */
package net.calnovan;

/**
 * A screen or view registered with the service (LooveeService.addActivityListener) to hear of
 * changes the service sees: new messages, profile, money, notices, tasks. It overrides the
 * callbacks it shows; the others do nothing.
 */
public interface ActivityListener {

	default void onVipChanged() {
	}
	default void onAvatarChanged() {
	}
	default void onFavoriteChanged() {
	}
	/**
	 * Start, progress and end are separate defaults; overriding one does not bring in the others.
	 */
	default void onDragStart() {
	}
	/**
	 * The only callback with a value; its float is passed on unchanged to the listener.
	 */
	default void onDragging(float arg0) {
	}
	default void onDragEnd() {
	}
	default void onDataUpdated() {
	}
	default void onProfileChanged() {
	}
	default void onFriendsChanged() {
	}
	default void onGoddessChanged() {
	}
	default void onPhotoChanged() {
	}
	default void onNoticeChanged() {
	}
	default void onTaskChanged() {
	}
	default void onMomentChanged() {
	}
	default void onCoinChanged() {
	}
	default void onRoomChanged() {
	}
	default void onCardChanged() {
	}
	default void onMessageChanged() {
	}
	default void onGiftChanged() {
	}
	default void onSignChanged() {
	}
	default void onLogout() {
	}
	default void onRefresh() {
	}
	default void onUserInfoChanged() {
	}
	default void onCurrencyChanged() {
	}
	default void onOrganizationChanged() {
	}
	/**
	 * Notice and cleared callbacks come in separate pairs, so a listener that shows a notice
	 * overrides both to also hide it.
	 */
	default void onMedalNotice() {
	}
	default void onMedalNoticeCleared() {
	}
	default void onOrganizationNotice() {
	}
	default void onOrganizationNoticeCleared() {
	}
	default void onFamousHallNotice() {
	}
	default void onFamousHallNoticeCleared() {
	}
	default void onNickChanged() {
	}
	default void onServiceConnected() {
	}
	default void onProfileSynced() {
	}
	default void onUnreadCountChanged() {
	}
	default void onServiceDisconnected() {
	}
	default void onLoadError() {
	}
	default void onHallOfFameChanged() {
	}
	default void onTaskListUpdated() {
	}
	default void onSessionReady() {
	}
	default void onVisibilityChanged() {
	}
	default void onSystemNewMessage() {
	}
	default void onLeaveMessage() {
	}
	default void onSecretaryMessage() {
	}
	default void onInvitingTaskArrived() {
	}
	default void onInvitingTaskRemoved() {
	}
	default void onMyInfoLoaded() {
	}
	default void onMyInfoUploaded() {
	}
	default void onGoldTakeoff() {
	}
	default void onTaskCompleted() {
	}
	/**
	 * Three separate callbacks with empty defaults; a listener overrides each one it handles.
	 */
	default void onHydrangeaBall() {
	}
	default void onHydrangeaBallReceived() {
	}
	default void onHydrangeaBallPickedUp() {
	}
	default void onApprenticeBegCount() {
	}
	default void onOrganizationInfo() {
	}
}
