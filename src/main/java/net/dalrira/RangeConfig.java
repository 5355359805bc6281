package net.dalrira;

import java.util.ArrayList;

/**
 * A treasure box of the organization (gold or silver): the keys the user holds, its price, its prizes. items
 * stays null until assigned.
 */
public class RangeConfig {
    public ArrayList items;

	public boolean useGold;
	public String silverKey;
	public String goldKey;
	public String costJindou;
	public String costGold;
}
