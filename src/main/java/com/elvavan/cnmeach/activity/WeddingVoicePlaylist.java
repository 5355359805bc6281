package com.elvavan.cnmeach.activity;

import java.util.ArrayList;

/**
 * The hall's voice messages in the order they arrived; getNextItem hands them out one after the
 * other so that a finished voice is followed by the next.
 */
class WeddingVoicePlaylist {
	final WeddingHallActivity hall;
	private final ArrayList<String> links = new ArrayList<String>();
	private int next = 0;

	WeddingVoicePlaylist(WeddingHallActivity hall) {
		this.hall = hall;
	}

	void add(String link) {
		if (link != null) {
			links.add(link);
		}
	}

	/**
	 * Null once every voice has been handed out.
	 */
	String getNextItem() {
		return next < links.size() ? links.get(next++) : null;
	}
}
