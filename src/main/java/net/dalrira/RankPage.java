/*
 * Carries a single finished flag, false by default and read by getFinished.
 */
package net.dalrira;

import java.io.Serializable;

public class RankPage implements Serializable {

	private boolean finished;

	public RankPage() {
	}

	public boolean getFinished() {
		return finished;
	}
}
