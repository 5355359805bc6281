/*
 * Serializable bean for membership state filled by ChargeIndexInfoParser: level, expireTime, a
 * banners list, and a vip flag that has a setter but no getter.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class VipInfo implements Serializable { 
	
	private int level;
	
	/**
	 * ChargeIndexInfoParser's fallback for this value is the current time in seconds, not
	 * milliseconds.
	 */
	private long expireTime;
	
	private ArrayList banners;
	
	private boolean vip;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public ArrayList getBanners() {
		return banners;
	}

	public void setBanners(ArrayList banners) {
		this.banners = banners;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}
}
