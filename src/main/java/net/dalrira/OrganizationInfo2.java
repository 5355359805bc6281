package net.dalrira;

import java.io.Serializable;

/**
 * Holds an organization's id, name, logo, title and title type, plus an int level and a level
 * number. Some getters use other names for the fields: getRole returns title, getIcon returns logo
 * and getTitleType returns orgTitle. getOrganization copies a subset of the fields into a new
 * Organization.
 */
public class OrganizationInfo2 implements Serializable {

	private int level;
	private String id;
	private String name;
	private String logo;
	private String title;
	private String orgTitle;
	/**
	 * A field apart from level, with a setter but no getter in this class.
	 */
	private int levelNum;

	public OrganizationInfo2() {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * The level as the reply's text; text that is no number sets level 0.
	 */
	public void setLevel(String level) {
		int value = 0;
		try {
			// A null level throws at trim and is caught, so it ends as level 0, the same as "abc".
			value = Integer.parseInt(level.trim());
		} catch (Exception e) {
		}
		setLevel(value);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRole() {
		return title;
	}

	public String getIcon() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitleType() {
		return orgTitle;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOrgTitle(String orgTitle) {
		this.orgTitle = orgTitle;
	}

	public void setLevelNum(int levelNum) {
		this.levelNum = levelNum;
	}

	/**
	 * The organization as the organization screens and the plaza hold it.
	 */
	public Organization getOrganization() {
		// Builds a fresh Organization on each call. Only id, name and logo are copied; level,
		// title and orgTitle are left out.
		Organization organization = new Organization();
		organization.setId(id);
		organization.setName(name);
		organization.setLogo(logo);
		return organization;
	}
}
