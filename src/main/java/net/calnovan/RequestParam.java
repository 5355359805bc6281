package net.calnovan;

import java.util.HashMap;

/**
 * One element of a generic iq request: its name, its attributes, its text and whether the
 * elements after it nest inside it (a block element). IqPacket writes it.
 */
public class RequestParam {

	private String name;
	private HashMap attributes = new HashMap();
	private String text;
	private boolean block = false;

	public RequestParam(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public HashMap getAttributes() {
		return attributes;
	}

	public void setAttributes(HashMap attributes) {
		this.attributes = attributes;
	}

	public void setValues(HashMap attributes) {
		setAttributes(attributes);
	}

	public void addAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public void add(String key, String value) {
		addAttribute(key, value);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setValue(String value) {
		setText(value);
	}

	public boolean isBlock() {
		return block;
	}

	public void setHasChildren(boolean hasChildren) {
		this.block = hasChildren;
	}
}
