/*
 * Lists the three phases of a BettingRound, which starts at STATE_BETTING.
 */
package net.dalrira;

public enum BettingState {
	STATE_BETTING, STATE_RUNNING, STATE_COMPLETED;
}
