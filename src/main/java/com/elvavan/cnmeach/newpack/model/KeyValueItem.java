/*
 * Serializable holder of a string key and value, a long count that starts at 0, and sender and
 * receiver strings.
 */
package com.elvavan.cnmeach.newpack.model;

import java.io.Serializable;

public class KeyValueItem implements Serializable {
    private String key;
    private String value;
    private long count;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

	/**
	 * sender and receiver can be set, but this class offers no getter for them.
	 */
	private String sender;
	private String receiver;

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
