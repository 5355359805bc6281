/*
 * Holds the state of one red packet for serialization. It covers the open flag, totals and
 * remaining count, expiry, the parties, the greeting, the currency and the status, plus a list of
 * items. A second group of fields describes grab results and the sender's display data. Those
 * fields can only be set, because the class gives them no getters. None of the setters check their
 * values.
 */
package com.elvavan.cnmeach.liaoba.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RedPacketDetail implements Serializable {
    private boolean opened;
    private String sessionId;
    private int total;
    private int count;
    private int remaining;
    /**
     * Expiry is kept as a string, so this class does no parsing or comparison.
     */
    private String expireTime;
    private String sender;
    private String receiver;
    private String greeting;
    private String currencyType;
    private String status;
    /**
     * Starts as an empty list, so getItems never returns null unless the object is built another
     * way.
     */
    private ArrayList items = new ArrayList();

    public RedPacketDetail() {

    }

    /**
     * Returns the list itself, so callers that add to it change this object's contents.
     */
    public ArrayList getItems() {
        return items;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

	/**
	 * These nine fields have only setters. They are written here but never read by any method of
	 * this class.
	 */
	private int grabMoney;
	private int grabCount;
	private int packetCount;
	private String body;
	private String senderNick;
	private String senderAvatar;
	private String money;
	private String moneyType;
	private String grabKing;

	public void setGrabMoney(int grabMoney) {
		this.grabMoney = grabMoney;
	}

	public void setGrabCount(int grabCount) {
		this.grabCount = grabCount;
	}

	public void setPacketCount(int packetCount) {
		this.packetCount = packetCount;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setSenderNick(String senderNick) {
		this.senderNick = senderNick;
	}

	public void setSenderAvatar(String senderAvatar) {
		this.senderAvatar = senderAvatar;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public void setGrabKing(String grabKing) {
		this.grabKing = grabKing;
	}
}
