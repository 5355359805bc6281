/*
 * Serializable search condition with a keyword that starts as an empty string rather than null and
 * a user id that starts at 0; time and content have setters only.
 */
package net.dalrira;

import java.io.Serializable;

public class SearchCondition implements Serializable {
    private String keyword = "";
    private long userId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return this.userId;
    }

	private long time;
	private String content;

	public void setTime(long time) {
		this.time = time;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
