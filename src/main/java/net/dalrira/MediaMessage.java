package net.dalrira;

import java.io.Serializable;

public class MediaMessage implements Serializable {

	private String media;
	private String caption;
	private String comment;
	private Conversation conversation;

	public MediaMessage() {
	}

	public String getMedia() {
		return media;
	}

	public String getCaption() {
		return caption;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setConversation(Conversation conversation) {
		this.conversation = conversation;
	}
}
