/*
 * Holds one dating profile as plain strings: identity, place, birthday and background fields, the
 * person's own traits and the traits wished for in a partner. Every field starts as an empty
 * string, so a getter returns "" rather than null until its setter runs, unless a caller passes
 * null to that setter. Many traits have two or three accessor names that read and write one shared
 * field, so a value set under one name is seen under the others. The class is Serializable, so a
 * whole profile can be put into an Intent extra or a Bundle.
 */
package com.elvavan.cnmeach.dating.model;

import java.io.Serializable;

public class DatingInfo implements Serializable {
	/**
	 * The "" defaults keep getters from returning null for a profile that is only partly filled.
	 */
	private String id="";
	private String nickname="";
	private String avatar="";
	private String city="";
	private String province = "";
	private String birthday = "";
	private String gender = "";
	private String job = "";
	private String education = "";
	private String income = "";
	/**
	 * Age and height are held as text, so nothing here parses them or checks their range.
	 */
	private String age = "";
	private String height = "";
	// Own traits and wished partner traits, in the server's self and partner elements; some
	// screens name them bodySize, nature, charmPart, foodTaste and expect*.
	private String bodyType = "";
	private String wearStyle = "";
	private String character = "";
	private String taste = "";
	/**
	 * These partner fields mirror the own-trait fields above, and the expect* accessors further
	 * down reach these same fields.
	 */
	private String partnerHeight = "";
	private String partnerBodyType = "";
	private String partnerWearStyle = "";
	private String partnerCharacter = "";
	private String partnerTaste = "";


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getHeight() {
		return height;
	}

	/**
	 * setSelfHeight writes the same field as setHeight, so whichever of the two runs last wins.
	 */
	public void setSelfHeight(String height) {
		this.height = height;
	}

	public String getBodyType() {
		return bodyType;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	/**
	 * getBodySize and setBodySize are a second name for bodyType, and setSelfBodyType is a third,
	 * so all of them share one value.
	 */
	public String getBodySize() {
		return bodyType;
	}

	public void setBodySize(String bodyType) {
		this.bodyType = bodyType;
	}

	public void setSelfBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public String getWearStyle() {
		return wearStyle;
	}

	public void setWearStyle(String wearStyle) {
		this.wearStyle = wearStyle;
	}

	/**
	 * The charm-part accessors read and write wearStyle, the same field as getWearStyle and
	 * setWearStyle.
	 */
	public String getCharmPart() {
		return wearStyle;
	}

	public void setCharmPart(String wearStyle) {
		this.wearStyle = wearStyle;
	}

	/**
	 * setSelfWareStyle also writes wearStyle, which makes it a third setter for that field.
	 */
	public void setSelfWareStyle(String wearStyle) {
		this.wearStyle = wearStyle;
	}

	public String getCharacter() {
		return character;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

	/**
	 * getNature, setNature and setSelfCharacter all use the character field.
	 */
	public String getNature() {
		return character;
	}

	public void setNature(String character) {
		this.character = character;
	}

	public void setSelfCharacter(String character) {
		this.character = character;
	}

	public String getTaste() {
		return taste;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

	/**
	 * getFoodTaste, setFoodTaste and setSelfTaste all use the taste field.
	 */
	public String getFoodTaste() {
		return taste;
	}

	public void setFoodTaste(String taste) {
		this.taste = taste;
	}

	public void setSelfTaste(String taste) {
		this.taste = taste;
	}

	public String getPartnerHeight() {
		return partnerHeight;
	}

	public void setPartnerHeight(String partnerHeight) {
		this.partnerHeight = partnerHeight;
	}

	/**
	 * The expect-height accessors share partnerHeight with getPartnerHeight and setPartnerHeight.
	 */
	public String getExpectHeight() {
		return partnerHeight;
	}

	public void setExpectHeight(String partnerHeight) {
		this.partnerHeight = partnerHeight;
	}

	public String getPartnerBodyType() {
		return partnerBodyType;
	}

	public void setPartnerBodyType(String partnerBodyType) {
		this.partnerBodyType = partnerBodyType;
	}

	/**
	 * The expect-body-size accessors share partnerBodyType with the partner body-type accessors.
	 */
	public String getExpectBodySize() {
		return partnerBodyType;
	}

	public void setExpectBodySize(String partnerBodyType) {
		this.partnerBodyType = partnerBodyType;
	}

	public String getPartnerWearStyle() {
		return partnerWearStyle;
	}

	public void setPartnerWearStyle(String partnerWearStyle) {
		this.partnerWearStyle = partnerWearStyle;
	}

	/**
	 * The expect-charm-part accessors share partnerWearStyle with the partner wear-style
	 * accessors.
	 */
	public String getExpectCharmPart() {
		return partnerWearStyle;
	}

	public void setExpectCharmPart(String partnerWearStyle) {
		this.partnerWearStyle = partnerWearStyle;
	}

	public String getPartnerCharacter() {
		return partnerCharacter;
	}

	public void setPartnerCharacter(String partnerCharacter) {
		this.partnerCharacter = partnerCharacter;
	}

	/**
	 * The expect-nature accessors share partnerCharacter with the partner character accessors.
	 */
	public String getExpectNature() {
		return partnerCharacter;
	}

	public void setExpectNature(String partnerCharacter) {
		this.partnerCharacter = partnerCharacter;
	}

	public String getPartnerTaste() {
		return partnerTaste;
	}

	public void setPartnerTaste(String partnerTaste) {
		this.partnerTaste = partnerTaste;
	}

	/**
	 * The expect-food-taste accessors share partnerTaste with the partner taste accessors.
	 */
	public String getExpectFoodTaste() {
		return partnerTaste;
	}

	public void setExpectFoodTaste(String partnerTaste) {
		this.partnerTaste = partnerTaste;
	}

	/**
	 * setPartnerWareStyle is a third setter for partnerWearStyle, so a call to it replaces
	 * whatever setPartnerWearStyle or setExpectCharmPart stored.
	 */
	public void setPartnerWareStyle(String partnerWearStyle) {
		this.partnerWearStyle = partnerWearStyle;
	}

}
