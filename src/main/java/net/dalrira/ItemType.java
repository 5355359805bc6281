package net.dalrira;

/**
 * What a bag cell holds: a gift to give away, or an item to equip.
 */
public enum ItemType {
	Gift, Equip;
}
