package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class KgeRankInfo implements Serializable {

	private boolean more;
	private boolean empty;
	private String jid;
	private String nick;
	private String avatar;
	private String score;
	private String rank;
	private String orgId;
	private String orgName;
	private int famousLevel;
	private int vauthed;
	private int vipLevel;
	private int meiliLevel;
	private int areaMeiliLevel;
	private int nvshenLevel;
	private int areaNvshenLevel;
	private ArrayList items;

	public KgeRankInfo() {
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	public String getJid() {
		return jid;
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

	public void setRank(String rank) {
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

	public void setMeiliLevel(int meiliLevel) {
		this.meiliLevel = meiliLevel;
	}

	public void setAreaMeiliLevel(int areaMeiliLevel) {
		this.areaMeiliLevel = areaMeiliLevel;
	}

	public void setNvshenLevel(int nvshenLevel) {
		this.nvshenLevel = nvshenLevel;
	}

	public void setAreaNvshenLevel(int areaNvshenLevel) {
		this.areaNvshenLevel = areaNvshenLevel;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}
}
