package net.dalrira;

import java.util.ArrayList;

public class DetailResult extends HttpResultWrap {

	private String name;
	private String code;
	private String tag;
	private String note;
	
	/**
	 * Public and not initialised here, so entries stays null until a caller assigns a list.
	 */
	public ArrayList entries;

	public void setNote(String s) {
		note = s;
	}

	public String getNote() {
		return note;
	}

	
	public void setName(String s) {
		name = s;
	}

	public String getName() {
		return name;
	}

	
	public void setCode(String s) {
		code = s;

	}

	public String getCode() {
		return code;
	}

	

	public void setTag(String s) {
		tag = s;
	}

	public String getTag() {
		return tag;
	}

	private int statusCode;
	private String silver;
	private String charm;
	private String experience;

	// The reward texts are read where the task reward (completeTask) and the login award
	// (LoginAwardParser) set them: gold in name, exp in code, glamour in tag, jindou in note.
	public String getGold() {
		return name;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getSilver() {
		return silver;
	}

	public void setSilver(String silver) {
		this.silver = silver;
	}

	public String getCharm() {
		return charm;
	}

	public void setCharm(String charm) {
		this.charm = charm;
	}

	public String getGlamour() {
		return tag;
	}

	public String getExp() {
		return code;
	}

	public String getJindou() {
		return note;
	}

	public String getExperience() {
		return experience;
	}
}
