/*
 * Serializable tree node with a title, an int type, content text, a selected flag and a raw list
 * of children.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class TreeNode implements Serializable {
	private String title;
	private ArrayList children;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	private int type;
	private String content;
	private boolean selected;

	/**
	 * Starts children as an empty list, so getChildren returns a non-null list from construction.
	 * getChildren hands back this same list, and with no setter that list is the only way to
	 * change the children.
	 */
	public TreeNode() {
		this.children = new ArrayList();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList getChildren() {
		return children;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
