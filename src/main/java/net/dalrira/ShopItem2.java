package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopItem2 implements Serializable {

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

	public ShopItem2(String arg0, String arg1, String arg2, String arg3, String arg4) {
		// CTOR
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
}
