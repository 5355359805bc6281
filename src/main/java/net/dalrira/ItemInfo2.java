/*
 * A serializable bag item built on BagItem. It carries the item's type, level, start and end
 * times, used, bindable and tradable flags, images, text, stock, quantity, source and owner. Many
 * fields are one-sided. imageUrl, iconUrl and name3 have only getters, so the shown code never
 * sets them. name2, icon, desc, thumb, stock, fileId and owner have only setters.
 */
package net.dalrira;

import java.io.Serializable;

public class ItemInfo2 extends BagItem implements Serializable {

	private int level;
	private String imageUrl;
	private String itemId;
	/**
	 * This is null until setType is called. ItemType has two values, Gift and Equip.
	 */
	private ItemType type;
	private boolean used;
	/**
	 * Start and end times are kept as raw strings, and nothing here parses or orders them.
	 */
	private String endTime;
	private String iconUrl;
	private String tag;
	private String startTime;
	private boolean bindable;
	private boolean tradable;
	/**
	 * name3 has a getter but no setter. name2 is written through setName2 and read only through
	 * getPropsId.
	 */
	private String name3;
	private String name2;
	private String icon;
	private String desc;
	private String subtitle;
	private String url;
	private String thumb;
	private int stock;
	private String fileId;
	private int quantity;
	private String source;
	private String owner;

	public ItemInfo2() {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public ItemType getType() {
		return type;
	}

	public void setType(ItemType type) {
		this.type = type;
	}

	public boolean getUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public boolean getBindable() {
		return bindable;
	}

	public void setBindable(boolean bindable) {
		this.bindable = bindable;
	}

	public boolean getTradable() {
		return tradable;
	}

	public void setTradable(boolean tradable) {
		this.tradable = tradable;
	}

	public String getName3() {
		return name3;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSource() {
		return source;
	}

	/**
	 * This returns name2 rather than a separate field, so the value given to setName2 comes back
	 * here as the props id.
	 */
	public String getPropsId() {
		return name2;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
}
