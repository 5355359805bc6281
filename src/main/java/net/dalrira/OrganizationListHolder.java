/*
 * Holds two raw lists, an apply list and an invite list, stored by reference through setters; no
 * method here reads them back.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationListHolder implements Serializable {

	private ArrayList applyList;
	private ArrayList inviteList;

	public OrganizationListHolder() {
	}

	public void setApplyList(ArrayList applyList) {
		this.applyList = applyList;
	}

	public void setInviteList(ArrayList inviteList) {
		this.inviteList = inviteList;
	}
}
