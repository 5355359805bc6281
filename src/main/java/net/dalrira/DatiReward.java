package net.dalrira;

import java.io.Serializable;

public class DatiReward implements Serializable {

	public String totalJindou;
	public String totalGlory;
	public int totalGoldKeyCount;
	public int totalSilverKeyCount;
	public String totalRight;


	public DatiReward() {
	}
}
