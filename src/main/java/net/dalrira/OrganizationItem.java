package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationItem implements Serializable {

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

	public OrganizationItem(String arg0, String arg1, String arg2, String arg3, String arg4) {
		// CTOR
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
