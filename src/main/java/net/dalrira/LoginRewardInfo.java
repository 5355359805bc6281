/*
 * A serializable login reward record built on Tweet. It holds the VIP flag and level, the
 * keep-login days, and a base, grads and limit value for both jindou and glamour. It also holds
 * the awarded jindou and glamour amounts and an addition percent. Every private field is
 * write-only here, with setters but no getters.
 */
package net.dalrira;

import com.elvavan.cnmeach.newpack.model.Tweet;

import java.io.Serializable;

public class LoginRewardInfo extends Tweet implements Serializable {

	/**
	 * glamEx is public and is read or written directly. It has no accessor and is separate from
	 * the private glamour fields.
	 */
	public int glamEx;

	private boolean vip;
	private int keepLoginDays;
	private int jindouBase;
	private int jindouGrads;
	private int jindouLimit;
	private int glamourBase;
	private int glamourGrads;
	private int glamourLimit;
	private int awardJindou;
	private int awardGlamour;
	private int additionPercent;
	private int vipLevel;

	public LoginRewardInfo() {
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public void setKeepLoginDays(int keepLoginDays) {
		this.keepLoginDays = keepLoginDays;
	}

	public void setJindouBase(int jindouBase) {
		this.jindouBase = jindouBase;
	}

	public void setJindouGrads(int jindouGrads) {
		this.jindouGrads = jindouGrads;
	}

	public void setJindouLimit(int jindouLimit) {
		this.jindouLimit = jindouLimit;
	}

	public void setGlamourBase(int glamourBase) {
		this.glamourBase = glamourBase;
	}

	public void setGlamourGrads(int glamourGrads) {
		this.glamourGrads = glamourGrads;
	}

	public void setGlamourLimit(int glamourLimit) {
		this.glamourLimit = glamourLimit;
	}

	public void setAwardJindou(int awardJindou) {
		this.awardJindou = awardJindou;
	}

	public void setAwardGlamour(int awardGlamour) {
		this.awardGlamour = awardGlamour;
	}

	public void setAdditionPercent(int additionPercent) {
		this.additionPercent = additionPercent;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}
}
