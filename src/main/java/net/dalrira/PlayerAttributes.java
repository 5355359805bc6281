package net.dalrira;

import java.io.Serializable;

/**
 * One task group of the task menu (TaskMenuParser's item1..item4). The parser stores each element
 * through a generic setter; the task screens read the same values under their task names:
 * task_type_name the title, name the task's name, complete / undone / receive the finished,
 * unfinished and receivable counts, gold / jindou / glamour / exp the four rewards, status the
 * state, medal the medal state, task_id the count the detail screens key on, step_title and
 * step_name the day and gift texts.
 */
public class PlayerAttributes implements Serializable {

	public String playerId;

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

	public PlayerAttributes() {
	}

	public int getState() {
		return intellect;
	}

	public int getRewardAmount2() {
		return mp;
	}

	public int getRewardAmount3() {
		return strength;
	}

	public int getRewardAmount4() {
		return agility;
	}

	public int getRewardAmount1() {
		return hp;
	}

	public int getFinishedCount() {
		return level;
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
		return description;
	}

	public int getMedalState() {
		return wisdom;
	}

	public int getUnfinishedCount() {
		return experience;
	}

	public String getTaskName() {
		return name;
	}

	public String getCount() {
		return String.valueOf(luck);
	}

	public int getReceivableCount() {
		return maxHp;
	}

	public String getDayText() {
		return avatar;
	}

	public String getGiftText() {
		return signature;
	}
}
