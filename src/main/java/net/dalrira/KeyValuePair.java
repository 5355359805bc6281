/*
 * A serializable record that combines a key/value pair with a status, end time, id, icon, name,
 * description and redirect.
 */
package net.dalrira;

import java.io.Serializable;

public class KeyValuePair implements Serializable {

	private String key;
	private int status;
	private String value;
	private String endTime;
	private String id;
	/**
	 * icon and description are write-only here. endTime has a getter but no setter.
	 */
	private String icon;
	private String name;
	private String description;
	private String redirect;

	public KeyValuePair() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * getContent and getTitle both return name, so a single setName call feeds both of them.
	 */
	public String getContent() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * This returns the redirect field, since the class has no separate url field.
	 */
	public String getUrl() {
		return redirect;
	}

	public String getTitle() {
		return name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}
}
