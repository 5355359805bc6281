package net.dalrira;

import java.io.Serializable;

public class RaceBetReply implements Serializable {

	private String maxPlayers;
	private String endTime;
	private String entries;

	public RaceBetReply() {
	}

	public String getMaxPlayers() {
		return maxPlayers;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getEntries() {
		return entries;
	}
}
