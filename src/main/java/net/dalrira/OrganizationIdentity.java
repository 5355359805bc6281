package net.dalrira;

import java.io.Serializable;

public class OrganizationIdentity implements Serializable {

	private String avatarUrl;
	private String jid;
	private String logo;
	private String id;
	private String name;
	private String intro;
	private String namecolor;

	public OrganizationIdentity() {
	}

	public OrganizationIdentity(String arg0, String arg1, String arg2, String arg3, String arg4) {
		// CTOR
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getJid() {
		return jid;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setNamecolor(String namecolor) {
		this.namecolor = namecolor;
	}
}
