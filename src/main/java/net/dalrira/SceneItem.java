/*
 * Serializable bean for an item with type, name, description, thumbnail, price, file id and a
 * nested item list; getNoticeText returns getName, so a subclass overriding getName changes the
 * notice too.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneItem implements Serializable {
	private int type;
	private String name;
	private String description;
	private String thumb;
	private int price;
	private String fileId;
	/**
	 * items stays null until setItems, and getItems returns the stored reference, not a copy.
	 */
	private ArrayList items;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}


	/**
	 * A dealt card (IdName) is a SceneItem: its notice is its reward name.
	 */
	public String getNoticeText() {
		return getName();
	}
}
