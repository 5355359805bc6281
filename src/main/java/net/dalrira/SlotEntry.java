/*
 * Serializable slot entry holding a slot number, a label, a count and a value; only the slot can
 * be read back through a getter.
 */
package net.dalrira;

import java.io.Serializable;

public class SlotEntry implements Serializable {

	private int slot;
	private String label;
	private int count;
	private String value;

	public SlotEntry() {
	}

	public int getSlot() {
		return slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
