/*
 * Public reward counters (jindou, glory, gold keys, silver keys, totalRight), each starting at 0.
 */
package net.dalrira;

import java.io.Serializable;

public class DatiReward implements Serializable {

	public int totalJindou;
	public int totalGlory;
	public int totalGoldKeyCount;
	public int totalSilverKeyCount;
	public int totalRight;


	public DatiReward() {
	}
}
