/*
 * A mutable serializable item record holding a title, subtitle, icon, url, an integer id, and
 * amount and price strings.
 */
package net.dalrira;

import java.io.Serializable;

public class ItemInfo implements Serializable {

	private String title;
	private String subtitle;
	private String icon;
	private String url;
	private int id;
	/**
	 * Amount and price are write-only here: they have setters but no getters in this class.
	 */
	private String amount;
	private String price;

	public ItemInfo() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
