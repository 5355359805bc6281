package net.dalrira;

import java.util.ArrayList;

import java.io.Serializable;

public class RaceBetReply implements Serializable {

	private int maxPlayers;
	private long endTime;
	private ArrayList entries;

	public RaceBetReply() {
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public long getEndTime() {
		return endTime;
	}

	public ArrayList getEntries() {
		return entries;
	}
}
