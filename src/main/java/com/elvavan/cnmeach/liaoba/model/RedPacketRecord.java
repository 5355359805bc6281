/*
 * Holds one red-packet record for serialization. HongBaoDetailAdapter reads its time, currency,
 * amount text, user id, nick and avatar to fill a row. Packet id, sender id, title, remark, count
 * and remaining have only setters.
 */
package com.elvavan.cnmeach.liaoba.model;

import java.io.Serializable;

public class RedPacketRecord implements Serializable {

	private String userId;
	private String senderId;
	private String packetId;
	private String title;
	private String remark;
	private String currency;// 红包类型："jindou" 或 "gold"
	private String amountText;
    private String nick;
    private String avatarUrl;
	/**
	 * HongBaoDetailAdapter multiplies this value by 1000 before formatting it as a date.
	 */
	private long time;
	private int remaining;
	private int count;

	public RedPacketRecord() {
	}

	public void setPacketId(String packetId) {
		this.packetId = packetId;
	}

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * In mode 0 the adapter compares this value with the current user's id to show the luck
     * marker.
     */
    public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * The adapter appends a currency unit to this text, so it should hold only the amount.
	 */
	public String getAmountText() {
		return amountText;
	}

	public void setAmountText(String amountText) {
		this.amountText = amountText;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
