package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class RankUserInfo implements Serializable {

	private int vipLevel;
	private int rank;
	private String jid;
	private boolean notRanked;
	private String avatar;
	private String nameStyle;
	private String nick;
	private String score;
	private Boolean vauthed;
	private ArrayList items;
	private boolean more;

	public RankUserInfo() {
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getRank() {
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

	public boolean hasMore() {
		return more;
	}
}
