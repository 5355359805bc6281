/*
 * Holds one identity: jid, name, avatar url, join dateline and sex, plus logo, id, intro and name
 * colour. The constructor and the setters fill different groups of fields.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationIdentity implements Serializable {

	private String dateline;
	private String sex;
	private String avatarUrl;
	private String jid;
	private String logo;
	private String id;
	private String name;
	private String intro;
	private String namecolor;

	public OrganizationIdentity() {
	}

	/**
	 * The nick argument is stored as name, so getName returns it until setName replaces it, and
	 * avatar becomes avatarUrl. No other method sets dateline or sex.
	 */
	public OrganizationIdentity(String jid, String nick, String avatar, String dateline, String sex) {
		this.jid = jid;
		this.name = nick;
		this.avatarUrl = avatar;
		this.dateline = dateline;
		this.sex = sex;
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

	public String getName() {
		return name;
	}
}
