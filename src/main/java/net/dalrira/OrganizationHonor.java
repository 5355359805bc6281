/*
 * Holds an honor as a file id, a lighten value kept as text and an unlit icon url, with getters
 * only, so a fresh instance returns null from all three.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationHonor implements Serializable {

	private String fileId;
	private String lighten;
	private String unlitIconUrl;

	public OrganizationHonor() {
	}

	public String getFileId() {
		return fileId;
	}

	public String getLighten() {
		return lighten;
	}

	public String getUnlitIconUrl() {
		return unlitIconUrl;
	}
}
