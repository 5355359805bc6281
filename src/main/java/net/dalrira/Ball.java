package net.dalrira;

import java.io.Serializable;

public class Ball implements Serializable {

	private int yuanbaoCount;
	private String id;
	private String sex;
	private String cost;
	private String coins;
	private String avatar;
	private String nickname;
	private String sendTime;
	private String giftIcon;
	private int charm;
	private String freeMinutes;
	private String experience;
	private int count;
	private String text;
	private String voiceId;
	private String voiceLength;
	private String giftId;
	private String yuanbao;

	public Ball() {
	}

	public int getYuanbaoCount() {
		return yuanbaoCount;
	}

	public String getId() {
		return id;
	}

	public String getSex() {
		return sex;
	}

	public String getCost() {
		return cost;
	}

	public String getCoins() {
		return coins;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getGiftIcon() {
		return giftIcon;
	}

	public int getCharm() {
		return charm;
	}

	public String getFreeMinutes() {
		return freeMinutes;
	}

	public String getExperience() {
		return experience;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setVoiceId(String voiceId) {
		this.voiceId = voiceId;
	}

	public void setVoiceLength(String voiceLength) {
		this.voiceLength = voiceLength;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public void setYuanbao(String yuanbao) {
		this.yuanbao = yuanbao;
	}

	private String goldCost;
	private String pointCost;

	public String getGoldCost() {
		return goldCost;
	}

	public String getPointCost() {
		return pointCost;
	}
}
