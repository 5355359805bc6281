package net.dalrira;

import java.io.Serializable;

public class OrganizationKgeRankItem implements Serializable {

	private int hallOfFame;
	private int vipLevel;
	private String uid;
	private String avatarPath;
	private String nick;
	private String orgName;
	private String score;
	private int authStatus;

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
}
