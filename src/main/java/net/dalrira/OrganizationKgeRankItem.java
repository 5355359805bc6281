package net.dalrira;

import java.io.Serializable;

/**
 * Holds one row of a ranking board: a user's uid, nick, avatar path, score, rank, vip level,
 * hall-of-fame value and auth status, plus an organization id and name. Several setters store
 * their values under other field names, so each getter returns what the matching differently named
 * setter wrote. rank and orgId can be set but are not read back here, and bubble is a public
 * field.
 */
public class OrganizationKgeRankItem implements Serializable {

	private int hallOfFame;
	private int vipLevel;
	private String uid;
	private String avatarPath;
	private String nick;
	private String orgName;
	/**
	 * Kept as text, unlike rank, which is an int.
	 */
	private String score;
	private int authStatus;
	public String bubble;
	private int rank;
	private String orgId;

	public OrganizationKgeRankItem() {
	}

	public int getHallOfFame() {
		return hallOfFame;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public String getUid() {
		return uid;
	}

	public String getAvatarPath() {
		return avatarPath;
	}

	public String getNick() {
		return nick;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getScore() {
		return score;
	}

	public int getAuthStatus() {
		return authStatus;
	}

	/** The K-song board's row (KgeDetailsParser): its jid, avatar, famous level and vauthed are read as uid, avatarPath, hallOfFame and authStatus. */
	public void setJid(String jid) {
		this.uid = jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatarPath = avatar;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setFamousLevel(int famousLevel) {
		this.hallOfFame = famousLevel;
	}

	public void setVauthed(int vauthed) {
		this.authStatus = vauthed;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}
}
