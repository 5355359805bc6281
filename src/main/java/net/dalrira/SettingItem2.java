package net.dalrira;

import java.io.Serializable;

/**
 * checked can be set but has no getter here. hint starts as "", while label, key and value stay
 * null until set.
 */
public class SettingItem2 implements Serializable {
	private String label;
	private String key;
	private boolean checked;
	private String value;
	private String hint="";


	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	private String type;
	private String goldCost;
	private String yuanbaoCost;
	private String cost;

	public String getType() {
		return type;
	}

	public String getGoldCost() {
		return goldCost;
	}

	public String getYuanbaoCost() {
		return yuanbaoCost;
	}

	public String getCost() {
		return cost;
	}
}
