/*
 * Serializable parameter bag of mostly public fields: device and app details, user identity and
 * location, a token and login state, paging values, and a long set of wedding and couple fields.
 * Only verified is private.
 */
package net.dalrira;

import java.io.Serializable;

public class RequestParams implements Serializable {

    public String channel;
    public String deviceId;
    public String imei;

    public String deviceModel;
    public String appVersion;
    public String osVersion;
    public String screenSize;
    public String language;

    public boolean vip;
    public int pageIndex;

    public String userId;
    public String nickname;
    public String city;
    public String province;
    public String district;
    public String token;

    public boolean loggedIn;

    /**
     * This one flag is shared by isVerified, setVerified and setInvited, so whichever setter runs
     * last decides what isVerified returns.
     */
    private boolean verified;

    /**
     * Defaults to 101 unless a caller assigns it.
     */
    public int requestCode=101;


    /**
     * Paging defaults are pageSize 6 with startIndex and endIndex at 0. Nothing here recomputes
     * the indices when pageIndex or pageSize changes.
     */
    public int pageSize = 6;
    public int startIndex = 0;
    public int endIndex = 0;


    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

	/**
	 * Pairs such as husbandAvatar and husAvatar, husbandJid and husJid, or husbandNick and husNick
	 * are separate fields, so writing one leaves the other unchanged.
	 */
	public String wifeJid;
	public String id;
	public String weddingDate;
	public String wifeAvatar;
	public boolean wifeVerified;
	public int status;
	public String wifeNick;
	public String husbandAvatar;
	public String husJid;
	public String husNick;
	public String husAvatar;
	public int husFamily;
	public int wifeFamily;
	public boolean husVerified;
	public String husbandJid;
	public String requestUser;
	public String partnerJid;
	public String marryId;
	public String husbandName;
	public String wifeName;
	public boolean husbandVerified;
	public int husbandFame;
	public int wifeFame;
	public String applicant;
	public String destUser;
	public String dateText;
	public String rank;
	public String levelText;
	public String color;
	public String days;
	public String husbandNick;
	public int weddingType;
	public String level;
	public int index;
	public String indexText;
	/** A listed wedding's "invited" flag, which the hall reads as its verified. */
	public void setInvited(boolean invited) {
		this.verified = invited;
	}
}
