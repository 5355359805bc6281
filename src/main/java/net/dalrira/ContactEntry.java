package net.dalrira;

import java.io.Serializable;

public class ContactEntry implements Serializable {

	// A message's button (the parser's href and text): its link and its label.
	private String href;
	private String text;

	public ContactEntry() {
	}

	public String getLink() {
		return href;
	}

	public String getName() {
		return text;
	}

	public String getUrl() {
		return href;
	}

	public String getLabel() {
		return text;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setText(String text) {
		this.text = text;
	}
}
