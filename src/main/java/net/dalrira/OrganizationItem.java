/*
 * Holds one organization list entry. The five-argument constructor sets id, logo, name, name
 * colour and week gp; the setters add level title, level and the current and maximum member
 * numbers. summary, honor and members are public fields set directly, and members is a raw
 * ArrayList whose element type the class does not fix. Only getId reads a value back.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationItem implements Serializable {

	private String nameColor;
	private String weekGp;
	public String summary;
	public String honor;
	public ArrayList members;

	private String logo;
	private String name;
	private String id;
	private String levelTitle;
	private int level;
	private String curNum;
	private String maxNum;

	public OrganizationItem() {
	}

	public OrganizationItem(String id, String logo, String name, String nameColor, String weekGp) {
		this.id = id;
		this.logo = logo;
		this.name = name;
		this.nameColor = nameColor;
		this.weekGp = weekGp;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevelTitle(String levelTitle) {
		this.levelTitle = levelTitle;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCurNum(String curNum) {
		this.curNum = curNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}
}
