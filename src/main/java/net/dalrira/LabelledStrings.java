package net.dalrira;

import java.io.Serializable;

public class LabelledStrings implements Serializable {

	private String key;
	private String value;
	private String label;
	private String current;
	private String next;
	private String level;

	public LabelledStrings() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLevel(int level) {
		this.level = String.valueOf(level);
	}

	private String exp;
	private String maxExp;
	private String userLevel;

	public String getExp() {
		return exp;
	}

	public String getLevel() {
		return level;
	}

	public String getMaxExp() {
		return maxExp;
	}

	public String getUserLevel() {
		return userLevel;
	}
}
