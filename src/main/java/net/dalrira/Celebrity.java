/*
 * Serializable bean of a listed person's profile fields, filled through setters and keyed by jid.
 * equals and hashCode look only at jid, so two instances with different nick, glory or star still
 * compare equal and collide in a HashSet or HashMap when their jid matches. Several fields can
 * only be set here and show up solely in toString.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class Celebrity implements Serializable {
	private int index;
	private String jid;
	private String nick;
	private String introduction;
	private String avatar;
	/**
	 * medals and milestones start as empty lists, so toString prints [] until setMedals or
	 * setMilestones replaces them; those setters keep the caller's list reference and accept null.
	 */
	private ArrayList medals = new ArrayList();
	private String sig;
	private ArrayList milestones = new ArrayList();
	private String photo;
	/**
	 * glory is a String defaulting to "0", not a number, and getGlory returns it unchanged.
	 */
	private String glory = "0";
	private boolean isGolden = false;
	private boolean isFake = false;
	private int num;
	private int famousLevel;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public int getFamousLevel() {
		return this.famousLevel;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	/**
	 * Declared after its accessors; field order has no effect, and star starts at 0.
	 */
	private int star = 0;
	private String group;
	private String level;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setMedals(ArrayList medals) {
		this.medals = medals;
	}

	public void setMilestones(ArrayList milestones) {
		this.milestones = milestones;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setGlory(String glory) {
		this.glory = glory;
	}

	public String getGlory() {
		return glory;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public boolean isGolden() {
		return isGolden;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setGolden(boolean isGolden) {
		this.isGolden = isGolden;
	}

	public boolean isFake() {
		return isFake;
	}

	public void setFake(boolean isFake) {
		this.isFake = isFake;
	}

	public void setNum(int num) {
		this.num = num;
	}

	@Override
	public int hashCode() {
		// Hash uses jid alone, matching equals: a null jid gives 31*1+0 = 31, and jid "a" gives
		// 31+97 = 128.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jid == null) ? 0 : jid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof means a subclass instance never equals a Celebrity with
		// the same jid.
		if (getClass() != obj.getClass())
			return false;
		Celebrity other = (Celebrity) obj;
		// Two null jids count as equal.
		if (jid == null) {
			if (other.jid != null)
				return false;
		} else if (!jid.equals(other.jid))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// userId and tips are not included in this text.
		return "ALCelebrity [jid=" + jid + ", nick=" + nick + ", introduction="
				+ introduction + ", avatar=" + avatar + ", medals=" + medals
				+ ", sig=" + sig + ", milestones=" + milestones + ", photo="
				+ photo + ", glory=" + glory + ", isGolden=" + isGolden
				+ ", isFake=" + isFake + ", num=" + num + ", group=" + group
				+ ", level=" + level + ", star=" + star + ", famouslevel="
				+ famousLevel + ", index=" + index + "]";
	}

	/**
	 * userId and tips have setters only, with no getters in this class.
	 */
	private String userId;
	private String tips;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}
}
