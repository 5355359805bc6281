package net.dalrira;

import java.io.Serializable;

public class RankUserItem implements Serializable {

	private String userId;
	private String nickname;
	private String avatar;
	private String gold;
	private String count;
	private boolean byCount;
	private String jid;
	private boolean countRanking;
	private int ballCount;

	public RankUserItem() {
	}

	public RankUserItem(String arg0, String arg1, String arg2, int arg3) {
		// CTOR
	}

	public String getUserId() {
		return userId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getGold() {
		return gold;
	}

	public String getCount() {
		return count;
	}

	public void setByCount(boolean byCount) {
		this.byCount = byCount;
	}

	public String getJid() {
		return jid;
	}

	public boolean isCountRanking() {
		return countRanking;
	}

	public int getBallCount() {
		return ballCount;
	}
}
