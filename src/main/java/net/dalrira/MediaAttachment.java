/*
 * Holds one attachment's size, title, links, text and int type as public fields.
 */
package net.dalrira;

import java.io.Serializable;

public class MediaAttachment implements Serializable {

	public int height;
	public int width;
	public String title;
	public String url;
	public String thumbnail;
	public String text;
	public int type;


	public MediaAttachment() {
	}
}
