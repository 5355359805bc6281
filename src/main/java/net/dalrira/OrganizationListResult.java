/*
 * Holds one page of a list: the items as a raw ArrayList and hasNext, which says whether another
 * page follows. They stay null and false until set.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationListResult implements Serializable {

	private boolean hasNext;
	private ArrayList list;

	public OrganizationListResult() {
	}

	public boolean getHasNext() {
		return hasNext;
	}

	public ArrayList getList() {
		return list;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public void setList(ArrayList list) {
		this.list = list;
	}
}
