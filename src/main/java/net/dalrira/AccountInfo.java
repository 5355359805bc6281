/*
 * Carries one user's profile and account data as a serializable bean on top of UserInfo2. Several
 * accessor names share the single username field: setUsername, setAccount, setUid and setUserId
 * all write it, and getUsername, getAccount, getId, getUid, getUserId and getUserName all read it.
 * Many other fields have only a setter or only a getter here, so the getter-only ones return null,
 * 0 or false on a new instance. No serialVersionUID is declared, so adding or removing fields
 * changes the computed default and older serialized copies stop reading back.
 */
package net.dalrira;

import java.io.Serializable;

public class AccountInfo extends UserInfo2 implements Serializable {

	/**
	 * age, zodiac, shenLevel and fameLevel are public with no accessor, so they are read and
	 * written directly and no code runs when they change.
	 */
	public String age;
	public String zodiac;
	public String shenLevel;
	public String fameLevel;
	/**
	 * dayCount is public and also read through getDayCount, so both paths see the same value; a
	 * new instance reads 0.
	 */
	public int dayCount;

	/**
	 * baseSliver, sliverStep, baseGlamour, glamourStep, sliverCap and glamourCap have getters but
	 * no setter here, so a new instance reports 0 for each.
	 */
	private int baseSliver;
	private int sliverStep;
	private int baseGlamour;
	private int glamourStep;
	/**
	 * Backing field for every account-identity accessor: getAccount, getId, getUid, getUserId and
	 * getUserName read it, and setAccount, setUid and setUserId overwrite it.
	 */
	private String username;
	private int sliverCap;
	private int glamourCap;
	private String jid;
	private String vipLevel;
	private String sex;
	private String avatar;
	private String distance;
	private String vauthed;
	private boolean vip;
	private int status;
	private String token;
	private String hallOfFame;
	private int starLevel;
	/**
	 * vipPercent and vipReceived are getter-only, so they read 0 and false on a new instance.
	 */
	private int vipPercent;
	private boolean vipReceived;
	private String scene;
	private boolean favour;
	private String popularity;
	private String brother;
	private String orgName;
	private int charmLevel;
	private int goddessLevel;
	private int areaCharmLevel;
	private int areaGoddessLevel;
	private boolean flowerBallOwner;
	private boolean busy;
	private boolean undisturbed;
	/**
	 * extraRate, sliverBonus and ballCount are getter-only too, so each reads 0 on a new instance.
	 */
	private int extraRate;
	private int sliverBonus;
	private int ballCount;
	private String password;
	private String customName;
	private int loginType;
	private String state;
	private boolean fast;
	private String matchType;
	private FlowerBall flowerBall;
	private int appointmentType;
	private String photo;
	private String signature;
	private String postscript;
	private String isFriend;
	private String desk;

	public AccountInfo() {
	}

	public int getDayCount() {
		return dayCount;
	}

	public int getBaseSliver() {
		return baseSliver;
	}

	public int getSliverStep() {
		return sliverStep;
	}

	public int getBaseGlamour() {
		return baseGlamour;
	}

	public int getGlamourStep() {
		return glamourStep;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getSliverCap() {
		return sliverCap;
	}

	public int getGlamourCap() {
		return glamourCap;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setVauthed(String vauthed) {
		this.vauthed = vauthed;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public void setStatus(int status) {
		this.status = status;
	}


	public String getToken() {
		return token;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public int getVipPercent() {
		return vipPercent;
	}

	public boolean isVipReceived() {
		return vipReceived;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}

	public void setFavour(boolean favour) {
		this.favour = favour;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public void setBrother(String brother) {
		this.brother = brother;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setCharmLevel(int charmLevel) {
		this.charmLevel = charmLevel;
	}

	public void setGoddessLevel(int goddessLevel) {
		this.goddessLevel = goddessLevel;
	}

	public void setAreaCharmLevel(int areaCharmLevel) {
		this.areaCharmLevel = areaCharmLevel;
	}

	public void setAreaGoddessLevel(int areaGoddessLevel) {
		this.areaGoddessLevel = areaGoddessLevel;
	}

	public void setFlowerBallOwner(boolean flowerBallOwner) {
		this.flowerBallOwner = flowerBallOwner;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public void setUndisturbed(boolean undisturbed) {
		this.undisturbed = undisturbed;
	}

	public int getExtraRate() {
		return extraRate;
	}

	public int getSliverBonus() {
		return sliverBonus;
	}

	public int getBallCount() {
		return ballCount;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setFast(boolean fast) {
		this.fast = fast;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	public void setFlowerBall(FlowerBall flowerBall) {
		this.flowerBall = flowerBall;
	}

	public void setAppointmentType(int appointmentType) {
		this.appointmentType = appointmentType;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}

	public void setDesk(String desk) {
		this.desk = desk;
	}

	/**
	 * These come with getters, but only accountName and bindAccount also have setters here; the
	 * rest return null, 0 or false on a new instance.
	 */
	private boolean accountId;
	private String accountName;
	private int accountType;
	private String address;
	private String bindAccount;
	private String myInfo;
	private String school;
	private String user;

	/**
	 * Returns the same value as getUsername; it is an alias of one field, not a separate account
	 * value.
	 */
	public String getAccount() {
		return username;
	}

	public boolean getAccountId() {
		return accountId;
	}

	public String getAccountName() {
		return accountName;
	}

	public int getAccountType() {
		return accountType;
	}

	public String getAddress() {
		return address;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBindAccount() {
		return bindAccount;
	}

	/**
	 * getId also returns username, not a separate id field.
	 */
	public String getId() {
		return username;
	}

	public String getJid() {
		return jid;
	}

	public int getLoginType() {
		return loginType;
	}

	public String getMyInfo() {
		return myInfo;
	}

	public String getPassword() {
		return password;
	}

	public String getSchool() {
		return school;
	}


	public String getUid() {
		return username;
	}

	public String getUser() {
		return user;
	}

	public String getUserId() {
		return username;
	}

	public String getUserName() {
		return username;
	}

	/**
	 * Example: setAccount("a1") then setUid("u1") leaves getAccount() returning "u1", since both
	 * write username.
	 */
	public void setAccount(String account) {
		this.username = account;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setBindAccount(String bindAccount) {
		this.bindAccount = bindAccount;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.username = uid;
	}

	/**
	 * Also writes username, so whichever of the four username setters ran last decides what every
	 * identity getter returns.
	 */
	public void setUserId(String userId) {
		this.username = userId;
	}
}
