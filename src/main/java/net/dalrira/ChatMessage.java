package net.dalrira;

import java.io.Serializable;

public class ChatMessage implements Serializable {

	private String localPath;
	private boolean downloaded;

	public ChatMessage() {
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
}
