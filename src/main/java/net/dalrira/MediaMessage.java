package net.dalrira;

import java.io.Serializable;

/**
 * One apprentice request: the applicant (jid, nick, avatar) and the comment sent with it.
 */
public class MediaMessage implements Serializable {

	private String comment;
	private Conversation conversation;

	public MediaMessage() {
	}

	public Conversation getMedia() {
		return conversation;
	}

	public String getCaption() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setConversation(Conversation conversation) {
		this.conversation = conversation;
	}
}
