/*
 * Serializable holder for a share's tag id, message, URL and charbar id, filled only through
 * setters; none of the four has a getter in this class.
 */
package net.dalrira;

import java.io.Serializable;

public class ShareConfig implements Serializable {

	private String shareTagId;
	private String shareMsg;
	private String shareUrl;
	private String charbarId;

	public ShareConfig() {
	}

	public void setShareTagId(String shareTagId) {
		this.shareTagId = shareTagId;
	}

	public void setShareMsg(String shareMsg) {
		this.shareMsg = shareMsg;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setCharbarId(String charbarId) {
		this.charbarId = charbarId;
	}
}
