package net.dalrira;

import java.io.Serializable;

/**
 * The cover a profile page shows: an image with a title and text.
 */
public class CoverInfo implements Serializable {

	private String type;
	private String imageUrl;
	private String title;
	private String content;

	public String getType() {
		return type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
