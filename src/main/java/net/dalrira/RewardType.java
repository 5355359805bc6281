/*
 * Names the reward kinds, used as the type of a GoldEgg.
 */
package net.dalrira;

public enum RewardType {
	REDPACKET, GOLDEGG, GOLDEGG_GOLD, GOLDEGG_GIFT, GOLDEGG_EXP, GOLDEGG_GLAMOUR, GOLDEGG_BADGE,GOLDEGG_JINDOU, MERRY_CHRISTMAS_PEOPLE_COME;
}
