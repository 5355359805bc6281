/*
 * Holds one prop, filled by its setters and read through its getters. Most prop setters write into
 * a field whose getter carries a wallet name, so reading a value means calling the getter of the
 * field it landed in; a setter and a getter with matching names often touch different fields.
 * Several setters share one field, so the last call wins. The long time setters narrow their
 * values to int.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A prop (mall item or owned prop) as the props readers fill it and the props screens read it:
 * the prop code (props) is bankCardNo, its name holderName, the icon file id phone, the html
 * description avatar, the money type memo, the gold price idNo, the jindou price signature, the
 * rmb price city, the buyers count points, the duration (seconds) balance, start / end time
 * frozenAmount / totalAmount, the props type unionId, the request id key.
 */
public class WalletInfo implements Serializable {

	public static final String CURRENCY_RMB = "currency_rmb";

	private String bankCardNo;
	private String code;
	private String holderName;
	private String signature;
	private String unionId;
	private String idNo;
	private String phone;
	private String memo;
	private int totalAmount;
	private int balance;
	private int level;
	private String openId;
	private int frozenAmount;
	private String avatar;
	private String props;
	private long duration;
	private String id;
	private String name;
	private int follows;
	private String nickname;
	private String jindou;
	private String gold;
	private String rmb;
	private String dollar;
	private int save;
	private long startTime;
	private long endTime;
	private boolean forever;
	private String points;
	private String token;
	private String propType;
	private String key;
	private boolean certified;
	private boolean verified;
	private String type;
	private String city;
	private long lastTime;
	private String typeName;
	private String propName;
	private String description;
	private int saleCount;
	private int index;
	private int groupIndex;
	private String vipGold;
	private String itunesId;
	private boolean effective;

	public WalletInfo() {
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	/**
	 * Returns bankCardNo, not the code field: the prop code as setProps or setPropId stored it,
	 * the same value getBankCardNo gives.
	 */
	public String getCode() {
		return bankCardNo;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getSignature() {
		return signature;
	}

	/** The prop's type (VIP, SUBSCRIBE ...): the mall's list sets it as setType, one's own props as setPropsType. */
	public String getUnionId() {
		return type;
	}

	public String getIdNo() {
		return idNo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMemo() {
		return memo;
	}

	public int getTotalAmount() {
		return totalAmount;
	}

	public int getBalance() {
		return balance;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getOpenId() {
		return openId;
	}

	public int getFrozenAmount() {
		return frozenAmount;
	}

	public String getAvatar() {
		return avatar;
	}

	/**
	 * Writes bankCardNo, as setPropId and setBankCardNo do; whichever of the three runs last
	 * decides what getCode and getBankCardNo return.
	 */
	public void setProps(String props) {
		this.bankCardNo = props;
	}

	public void setPropsName(String propsName) {
		this.holderName = propsName;
	}

	/**
	 * Narrowed to int and kept in balance: 2592000 seconds (thirty days) reads back unchanged from
	 * getBalance, while a value above 2147483647 keeps only its low 32 bits and reads back
	 * changed.
	 */
	public void setDuration(long duration) {
		this.balance = (int) duration;
	}

	/**
	 * Kept in points and read through getPoints.
	 */
	public void setPeople(String people) {
		this.points = people;
	}

	public void setPropId(String propId) {
		this.bankCardNo = propId;
	}

	/**
	 * Kept in key and read through getKey; the id field and getName are left as they were.
	 */
	public void setId(String id) {
		this.key = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getFollows() {
		return follows;
	}

	public void setFollows(int follows) {
		this.follows = follows;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * The prices go to wallet-named fields: jindou to signature, gold to idNo and rmb to city,
	 * read back by getSignature, getIdNo and getCity.
	 */
	public void setJindou(String jindou) {
		this.signature = jindou;
	}

	public void setGold(String gold) {
		this.idNo = gold;
	}

	public void setRmb(String rmb) {
		this.city = rmb;
	}

	public void setDollar(String dollar) {
		this.dollar = dollar;
	}

	public void setSave(int save) {
		this.save = save;
	}

	/**
	 * Kept in memo and read by getMemo.
	 */
	public void setMoneyType(String moneyType) {
		this.memo = moneyType;
	}

	/**
	 * Narrowed to int into frozenAmount, as setEndTime does into totalAmount; a value inside int
	 * range, such as 3600, reads back unchanged.
	 */
	public void setStartTime(long startTime) {
		this.frozenAmount = (int) startTime;
	}

	public void setEndTime(long endTime) {
		this.totalAmount = (int) endTime;
	}

	public void setForever(boolean forever) {
		this.forever = forever;
	}

	public String getPoints() {
		return points;
	}

	public String getToken() {
		return token;
	}

	public void setPropType(String propType) {
		this.propType = propType;
	}

	public String getKey() {
		return key;
	}

	public boolean isCertified() {
		return certified;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public String getType() {
		return type;
	}

	/**
	 * type is shared: setType and setPropsType both write it, and getType and getUnionId both
	 * return it.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getCity() {
		return city;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setPropName(String propName) {
		this.holderName = propName; // the prop's name, as setPropsName: the screens read getHolderName
	}

	/**
	 * The icon file id lands in phone and is read by getPhone.
	 */
	public void setFileId(String fileId) {
		this.phone = fileId;
	}

	/**
	 * The html description lands in avatar and is read by getAvatar.
	 */
	public void setDescription(String description) {
		this.avatar = description;
	}

	public void setSaleCount(int saleCount) {
		this.saleCount = saleCount;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}

	public void setVipGold(String vipGold) {
		this.vipGold = vipGold;
	}

	public void setItunesId(String itunesId) {
		this.itunesId = itunesId;
	}

	public void setPropsType(String propsType) {
		this.type = propsType;
	}

	public void setEffective(boolean effective) {
		this.effective = effective;
	}

	/**
	 * Kept in lastTime as given, without narrowing, and read by getLastTime.
	 */
	public void setBuyTime(long buyTime) {
		this.lastTime = buyTime;
	}
}
