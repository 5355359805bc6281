/*
 * A serializable container with a name and title, holding two raw lists: children and items.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemListHolder implements Serializable {

	/**
	 * children has only a getter. items is stored and returned as the same list reference, with no
	 * copy.
	 */
	private ArrayList children;
	private String name;
	private ArrayList items;
	private String title;

	public ItemListHolder() {
	}

	public ArrayList getChildren() {
		return children;
	}

	public String getName() {
		return name;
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
}
