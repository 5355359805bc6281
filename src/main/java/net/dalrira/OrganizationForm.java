package net.dalrira;

/**
 * The organization a user creates or edits, as the create and edit screens fill it in and the
 * create and edit requests send it.
 */
public class OrganizationForm extends Organization {

	public String extraInfo;

	private String rankTag;
	private String badge;

	public OrganizationForm() {
	}

	public void setBackgroundId(String backgroundId) {
		this.background = backgroundId;
	}

	public void setIsOpenView(String isOpenView) {
		this.openPlaza = isOpenView;
	}

	public void setIsOpenPost(String isOpenPost) {
		this.openSpeak = isOpenPost;
	}

	public void setIntro(String intro) {
		this.signature = intro;
	}

	public String getRankTag() {
		return rankTag;
	}

	/**
	 * The large logo chosen for the organization.
	 */
	public String getBadge() {
		return badge;
	}
}
