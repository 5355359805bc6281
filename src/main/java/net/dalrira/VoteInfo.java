/*
 * Holds one vote entry's strings for serialization; each accessor only reads or writes its own
 * field, with no checks and no derived values.
 */
package net.dalrira;

import java.io.Serializable;

public class VoteInfo implements Serializable {

	private String fileId;
	private String url;
	private String number;
	private String title;
	private String type;
	private String message;
	private String desc;
	private String state;
	private String statusText;
	private String description;

	public VoteInfo() {
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * desc and description are separate fields: setDesc and setDescription never touch each
	 * other's value, so a caller has to use the one its reader expects.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getState() {
		return state;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private String content;

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}
}
