package net.dalrira;

import java.io.Serializable;

/**
 * One user on a hydrangea-ball ranking board. A board ranks either by a count of balls or by
 * gold; byCount says which, and the entry carries the matching value.
 */
public class RankUserItem implements Serializable {

	private String jid;
	private String nickname;
	private String avatar;
	private String gold;
	private int count;
	private boolean byCount;

	public RankUserItem() {
	}

	public RankUserItem(String jid, String nickname, String avatar, int count) {
		this.jid = jid;
		this.nickname = nickname;
		this.avatar = avatar;
		this.count = count;
	}

	public RankUserItem(String jid, String nickname, String avatar, String gold) {
		this.jid = jid;
		this.nickname = nickname;
		this.avatar = avatar;
		this.gold = gold;
	}

	public String getUserId() {
		return jid;
	}

	public String getJid() {
		return jid;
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

	public int getCount() {
		return count;
	}

	public int getBallCount() {
		return count;
	}

	public void setByCount(boolean byCount) {
		this.byCount = byCount;
	}

	public boolean isCountRanking() {
		return byCount;
	}
}
