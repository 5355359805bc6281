/*
 * Serializable list entry of six strings (type, title, body, url, remark and extra), with a second
 * set of getters that expose four of them under other names.
 */
package net.dalrira;

import java.io.Serializable;

public class ListItem implements Serializable  {


    private String extra;
    private String type;
    private String title;
    private String body;
    private String url;
    /**
     * remark has a setter but no getter in this file.
     */
    private String remark;

    public ListItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

	/**
	 * Returns title. This getter and the next three read the same fields as the plain getters:
	 * title, body, type and url back getGiftType, getGold, getYuanbao and getGiftUrl. A setTitle
	 * call therefore also changes getGiftType.
	 */
	public String getGiftType() {
		return title;
	}

	public String getGold() {
		return body;
	}

	public String getYuanbao() {
		return type;
	}

	public String getGiftUrl() {
		return url;
	}
}
