/*
 * A serializable chat message on Message2: setLocalPath passes the path to Message2's setFilePath,
 * and the downloaded flag is kept here.
 */
package net.dalrira;

import java.io.Serializable;

public class ChatMessage extends Message2 implements Serializable {

	private boolean downloaded;

	public ChatMessage() {
	}

	public void setLocalPath(String localPath) {
		setFilePath(localPath);
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
}
