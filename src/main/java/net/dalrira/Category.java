/*
 * Serializable category with a code, a name and a raw items list, plus messages, a history id and
 * a type that can only be read here.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
	private String code;
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	private ArrayList items;

	/**
	 * These three have getters but no setters, so they stay null unless deserialization fills
	 * them.
	 */
	private ArrayList messages;
	private String historyId;
	private String type;

	public ArrayList getMessages() {
		return messages;
	}

	public String getHistoryId() {
		return historyId;
	}

	public String getType() {
		return type;
	}
}
