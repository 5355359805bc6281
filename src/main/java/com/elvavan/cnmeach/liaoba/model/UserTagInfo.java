/*
 * Holds a serializable name, avatar, description and count. The avatar and description can only be
 * set.
 */
package com.elvavan.cnmeach.liaoba.model;

import java.io.Serializable;

public class UserTagInfo implements Serializable{

	private String name;
	private String avatar;
	private String description;
	/**
	 * GrabHongBaoDialog branches on this value, treating 0 and 101 differently.
	 */
	private int count;

	public UserTagInfo() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
