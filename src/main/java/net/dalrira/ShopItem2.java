/*
 * Serializable shop item record that extends RegionInfo with display data (icon, name, id),
 * original gold and jd prices, free-use counters and text lines. The five-argument constructor
 * fills id, name, price, icon and type; every other field keeps its Java default of null, 0 or
 * false.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopItem2 extends RegionInfo implements Serializable {

	private String icon;
	private String name;
	private String id;
	private String orgGold;
	private long jd;
	private long orgJd;
	private boolean orgUse;
	private boolean goldMoney;
	private int freeCount;
	private ArrayList texts;
	private int leftFree;

	public ShopItem2() {
	}

	/**
	 * Parameter order is id, name, price, icon, type, which differs from the field order; swapping
	 * two of these string arguments still compiles, so check call sites when changing it.
	 */
	public ShopItem2(String id, String name, String price, String icon, String type) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.icon = icon;
		this.type = type;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrgGold() {
		return orgGold;
	}

	public void setOrgGold(String orgGold) {
		this.orgGold = orgGold;
	}

	public void setJd(long jd) {
		this.jd = jd;
	}

	public void setOrgJd(long orgJd) {
		this.orgJd = orgJd;
	}

	public void setOrgUse(boolean orgUse) {
		this.orgUse = orgUse;
	}

	public void setGoldMoney(boolean goldMoney) {
		this.goldMoney = goldMoney;
	}

	public void setFreeCount(int freeCount) {
		this.freeCount = freeCount;
	}

	public void setTexts(ArrayList texts) {
		this.texts = texts;
	}

	public void setLeftFree(int leftFree) {
		this.leftFree = leftFree;
	}

	private int freeTimes;
	private boolean goldCost;
	private long orgPrice;
	private String price;
	private String type;

	public int getFreeTimes() {
		return freeTimes;
	}

	/**
	 * getGoldCost and isGoldCost both read goldCost, so either name gives the same value.
	 */
	public boolean getGoldCost() {
		return goldCost;
	}

	public long getOrgPrice() {
		return orgPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getType() {
		return type;
	}

	public boolean isGoldCost() {
		return goldCost;
	}

	private String key;

	public String getKey() {
		return key;
	}

	public ArrayList getTexts() {
		return texts;
	}
}
