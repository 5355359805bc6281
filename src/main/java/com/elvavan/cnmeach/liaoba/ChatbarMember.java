/*
 * Serializable profile record for a chat bar member. Personal details such as location, body
 * measurements, job and education are all kept as strings and exposed through plain getters and
 * setters; level is the only numeric field. hobby and the three extra slots start as empty strings
 * rather than null, so reading them right after construction needs no null check; every other
 * string starts null.
 */
package com.elvavan.cnmeach.liaoba;

import java.io.Serializable;

public class ChatbarMember implements Serializable {

	private String userId;
	private String nickName;
	private String signature;
	private String city;
	private String province;
	/**
	 * Age, like height and weight, is stored as text, so any arithmetic needs parsing by the
	 * caller.
	 */
	private String age;
	private String pictureUrl;
	private String sex;
	private String birthday;
	private String height;
	private String weight;
	private String job;
	private String income;
	private String education;
	private String marriage;

	/**
	 * 个人介绍
	 */
	private String intro;

	/**
	 * 所在公司
	 */
	private String company;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 撩霸等级
	 */
	private int level;

	/**
	 * 撩霸头衔
	 */
	private  String title;
	/**
	 * The setters for hobby and the extra slots store whatever they receive, so passing null
	 * replaces the empty-string default.
	 */
	private String hobby = "";
	private String location;
	private String school;

	private String extraOne = "";
	private String extraTwo = "";
	private String extraThree = "";

	/**
	 * Leaves every field at its declared default, so only hobby and the three extra slots are
	 * non-null on a fresh instance.
	 */
	public ChatbarMember() {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSignature(String signature) {
		this.signature = signature;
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

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getExtraOne() {
		return extraOne;
	}

	public void setExtraOne(String extraOne) {
		this.extraOne = extraOne;
	}

	public String getExtraTwo() {
		return extraTwo;
	}

	public void setExtraTwo(String extraTwo) {
		this.extraTwo = extraTwo;
	}

	public String getExtraThree() {
		return extraThree;
	}

	public void setExtraThree(String extraThree) {
		this.extraThree = extraThree;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns 0 when setLevel has never been called.
	 */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
