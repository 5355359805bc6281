package com.elvavan.cnmeach.activity;

/**
 * Senders the notice list treats specially.
 */
class StoreService {
	/**
	 * The group-chat (conference) service: its notices cannot be deleted one by one.
	 */
	static final String FLAG_CONFERENCE = "conference.mk";
}
