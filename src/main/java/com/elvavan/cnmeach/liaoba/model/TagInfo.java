/*
 * Holds one serializable tag: its id, name, colour, count, status, and a selection flag that
 * TagAdapter uses to show or hide its check icon.
 */
package com.elvavan.cnmeach.liaoba.model;

import java.io.Serializable;

public class TagInfo implements Serializable{

	private int tagId;
	private String tagName;
	private String tagColor;
	private int tagCount;
	
	/**
	 * New tags start unselected, so TagAdapter hides their icon until setSelected(true) is called.
	 */
	private boolean selected = false;

	public int getTagId() {
		return tagId;
	}

	public void setTagId(int tagId) {
		this.tagId = tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getTagColor() {
		return tagColor;
	}

	public void setTagColor(String tagColor) {
		this.tagColor = tagColor;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getTagCount() {
		return tagCount;
	}

	public void setTagCount(int tagCount) {
		this.tagCount = tagCount;
	}

	private int status;

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
