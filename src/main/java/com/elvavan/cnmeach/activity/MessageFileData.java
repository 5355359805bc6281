/*
 * Pairs a file id and path with the ranking activity.
 */
package com.elvavan.cnmeach.activity;

class MessageFileData {
	public String fileId;
	public String path;
	final RankActivity activity;

	MessageFileData(RankActivity activity) {
		this.activity = activity;
	}
}
