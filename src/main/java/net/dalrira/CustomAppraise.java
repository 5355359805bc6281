/*
 * Holds one appraisal entry whose identity is its sid, since equals and hashCode compare only sid.
 * Several setters write fields under other names: setText writes content, setJid writes userId,
 * setDateline writes the long time, setTime stores a Date in date, and getFlag reads hallOfFame.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

public class CustomAppraise implements Serializable {

	private String id;
	private String content;
	private String name;
	private long time;
	private String hallOfFame;
	private String sid;
	private String userId;
	private String avatar;
	private Date date;
	private String count;
	private int starLevel;

	public CustomAppraise() {
	}

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFlag() {
		return hallOfFame;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Fills date, not time, so getTime keeps returning the long given to setDateline while getDate
	 * returns this Date.
	 */
	public void setTime(Date time) {
		this.date = time;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getUserId() {
		return userId;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Date getDate() {
		return date;
	}

	public void setDateline(long dateline) {
		this.time = dateline;
	}

	public void setText(String text) {
		this.content = text;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setJid(String jid) {
		this.userId = jid;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	/**
	 * One praise record is one sid (AppraiseReceiver removes a deleted one by a copy holding only it).
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Other fields do not count: two records with sid "7" are equal even when their content
		// differs, while a record with a null sid equals only itself.
		return o instanceof CustomAppraise && sid != null && sid.equals(((CustomAppraise) o).sid);
	}

	@Override
	public int hashCode() {
		// The identity hash for a null sid matches equals, which treats such a record as equal
		// only to itself; setting sid later changes the hash, so set it before putting the record
		// in a hash set.
		return sid == null ? System.identityHashCode(this) : sid.hashCode();
	}

}
