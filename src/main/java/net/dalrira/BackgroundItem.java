package net.dalrira;

import java.io.Serializable;

public class BackgroundItem implements Serializable {

	private String fileId;
	private String image;

	public BackgroundItem() {
	}

	public BackgroundItem(String arg0, String arg1) {
		// CTOR
	}

	public String getFileId() {
		return fileId;
	}

	public String getImage() {
		return image;
	}
}
