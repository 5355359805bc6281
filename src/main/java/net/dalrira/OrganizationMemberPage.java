/*
 * Holds one page of members as a raw item list and a hasMore flag. pageIndex and cursor are public
 * fields with no accessors, read and written directly.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationMemberPage implements Serializable {

	public int pageIndex;
	public String cursor;

	private boolean hasMore;
	private ArrayList items;

	public OrganizationMemberPage() {
	}

	public boolean getHasMore() {
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
}
