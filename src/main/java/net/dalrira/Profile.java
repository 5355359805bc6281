/*
 * Pairs an owner string with a java.util.Date and an int state, all filled through setters.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class Profile implements Serializable {

	private String owner;
	private Date date;
	private int state;

	public Profile() {
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * The Date reference is kept, so later changes to that object show here.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	public void setState(int state) {
		this.state = state;
	}
}
