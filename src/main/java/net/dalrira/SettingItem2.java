package net.dalrira;

import java.io.Serializable;

/**
 * checked (money type gold) tells whether value is a gold or a yuanbao cost. hint starts as "", while label, key and value stay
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

	public String getType() {
		return key;
	}

	public String getGoldCost() {
		return checked ? value : null;
	}

	public String getYuanbaoCost() {
		return checked ? null : value;
	}

	public String getCost() {
		return value;
	}
}
