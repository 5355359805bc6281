/*
 * Holds no state; only a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class RewardInfo implements Serializable {



	public RewardInfo() {
	}
}
