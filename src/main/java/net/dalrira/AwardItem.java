/*
 * A serializable award item whose name, pic and link are public fields, while image and url are
 * private and readable only through their getters.
 */
package net.dalrira;

import java.io.Serializable;

public class AwardItem implements Serializable {

	public String name;
	public String pic;
	public String link;

	private String image;
	private String url;

	public AwardItem() {
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
