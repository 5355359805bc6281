package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class KgeHomeInfo implements Serializable {

	private String name;
	private String orgId;
	private String orgName;
	private ArrayList audioList;
	private boolean more;
	private String id;
	private String jid;
	private String nick;
	private String avatar;
	private String kgeSig;
	private String rank;
	private String score;
	private boolean hasMore;
	private ArrayList items;
	private String avatarUrl;
	private String sign;
	private String totalScore;

	public KgeHomeInfo() {
	}

	public String getName() {
		return name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public ArrayList getAudioList() {
		return audioList;
	}

	public boolean hasMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public String getId() {
		return id;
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

	public void setKgeSig(String kgeSig) {
		this.kgeSig = kgeSig;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getSign() {
		return sign;
	}

	public String getTotalScore() {
		return totalScore;
	}
}
