package net.dalrira;

import java.util.ArrayList;

/**
 * Keeps the shared data of one round: a code, a player-count slot, an end time, an entry list and
 * the winner. BettingRound overrides the end time and winner accessors with fields of its own and
 * reuses the other slots under different names.
 */
public class RoundBase {
	private String roundCode;
	private int maxPlayers;
	private long endTime;
	/**
	 * Starts as an empty list; setEntries swaps in the caller's list object, which getEntries then
	 * returns.
	 */
	private ArrayList entries = new ArrayList();
	private String winnerName;
	private String winnerAvatar;

	public String getRoundCode() {
		return roundCode;
	}

	public void setRoundCode(String roundId) {
		this.roundCode = roundId;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public ArrayList getEntries() {
		return entries;
	}

	public void setEntries(ArrayList entries) {
		this.entries = entries;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getWinnerName() {
		return winnerName;
	}

	public void setWinnerName(String winnerName) {
		this.winnerName = winnerName;
	}

	public String getWinnerAvatar() {
		return winnerAvatar;
	}

	public void setWinnerAvatar(String winnerAvatar) {
		this.winnerAvatar = winnerAvatar;
	}

	

}
