/*
 * One settings entry: url, title, count, version, selected and ready flags and a note. Every field
 * but note has both a getter and a setter.
 */
package net.dalrira;

import java.io.Serializable;

public class SettingItem implements Serializable {

	private String url;
	private int count;
	private int version;
	/**
	 * selected and ready are separate flags, both false by default; setting one leaves the other
	 * unchanged.
	 */
	private boolean selected;
	private String title;
	private boolean ready;
	private String note;

	public SettingItem() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void setNote(String note) {
		// The note is written here but has no getter.
		this.note = note;
	}
}
