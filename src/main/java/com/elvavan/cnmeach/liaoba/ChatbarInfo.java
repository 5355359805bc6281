/*
 * Serializable holder for one chat bar's details, filled through setters and read through getters.
 * getName and getHostJid return the topic and creator under other names, and getNoticeText returns
 * the same notice as getNotice. Because it is Serializable, it can be placed in Intent extras or
 * bundles.
 */
package com.elvavan.cnmeach.liaoba;

import java.io.Serializable;

public class ChatbarInfo implements Serializable{


	/**
	 * Every field starts as null, 0 or false after construction, and no setter checks or
	 * transforms its value.
	 */
	private String barId;
	private String creator;
	private String description;
	private String topic;
	private String tagId;
	private String tagName;
	private String logo;
	private String hot;
	private String label;
	/**
	 * Stays false until setSystem is called; the getter uses the boolean naming isSystem().
	 */
	private boolean isSystem;
	/**
	 * The int fields default to 0, so an unset capacity or online count reads as 0.
	 */
	private int maxMembers;
	private int curOnlinePersons;
	/**
	 * Both getNotice and getNoticeText return this field.
	 */
	private String notice;
	private String famousLevel;
	private String vauth;
	private String vip;
	private String avatar;
	private String background;
	public String getBarId() {
		return barId;
	}
	public void setBarId(String barId) {
		this.barId = barId;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTopic() {
		return topic;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public String getTagId() {
		return tagId;
	}
	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getHot() {
		return hot;
	}
	public void setHot(String hot) {
		this.hot = hot;
	}
	public boolean isSystem() {
		return isSystem;
	}
	public void setSystem(boolean isSystem) {
		this.isSystem = isSystem;
	}
	public void setMaxMembers(int maxMembers) {
		this.maxMembers = maxMembers;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setCurOnlinePersons(int curOnlinePersons) {
		this.curOnlinePersons = curOnlinePersons;
	}
	
	public String getNotice() {
		return notice;
	}
	/**
	 * The bar's name is its topic.
	 */
	public String getName() {
		return topic;
	}
	public String getNoticeText() {
		return notice;
	}
	/**
	 * The host of a bar is the user who created it.
	 */
	public String getHostJid() {
		return creator;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getFamousLevel() {
		return famousLevel;
	}
	public void setFamousLevel(String famouslevel) {
		this.famousLevel = famouslevel;
	}
	public String getVauth() {
		return vauth;
	}
	public void setVauth(String vauth) {
		this.vauth = vauth;
	}
	public void setVip(String vip){
		this.vip = vip;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public int getCurOnlinePersons() {
		return curOnlinePersons;
	}
	public void setBackground(String background) {
		this.background = background;
	}

	@Override
	public String toString() {
		// Null string fields print as the text null inside the quotes; description and background
		// are not included in the output.
		return "Chatbar{" +
				"barId='" + barId + '\'' +
				", creator='" + creator + '\'' +
				", topic='" + topic + '\'' +
				", tagId='" + tagId + '\'' +
				", tagName='" + tagName + '\'' +
				", logo='" + logo + '\'' +
				", hot='" + hot + '\'' +
				", label='" + label + '\'' +
				", isSysten=" + isSystem +
				", maxMembers=" + maxMembers +
				", curOnlinePersons=" + curOnlinePersons +
				", notice='" + notice + '\'' +
				", famouslevel='" + famousLevel + '\'' +
				", vauth='" + vauth + '\'' +
				", vip='" + vip + '\'' +
				", avatar='" + avatar + '\'' +
				'}';
	}
}
