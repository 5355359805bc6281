/*
 * Carries a user's profile details as a serializable bean whose setters store values unchanged and
 * whose getters return them unchanged, with no validation.
 */
package net.dalrira;

import java.io.Serializable;

public class UserProfile3 implements Serializable {

	private String name;
	private String email;
	private String address;
	private String nickname;
	/**
	 * A plain int, so it reads 0 until setAge is called, while the string fields read null until
	 * they are set.
	 */
	private int age;
	private String birthday;
	private String hometown;
	private String city;
	private String phone;
	private String remark;

	public UserProfile3() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getBirthday() {
		return birthday;
	}

	/**
	 * Held as a string in whatever format the caller supplies; nothing here parses or checks it.
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getHometown() {
		return hometown;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
