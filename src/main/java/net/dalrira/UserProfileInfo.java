/*
 * Serializable bean for a profile or store entry that pairs string constants with string fields,
 * each set or read through a plain accessor. The constants are fixed values; nothing in the class
 * reads them or checks itemType or type against them. Every value, including price, gold and rmb,
 * is kept as a string, so arithmetic on them needs parsing first.
 */
package net.dalrira;

import java.io.Serializable;

public class UserProfileInfo implements Serializable {

	/**
	 * The ITEM_TYPE_ and TYPE_ prefixes split these into two groups, and each value is the
	 * lowercase form of its constant's name.
	 */
	public static final String ITEM_TYPE_SHOP = "item_type_shop";
	public static final String ITEM_TYPE_VIP_SHOP = "item_type_vip_shop";
	public static final String ITEM_TYPE_VIP_STATE = "item_type_vip_state";
	public static final String ITEM_TYPE_DATING = "item_type_dating";
	public static final String TYPE_VIP = "type_vip";
	public static final String TYPE_KICKOUT = "type_kickout";
	public static final String TYPE_ADVERTISE = "type_advertise";
	public static final String TYPE_SUBSCRIBE = "type_subscribe";
	public static final String TYPE_RECHARGE = "type_recharge";

	/**
	 * Getters return fields as stored, which is null for any field never set.
	 */
	private String subtitle;
	private String url;
	private String reason;
	private String itemType;
	private String icon;
	private String summary;
	private String type;
	private String code;
	/**
	 * Kept as a string with no enforced format, and nothing here compares it with the current
	 * time.
	 */
	private String expireTime;
	private String extra;
	private String title;
	private String remark;
	private String avatarUrl;
	private String userId;
	private String email;
	private String phone;
	private String price;
	private String name;
	/**
	 * gold and rmb are strings too, so values such as "10" and "10.00" stay distinct and compare
	 * unequal.
	 */
	private String gold;
	private String rmb;
	private String id;
	private String note;

	public UserProfileInfo() {
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getUserId() {
		return userId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setRmb(String rmb) {
		this.rmb = rmb;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
