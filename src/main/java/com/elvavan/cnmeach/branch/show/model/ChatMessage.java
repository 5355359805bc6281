/*
 * Plain holder for one chat message. toString joins id, body, time, msgId and sender into a single
 * line and leaves the remaining fields out.
 */
package com.elvavan.cnmeach.branch.show.model;

public class ChatMessage{
	public String id;
	public String sender;
	public String body;
	public long time;
	public String msgId;

	@Override
	public String toString() {
		return "id " + id + " body " + body + " time " + time + " msgid " + msgId + " sender " + sender;
	}

	public String type;
	public String fileId;
	public String len;
	public String system;
	public String avatar;
	public String thumb;
}
