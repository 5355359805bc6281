/*
 * Serializable record of a skill: picture, name, skid, source avatar, integer price, money and
 * currency types, descriptions and ids, with six fields (pic, name, skid, fromavatar, price,
 * moneytype) having both a getter and a setter.
 */
package net.dalrira;

import java.io.Serializable;

public class SkillInfo implements Serializable {

	private String pic;
	private String name;
	private String skid;
	private String fromavatar;
	private int price;
	private String moneytype;
	private String description;
	private String currencyType;
	private String skillId;
	private String desc;

	public SkillInfo() {
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSkid() {
		return skid;
	}

	public void setSkid(String skid) {
		this.skid = skid;
	}

	public String getFromavatar() {
		return fromavatar;
	}

	/**
	 * setFromAvatar and setFromavatar both write fromavatar, and getFromavatar reads it whichever
	 * one was called.
	 */
	public void setFromAvatar(String fromavatar) {
		this.fromavatar = fromavatar;
	}

	public void setFromavatar(String fromavatar) {
		this.fromavatar = fromavatar;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getMoneytype() {
		return moneytype;
	}

	public void setMoneytype(String moneytype) {
		this.moneytype = moneytype;
	}

	public String getDescription() {
		return description;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setSkillId(String skillId) {
		this.skillId = skillId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * id has no setter here, so getId returns null on a newly constructed object.
	 */
	private String id;

	public String getId() {
		return id;
	}
}
