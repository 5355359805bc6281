package net.dalrira;

import java.io.Serializable;

public class PlayerAttributes implements Serializable {

	public String playerId;

	private int state;
	private int rewardAmount2;
	private int rewardAmount3;
	private int rewardAmount4;
	private int rewardAmount1;
	private int finishedCount;
	private String name;
	private int level;
	private int experience;
	private int maxHp;
	private int hp;
	private int mp;
	private int strength;
	private int agility;
	private int luck;
	private String description;
	private String avatar;
	private String signature;
	private int intellect;
	private int wisdom;
	private String title;
	private int medalState;
	private int unfinishedCount;
	private String taskName;
	private String count;
	private int receivableCount;
	private String dayText;
	private String giftText;

	public PlayerAttributes() {
	}

	public int getState() {
		return state;
	}

	public int getRewardAmount2() {
		return rewardAmount2;
	}

	public int getRewardAmount3() {
		return rewardAmount3;
	}

	public int getRewardAmount4() {
		return rewardAmount4;
	}

	public int getRewardAmount1() {
		return rewardAmount1;
	}

	public int getFinishedCount() {
		return finishedCount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public void setMaxHp(int maxHp) {
		this.maxHp = maxHp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setMp(int mp) {
		this.mp = mp;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public void setAgility(int agility) {
		this.agility = agility;
	}

	public int getLuck() {
		return luck;
	}

	public void setLuck(int luck) {
		this.luck = luck;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setIntellect(int intellect) {
		this.intellect = intellect;
	}

	public void setWisdom(int wisdom) {
		this.wisdom = wisdom;
	}

	public String getTitle() {
		return title;
	}

	public int getMedalState() {
		return medalState;
	}

	public int getUnfinishedCount() {
		return unfinishedCount;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getCount() {
		return count;
	}

	public int getReceivableCount() {
		return receivableCount;
	}

	public String getDayText() {
		return dayText;
	}

	public String getGiftText() {
		return giftText;
	}
}
