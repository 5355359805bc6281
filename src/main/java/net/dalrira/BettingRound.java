/*
 * Stores one betting round on top of RoundBase, adding timing, bet limits, texts, an open flag and
 * a BettingState. The end-time and winner accessors override the base ones and keep their values
 * in fields of this class. The alias methods near the end read and write base slots under other
 * names, so several names can reach one value. No method checks ranges or the order of the times.
 */
package net.dalrira;

import java.util.ArrayList;

public class BettingRound extends RoundBase {
	private String title;
	private long openTime;
	private long closeTime;
	/**
	 * Backs the overridden getEndTime/setEndTime, so a call made through a RoundBase reference
	 * also lands here and the base's endTime field keeps its default of 0.
	 */
	private long endTime2;
	private String detail;
	private boolean open;
	private String note;
	/**
	 * Like endTime2, these back the overridden winner accessors, so the base's winnerName and
	 * winnerAvatar fields stay null.
	 */
	private String winnerName2;
	private String winnerAvatar2;
	private int minBet;
	private int maxBet;
	private int stepCount;
	/**
	 * A new round starts in STATE_BETTING until setState moves it.
	 */
	private BettingState state = BettingState.STATE_BETTING;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getOpenTime() {
		return openTime;
	}

	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}

	public long getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(long closeTime) {
		this.closeTime = closeTime;
	}

	@Override
	public long getEndTime() {
		return endTime2;
	}

	@Override
	public void setEndTime(long endTime) {
		this.endTime2 = endTime;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public int getMinBet() {
		return minBet;
	}

	public void setMinBet(int minBet) {
		this.minBet = minBet;
	}

	public int getMaxBet() {
		return maxBet;
	}

	public void setMaxBet(int maxBet) {
		this.maxBet = maxBet;
	}

	public int getStepCount() {
		return stepCount;
	}

	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

	public BettingState getState() {
		return state;
	}

	public void setState(BettingState state) {
		this.state = state;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	@Override
	public String getWinnerName() {
		return winnerName2;
	}

	@Override
	public void setWinnerName(String winnerName) {
		this.winnerName2 = winnerName;
	}

	@Override
	public String getWinnerAvatar() {
		return winnerAvatar2;
	}

	@Override
	public void setWinnerAvatar(String winnerAvatar) {
		this.winnerAvatar2 = winnerAvatar;
	}

	// The parser's names and the screen's names of one round: the match id is the base's round code,
	// the user's horse (-1: no bet) the base's myhorse slot, the horses (odds) the base's entries, and
	// the best record the title ("high").
	public void setMatchId(String matchId) {
		setRoundCode(matchId);
	}

	public String getMatchId() {
		return getRoundCode();
	}

	public void setMyHorse(int myHorse) {
		setMaxPlayers(myHorse);
	}

	public int getSelectedHorse() {
		return getMaxPlayers();
	}

	/**
	 * Writes the same base slot as setMyHorse, so whichever is called last decides what
	 * getSelectedHorse returns.
	 */
	public void setSelectedIndex(int selectedIndex) {
		setMaxPlayers(selectedIndex);
	}

	/**
	 * All three list getters return the one list object held by the base, so an element added
	 * through one of them is seen through the others.
	 */
	public ArrayList getHorses() {
		return getEntries();
	}

	public ArrayList getProgressList() {
		return getEntries();
	}

	public ArrayList getProgressSnapshots() {
		return getEntries();
	}

	public String getBestRecord() {
		return getTitle();
	}
}
