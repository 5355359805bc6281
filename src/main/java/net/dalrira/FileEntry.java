/*
 * Stores a serializable record of an id, name, file id and extra text, built either empty or
 * through the four-argument constructor. It also keeps icon, description and picture strings that
 * this class only stores.
 */
package net.dalrira;

import java.io.Serializable;

public class FileEntry implements Serializable {
	/**
	 * The first four fields default to empty strings, so a no-argument instance returns those
	 * rather than null, while icon, desc, pic2 and pic3 start null.
	 */
	private String id = "";
	private String name = "";
	private String fileId = "";
	private String extra = "";

	public FileEntry() {
	}

	public FileEntry(String id, String name, String fileId, String extra) {
		super();
		this.id = id;
		this.name = name;
		this.fileId = fileId;
		this.extra = extra;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setExtra(String s) {
		extra = s;
	}

	public String getExtra() {
		return extra;
	}

	@Override
	public String toString() {
		// extra and the four later fields are left out of the text.
		return String.format("id : %s, name : %s, fileid : %s", id, name,
				fileId);
	}

	private String icon;
	private String desc;
	private String pic2;
	private String pic3;

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public void setPic3(String pic3) {
		this.pic3 = pic3;
	}
}
