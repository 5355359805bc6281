/*
 * A serializable pair of a background's file id and image; the two-argument constructor stores its
 * second argument, largeFileId, as the image.
 */
package net.dalrira;

import java.io.Serializable;

public class BackgroundItem implements Serializable {

	private String fileId;
	private String image;

	public BackgroundItem() {
	}

	public BackgroundItem(String fileId, String largeFileId) {
		this.fileId = fileId;
		this.image = largeFileId;
	}

	public String getFileId() {
		return fileId;
	}

	public String getImage() {
		return image;
	}
}
