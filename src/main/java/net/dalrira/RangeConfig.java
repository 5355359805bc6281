package net.dalrira;

import java.util.ArrayList;

/**
 * String bounds default to "0" to "500" and "0" to "1000". items stays null until assigned.
 */
public class RangeConfig {
    public String lowerBound = "0";
    public String upperBound = "500";
    public String lowerLimit = "0";
    public String upperLimit = "1000";

    public boolean enabled;
    public ArrayList items;

	public boolean useGold;
	public String silverKey;
	public String goldKey;
	public String costJindou;
	public String costGold;
}
