/*
 * Describes a gift: id, name, caption, description, picture, link, base price, currency and cost
 * type, plus message, voice and account text. Only jid and notice have setters. getPrice ignores
 * its user argument and returns the base price.
 */
package net.dalrira;

import java.io.Serializable;

public class GiftInfo implements Serializable {

	/**
	 * Static, so every GiftInfo in the process shares one value, and it is not part of any
	 * instance's serialized form.
	 */
	public static String currencyJindou;

	private String id;
	private boolean notice;
	/**
	 * getBasePrice and getPrice both return this text unchanged.
	 */
	private String basePrice;
	private String currency;
	private boolean editable;
	private String jid;
	private String username;
	private String password;
	private String picture;
	private String message;
	private String voiceLength;
	private String costType;
	private String accessToken;
	private String link;
	private String name;
	private String caption;
	private String description;

	public GiftInfo() {
	}

	public String getId() {
		return id;
	}

	public boolean isNotice() {
		return notice;
	}

	public void setNotice(boolean notice) {
		this.notice = notice;
	}

	public String getBasePrice() {
		return basePrice;
	}

	public String getCurrency() {
		return currency;
	}

	public boolean isEditable() {
		return editable;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getPicture() {
		return picture;
	}

	public String getMessage() {
		return message;
	}

	public String getVoiceLength() {
		return voiceLength;
	}

	public String getCostType() {
		return costType;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public String getCaption() {
		return caption;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The price the given user pays for this gift; a gift has one price for everyone.
	 */
	public String getPrice(UserInfo2 user) {
		return basePrice;
	}
}
