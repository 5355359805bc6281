/*
 * Paging state that says whether another page follows; hasNext is false by default.
 */
package net.dalrira;

import java.io.Serializable;

public class FlowerPage implements Serializable {

	private boolean hasNext;

	public FlowerPage() {
	}

	public boolean getHasNext() {
		return hasNext;
	}
}
