/*
 * Describes one user's entry on a ranking board (jid, nick, avatar, name style, rank, score, VIP
 * level, verification) together with an item list and a more flag for paging. Rank and score are
 * kept as the strings passed in. The org id and name and the famous, meili, area meili, nvshen and
 * area nvshen levels are written here without getters.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class RankUserInfo implements Serializable {

	private int vipLevel;
	private String rank;
	private String jid;
	/**
	 * Only setEmpty writes this; there is no setNotRanked.
	 */
	private boolean notRanked;
	private String avatar;
	private String nameStyle;
	private String nick;
	private String score;
	/**
	 * A boxed Boolean: null until setVauthed runs, then true or false, so getVauthed can return
	 * null.
	 */
	private Boolean vauthed;
	private ArrayList items;
	private boolean more;
	private String orgId;
	private String orgName;
	private int famousLevel;
	private int meiliLevel;
	private int areaMeiliLevel;
	private int nvshenLevel;
	private int areaNvshenLevel;

	public RankUserInfo() {
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public String getRank() {
		return rank;
	}

	public String getJid() {
		return jid;
	}

	public boolean isNotRanked() {
		return notRanked;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNameStyle() {
		return nameStyle;
	}

	public String getNick() {
		return nick;
	}

	public String getScore() {
		return score;
	}

	public Boolean getVauthed() {
		return vauthed;
	}

	public ArrayList getItems() {
		return items;
	}

	/**
	 * Paging flag, false unless setMore(true) was called.
	 */
	public boolean hasMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}

	/** An empty "mine" (no jid) is a user not on the board. */
	public void setEmpty(boolean empty) {
		// Stored as notRanked, the value isNotRanked returns.
		this.notRanked = empty;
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
		// Any positive int becomes true, zero or negative becomes false: 2 gives true, 0 and -1
		// give false.
		this.vauthed = vauthed > 0;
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
		// The list reference is kept, so later changes to the caller's list show through getItems.
		this.items = items;
	}
}
