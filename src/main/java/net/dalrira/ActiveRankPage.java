/*
 * Holds only a hasMore flag for a rank page; it has no setter and reads false on a new instance.
 */
package net.dalrira;

import java.io.Serializable;

public class ActiveRankPage implements Serializable {

	private boolean hasMore;

	public ActiveRankPage() {
	}

	public boolean getHasMore() {
		return hasMore;
	}
}
