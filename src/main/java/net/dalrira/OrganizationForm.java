package net.dalrira;

import java.io.Serializable;

public class OrganizationForm implements Serializable {

	public String extraInfo;
	public String autoJoin;

	private String backgroundId;
	private String logo;
	private String isAddin;
	private String isOpenView;
	private String isOpenPost;
	private String rankTag;
	private String name;
	private String badge;
	private String intro;
	private String open;

	public OrganizationForm() {
	}

	public void setBackgroundId(String backgroundId) {
		this.backgroundId = backgroundId;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setIsAddin(String isAddin) {
		this.isAddin = isAddin;
	}

	public void setIsOpenView(String isOpenView) {
		this.isOpenView = isOpenView;
	}

	public void setIsOpenPost(String isOpenPost) {
		this.isOpenPost = isOpenPost;
	}

	public String getRankTag() {
		return rankTag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBadge() {
		return badge;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setOpen(String open) {
		this.open = open;
	}
}
