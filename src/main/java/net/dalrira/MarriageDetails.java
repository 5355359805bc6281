package net.dalrira;

import java.io.Serializable;

public class MarriageDetails implements Serializable {

	private boolean canEnter;
	private int wedStyle;
	private String content;
	private String privilege;
	private String date;
	private String place;

	public MarriageDetails() {
	}

	public void setCanEnter(boolean canEnter) {
		this.canEnter = canEnter;
	}

	public void setWedStyle(int wedStyle) {
		this.wedStyle = wedStyle;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPlace(String place) {
		this.place = place;
	}
}
