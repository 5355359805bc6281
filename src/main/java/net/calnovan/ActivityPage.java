package net.calnovan;

import com.elvavan.cnmeach.newpack.model.Tweet;

import java.util.ArrayList;

import net.dalrira.GoldEgg;

/**
 * A page that shows the plaza lists: the service and its list threads report loaded, updated and
 * failed tweets and counts to the pages registered with it. A page overrides the callbacks it
 * shows; the others do nothing.
 */
public interface ActivityPage {

	default void onOtherTweetsLoaded(ArrayList arg0, int arg1, boolean arg2, boolean arg3) {
	}
	default void onEventQueueUpdated() {
	}
	default void onListenersUpdated() {
	}
	default void refreshTweets() {
	}
	default void onOrganizationExit() {
	}
	default void onPrimaryTweetsLoaded(ArrayList arg0, int arg1, boolean arg2, boolean arg3) {
	}
	default void refreshPrimaryList() {
	}
	default void refreshAltList() {
	}
	default void refreshSecondaryList() {
	}
	default void onAltTweetUpdated(Tweet arg0, boolean arg1) {
	}
	default void onSecondaryTweetUpdated(Tweet arg0, boolean arg1) {
	}
	default void onPrimaryTweetUpdated(Tweet arg0, boolean arg1) {
	}
	default void showTweetError(String arg0) {
	}
	default void updateSystemTweetCount() {
	}
	default void updateGroupTweetCount() {
	}
	default void onGoldEgg(GoldEgg arg0) {
	}
	default void onOrganizationJoined() {
	}
	default void onTweetUpdate(int arg0, Tweet arg1) {
	}
	default void onMemberListUpdate(int arg0, int arg1, int arg2) {
	}
	default void onStringResult(int arg0, String arg1) {
	}
	default void onStringError(int arg0, String arg1) {
	}
	default void onResultCode(int arg0) {
	}
	default void onMsgResult(int arg0, String arg1, String arg2) {
	}
	default void onPrimaryTopmostRestored(int arg0) {
	}
	default void onAltTopmostRestored(int arg0) {
	}
	default void onSecondaryTopmostRestored(int arg0) {
	}
}
