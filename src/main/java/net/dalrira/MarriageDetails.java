package net.dalrira;

/**
 * The wedding invitation reply: the style, the certificate text, the privileges, date and place,
 * and whether the wedding can be entered.
 */
public class MarriageDetails extends WeddingInfo {

	private String date;
	private String place;

	public MarriageDetails() {
	}

	public void setWedStyle(int wedStyle) {
		this.level = wedStyle;
	}

	public void setContent(String content) {
		this.certificateText = content;
	}

	public void setPrivilege(String privilege) {
		this.introduction = privilege;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setCanEnter(boolean canEnter) {
		this.canEnter = canEnter;
	}
}
