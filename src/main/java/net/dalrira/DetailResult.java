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
}
