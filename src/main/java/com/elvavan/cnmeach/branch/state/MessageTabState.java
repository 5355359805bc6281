package com.elvavan.cnmeach.branch.state;

/**
 * Which tab of the offline message screen is shown: 0 or 1 (OfflineMsgRefreshHandler switches it
 * when a message of the other kind arrives).
 */
public class MessageTabState {
	public static int currentTab = 0;
}
