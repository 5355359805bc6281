/*
 * Names the three outcomes a bet round can have: won, lost, or no bet placed.
 */
package com.elvavan.cnmeach.newpack.activity;

public enum BetResult {
	GAME_WIN, 
	GAME_LOST,
	GAME_NO_BET
}
