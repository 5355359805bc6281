/*
 * Holds one selectable setting: a name and text value, an index and an amount, and selected and
 * enabled flags that both start false. Only enabled and value can be read back; the other fields
 * are write-only.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationSetting implements Serializable {

	private boolean selected;
	private boolean enabled;
	private String name;
	private String value;
	private int index;
	private int amount;

	public OrganizationSetting() {
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
}
