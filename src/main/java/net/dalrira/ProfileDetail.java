/*
 * Holds one user's profile text (school, hobby, mobile, motto, company, job, degree, grade)
 * alongside message fields: a sender jid, nick names, a message id, a code and content. Every
 * field is a plain String; some are only written through setters and others only read through
 * getters.
 */
package net.dalrira;

import java.io.Serializable;

public class ProfileDetail implements Serializable {

	private String fromJid;
	private String school;
	private String nickName;
	private String nick;
	private String messageId;
	private String hobby;
	private String mobile;
	private String motto;
	private String company;
	private String job;
	private String degree;
	private String grade;

	public ProfileDetail() {
	}

	/**
	 * fromJid, nickName, nick, code and content have getters but no setters here, so in a freshly
	 * constructed instance they return null.
	 */
	public String getFromJid() {
		return fromJid;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNick() {
		return nick;
	}

	/**
	 * The message id is written here but never read back by this class.
	 */
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMotto(String motto) {
		this.motto = motto;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	/**
	 * Declared after the methods; neither field has an initializer, so both start null.
	 */
	private String code;
	private String content;

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}
}
