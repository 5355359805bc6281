/*
 * A serializable list result carrying a name, a children flag, a raw list, a message and a success
 * flag.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ListResponse implements Serializable {

	private String name;
	/**
	 * This boolean is read through hasChildren and has no setter, so the shown code never moves it
	 * from its default of false.
	 */
	private boolean children;
	private ArrayList list;
	private String message;
	private boolean success;

	public ListResponse() {
	}

	public String getName() {
		return name;
	}

	public boolean hasChildren() {
		return children;
	}

	public ArrayList getList() {
		return list;
	}

	public void setList(ArrayList list) {
		this.list = list;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
