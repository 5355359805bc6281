package net.dalrira;

import java.io.Serializable;

/**
 * Holds one picture or item: url, name, size, a selected flag, price and money type, md5, and
 * several paths and urls. pic, thumbUrl and localPath can be set but not read here. price and
 * imagePath can be read but are never set, so they return null on a fresh instance.
 */
public class Photo implements Serializable {

	private String url;
	private String name;
	private int size;
	/**
	 * False on a new Photo until setSelected runs.
	 */
	private boolean selected;
	private String pic;
	private String price;
	private int moneyType;
	private String md5;
	private String imagePath;
	private String thumbUrl;
	private String localPath;

	public Photo() {
	}

	public String getUrl() {
		return url;
	}

	/**
	 * A marriage prop item (style, robe, ring, background) is named by its id, kept as the url.
	 */
	public String getId() {
		// Reads the same url field as getUrl, so setUrl also changes the id.
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPrice() {
		return price;
	}

	public int getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(int moneyType) {
		this.moneyType = moneyType;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
}
