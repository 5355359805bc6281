package net.dalrira;

import java.io.Serializable;

public class KgeRankItem implements Serializable {

	public String bubble;

	private String jid;
	private String nick;
	private String avatar;
	private String score;
	private int rank;
	private String orgId;
	private String orgName;
	private int famousLevel;
	private int vauthed;
	private int vipLevel;

	public KgeRankItem() {
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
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
		this.famousLevel = famousLevel;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}
}
