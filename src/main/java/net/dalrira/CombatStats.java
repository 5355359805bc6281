/*
 * Holds combat values for serialization. Attack, defense, hp, mp, speed, crit and remark are
 * strings with matching getters and setters. The two identity strings are written under other
 * names than the ones they are read under.
 */
package net.dalrira;

import java.io.Serializable;

public class CombatStats implements Serializable {

	private String token;
	private String attack;
	private String defense;
	private String username;
	private String remark;
	private String hp;
	private String mp;
	private String speed;
	private String crit;

	public CombatStats() {
	}

	public String getToken() {
		return token;
	}

	public String getAttack() {
		return attack;
	}

	public void setAttack(String attack) {
		this.attack = attack;
	}

	public String getDefense() {
		return defense;
	}

	public void setDefense(String defense) {
		this.defense = defense;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Stores the account in token: setAccount("a1") makes getToken() return "a1".
	 */
	public void setAccount(String account) {
		this.token = account;
	}

	/**
	 * Stores the jid in username, the field that getUsername reads.
	 */
	public void setJid(String jid) {
		this.username = jid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getHp() {
		return hp;
	}

	public void setHp(String hp) {
		this.hp = hp;
	}

	public String getMp() {
		return mp;
	}

	public void setMp(String mp) {
		this.mp = mp;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getCrit() {
		return crit;
	}

	public void setCrit(String crit) {
		this.crit = crit;
	}
}
