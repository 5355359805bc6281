package net.dalrira;

import java.io.Serializable;

public class ContactEntry implements Serializable {

	private String link;
	private String name;
	private String url;
	private String label;
	private String href;
	private String text;

	public ContactEntry() {
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getLabel() {
		return label;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setText(String text) {
		this.text = text;
	}
}
