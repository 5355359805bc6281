/*
 * Serializable record of one honor entry, held as strings plus a raw list of items. The three
 * constructors fill it to different depths: no fields, only fileId and lighten, or all eleven
 * string fields. Any field the chosen constructor leaves out stays null. Glory, ranking, honorType
 * and icon have no setter, so only the full constructor can give them a value.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrgHonor implements Serializable{
	private String id; 
	private String fileId;
	private String fileId2;
	private String name;
	private String desc;
	private String glory;
	private String lighten;
	private String status;
	private String ranking;
	private String honorType;
	private String icon;
	private ArrayList items;
	
	public OrgHonor() {
		super();
	}


	public OrgHonor(String fileId,String lighten) {
		super();
		this.fileId = fileId;
		this.lighten = lighten;
	}

	public OrgHonor(String id, String fileId, String fileId2, String name, String desc,
			String glory, String lighten, String status, String ranking, String honorType, String icon) {
		super();
		this.id = id;
		this.fileId = fileId;
		this.fileId2 = fileId2;
		this.name = name;
		this.desc = desc;
		this.glory = glory;
		this.lighten = lighten;
		this.status = status;
		this.ranking = ranking;
		this.honorType = honorType;
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileId2() {
		return fileId2;
	}

	public void setFileId2(String fileId2) {
		this.fileId2 = fileId2;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLighten() {
		return lighten;
	}
	
	public String getRanking() {
		return ranking;
	}

	public String getHonorType() {
		return honorType;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * Returns the held list itself rather than a copy, so a caller's changes show up here; it is
	 * null until setItems is called.
	 */
	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public String toString() {
		// The text covers only id, both file ids, name, desc, glory and lighten; status, ranking,
		// honorType, icon and items are left out.
		return "OrgHonor [id=" + id + ", fileid=" + fileId + ", fileid2=" + fileId2
				+ ", name=" + name + ", desc=" + desc + ", glory=" + glory + ", lighten=" + lighten + "]";
	}

	
}
