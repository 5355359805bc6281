/*
 * Serializable order record. It holds contact details, title, content, image, code, date and time,
 * price, count, status and a link, plus a block of wedding fields: husband and wife ids, names and
 * avatars, a role, start and end times and two status strings. Nearly every field is written
 * through a setter with no matching getter; the exceptions are status and weddingState.
 */
package net.dalrira;

import java.io.Serializable;

public class OrderInfo implements Serializable{

    private String title;
    private String content;
    private String image;
    private String code;
    private String date;
    private String time;
    private String phone;
    private String name;

    private String address;
    private String email;
    private String remark;
    /**
     * Ints that default to 0. status is the only field here with both a getter and a setter.
     */
    private int price;
    private int count;
    private int status;
    private String link;

    /**
     * The empty constructor leaves every String null and every int 0.
     */
    public OrderInfo(){}

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setCode(String code){
        this.code = code;
    }

    public void setName(String name){this.name = name;}

    public void setAddress(String address){this.address = address;}

    public void setPhone(String phone){this.phone = phone;}

    public void setEmail(String email){this.email = email;}

    public void setRemark(String remark){this.remark = remark;}

    public void setTitle(String title){this.title = title;}

    public void setContent(String content){this.content = content;}

    public void setImage(String image){this.image = image;}

    public void setLink(String link){this.link = link;}

    public void setDate(String date){this.date = date;}

    public void setTime(String time){this.time = time;}

    public void setCount(int count){this.count = count;}

	/**
	 * weddingState can only be read, so it stays null unless deserialization restores it.
	 * weddingStatus is a separate field, written by setWeddingStatus, and writing it does not
	 * touch weddingState.
	 */
	private String weddingState;
	private String endTime;
	private String husbandAvatar;
	private String husbandId;
	private String husbandName;
	private String role;
	/**
	 * Stored as plain Strings, separate from the date and time fields above; no parsing or
	 * ordering check happens here.
	 */
	private String startTime;
	private String weddingId;
	private String weddingStatus;
	private String wifeAvatar;
	private String wifeId;
	private String wifeName;

	public String getWeddingState() {
		return weddingState;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setHusbandAvatar(String husbandAvatar) {
		this.husbandAvatar = husbandAvatar;
	}

	public void setHusbandId(String husbandId) {
		this.husbandId = husbandId;
	}

	public void setHusbandName(String husbandName) {
		this.husbandName = husbandName;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setWeddingId(String weddingId) {
		this.weddingId = weddingId;
	}

	public void setWeddingStatus(String weddingStatus) {
		this.weddingStatus = weddingStatus;
	}

	public void setWifeAvatar(String wifeAvatar) {
		this.wifeAvatar = wifeAvatar;
	}

	public void setWifeId(String wifeId) {
		this.wifeId = wifeId;
	}

	public void setWifeName(String wifeName) {
		this.wifeName = wifeName;
	}
}
