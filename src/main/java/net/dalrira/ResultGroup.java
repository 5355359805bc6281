/*
 * A titled group of result items with a subtitle, type, type name and index; code and fileId are
 * public fields used directly.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultGroup implements Serializable {

	public String code;
	public String fileId;

	private String subtitle;
	private String type;
	/**
	 * Null until setItems supplies a list; the reference is kept, not copied.
	 */
	private ArrayList items;
	private String title;
	private String typeName;
	private int index;

	public ResultGroup() {
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * typeName and index are written here but have no getters.
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
