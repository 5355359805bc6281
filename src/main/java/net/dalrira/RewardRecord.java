package net.dalrira;

import java.io.Serializable;

/**
 * No fields or methods beyond the default constructor.
 */
public class RewardRecord implements Serializable {



	public RewardRecord() {
	}
}
