package net.dalrira;

/**
 * The organization a user creates or edits, as the create and edit screens fill it in and the
 * create and edit requests send it.
 */
public class OrganizationForm extends Organization {

	public String extraInfo;
	public String joinPermission;

	private String rankTag;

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

	public void setRankTag(String rankTag) {
		super.setRankTag(rankTag);
		this.rankTag = rankTag;
	}

	public String getRankTag() {
		return rankTag;
	}

	/**
	 * The large logo chosen for the organization.
	 */
	public String getBadge() {
		return largeLogo;
	}

	/**
	 * The uploaded icon: the large file id is the large logo, the thumbnail's the logo.
	 */
	public void setIconFileId(String fileId) {
		this.largeLogo = fileId;
	}

	public void setIconThumbFileId(String fileId) {
		setLogo(fileId);
	}

	/**
	 * The create button is enabled once a name is typed (the logo is checked on the tap).
	 */
	public boolean isReady() {
		return getName() != null && getName().trim().length() > 0;
	}
}
