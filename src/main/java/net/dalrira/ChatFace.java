/*
 * Serializable pair of a file id and a name, where getFileid and getFileId both return the same
 * fileid field.
 */
package net.dalrira;

import java.io.Serializable;

public class ChatFace implements Serializable{
	private String fileid;
	private String name;
	public String getFileid() {
		return fileid;
	}
	public void setFileid(String fileid) {
		this.fileid = fileid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ChatFace(String fileid, String name) {
		super();
		this.fileid = fileid;
		this.name = name;
	}
	/**
	 * Leaves fileid and name null, for callers that fill them through the setters.
	 */
	public ChatFace() {
		super();
	}
	@Override
	public String toString() {
		return "ChatFace [fileid=" + fileid + ", name=" + name + "]";
	}

	public String getFileId() {
		return fileid;
	}

	private String id;

	public String getId() {
		return id;
	}
}
