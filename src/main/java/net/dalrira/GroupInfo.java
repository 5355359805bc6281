/*
 * A mutable serializable record of one group: its ids, display text, images, link, notice, member
 * list, and the joined, muted, pinned and open flags, with plain getters and setters. Equality and
 * hash code depend only on id. Instances with the same id therefore collide in hash sets and maps,
 * whatever their other fields hold.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfo implements Serializable {

	/**
	 * These public counters have no accessors, are read and written directly, and take no part in
	 * equals or hashCode.
	 */
	public int memberCount;
	public int groupId;

	private String tag;
	private String title;
	private String id;
	private String name;
	private String description;
	private String icon;
	private String banner;
	private boolean pinned;
	private String url;
	private boolean joined;
	private boolean muted;
	/**
	 * A raw list with no element type. setMembers stores the caller's list itself and getMembers
	 * returns that same list, so a change made through either is shared.
	 */
	private ArrayList members;
	private boolean open;
	private String notice;

	public GroupInfo() {
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public boolean isPinned() {
		return pinned;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isJoined() {
		return joined;
	}

	public void setJoined(boolean joined) {
		this.joined = joined;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public ArrayList getMembers() {
		return members;
	}

	public void setMembers(ArrayList members) {
		this.members = members;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	/** Two entries are the same medal/group when their ids are equal (MedalActivity looks one up by id). */
	@Override
	public boolean equals(Object o) {
		// A null id makes this return false even when o is the same instance, so such entries
		// never match in collections.
		return o instanceof GroupInfo && id != null && id.equals(((GroupInfo) o).id);
	}

	@Override
	public int hashCode() {
		// Equal objects always share a non-null id, so this stays consistent with equals. A null
		// id hashes to 0.
		return id == null ? 0 : id.hashCode();
	}
}
