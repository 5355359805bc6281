package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's K-song home (KgePersonalDetailsParser, KgeHistoryParser): the user, the organization, the K-song
 * rank and score, and a page of songs. The parsers set the user as jid, nick, avatar and kgesig, the score as
 * score and the songs as items; the screen reads them as id, name, avatar url, sign, total score and audio list.
 */
public class KgeHomeInfo implements Serializable {

	private String orgId;
	private String orgName;
	private boolean more;
	private String jid;
	private String nick;
	private String avatar;
	private String kgeSig;
	private String rank;
	private String score;
	private ArrayList items;

	public KgeHomeInfo() {
	}

	public String getName() {
		return nick;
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
		return items;
	}

	public boolean hasMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	public String getId() {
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
		this.more = hasMore;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public String getAvatarUrl() {
		return avatar;
	}

	public String getSign() {
		return kgeSig;
	}

	public String getTotalScore() {
		return score;
	}
}
