/*
 * Serializable form data extending ShopItem with online and dating counts, an id, a description
 * and a list of star users, each set through its own setter.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareForm extends ShopItem implements Serializable {

	private String onlineCount;
	private String datingCount;
	private String id;
	private String description;
	/**
	 * Untyped list; the setter stores the caller's list object itself, so later changes the caller
	 * makes to that list show here too.
	 */
	private ArrayList starUsers;

	public ShareForm() {
	}

	public void setOnlineCount(String onlineCount) {
		this.onlineCount = onlineCount;
	}

	public void setDatingCount(String datingCount) {
		this.datingCount = datingCount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setStarUsers(ArrayList starUsers) {
		this.starUsers = starUsers;
	}
}
