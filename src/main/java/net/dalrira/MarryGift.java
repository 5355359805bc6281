/*
 * A serializable gift record. icon and imageUrl have only getters, while the int id and pic have
 * only setters, so none of them is both written and read here.
 */
package net.dalrira;

import java.io.Serializable;

public class MarryGift implements Serializable {

	private String icon;
	private String imageUrl;
	private int id;
	private String pic;

	public MarryGift() {
	}

	public String getIcon() {
		return icon;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
