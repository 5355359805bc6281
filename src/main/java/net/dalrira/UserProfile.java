package net.dalrira;

import java.io.Serializable;

/**
 * This is a serializable bean of profile strings stored as given, with nothing parsed. sex and
 * province can be set but not read back here.
 */
public class UserProfile implements Serializable{

	private String id;
	private String nick;
	private String sex;
	private String birthday;// 生日
	private String city;// 城市
	private String province;// 所在地
	private String signature;// 个性签名
	private String hometown;// 家乡
	private String company;// 工作所在公司
	private String school;// 学校
	private String job;// 工作
	private String hobby;// 兴趣
	private String mood;// 心情

	private String avatar;
	private String photo;
	private String bigPhoto;
	private String cover;

	/**
	 * Every field starts null and vip false.
	 */
	public UserProfile() {
		super();
	}

	private String medal;
	private String rank;
	private String level;
	private String score;
	private String phone;
	private String email;
	private String jid;
	/**
	 * vip is only readable through isVip().
	 */
	private boolean vip;

	/**
	 * This is the only place vip is set, since there is no setter, so vip is fixed at
	 * construction.
	 */
	public UserProfile(String jid, boolean vip) {
		super();
		this.jid = jid;
		this.vip = vip;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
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

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSignature() {
		return signature;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getHometown() {
		return hometown;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCompany() {
		return company;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public String getSchool() {
		return school;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getJob() {
		return job;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getHobby() {
		return hobby;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getMood() {
		return mood;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}

	public String getPhoto() {
		return photo;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getBigPhoto() {
		return bigPhoto;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getCover() {
		return cover;
	}

	public void setBigPhoto(String bigPhoto) {
		this.bigPhoto = bigPhoto;
	}

	public String getMedal() {
		return medal;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getRank() {
		return rank;
	}

	public void setMedal(String medal) {
		this.medal = medal;
	}

	public String getLevel() {
		return level;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getScore() {
		return score;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPhone() {
		return phone;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public boolean isVip() {
		return vip;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
