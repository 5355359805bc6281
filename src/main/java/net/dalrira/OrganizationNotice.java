/*
 * Holds a notice as an int type, a title and content, each set by its own setter; no method here
 * reads them back.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationNotice implements Serializable {

	private int type;
	private String title;
	private String content;

	public OrganizationNotice() {
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
