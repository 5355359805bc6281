package net.dalrira;

import java.io.Serializable;

/**
 * A level record of three strings: key is the current experience ("cur"), value the experience of
 * the next level ("next") and label the level ("level"). Readers name them exp / maxExp / level too.
 */
public class LabelledStrings implements Serializable {

	private String key;
	private String value;
	private String label;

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
		this.key = current;
	}

	public void setNext(String next) {
		this.value = next;
	}

	public void setLevel(String level) {
		this.label = level;
	}

	public void setLevel(int level) {
		this.label = String.valueOf(level);
	}

	public String getExp() {
		return key;
	}

	public String getLevel() {
		return label;
	}

	public String getMaxExp() {
		return value;
	}

	public String getUserLevel() {
		return label;
	}
}
