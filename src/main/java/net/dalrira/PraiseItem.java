/*
 * Records one praise entry: an id, a count, a hall-of-fame value, text content and a dateline held
 * as a long.
 */
package net.dalrira;

import java.io.Serializable;

public class PraiseItem implements Serializable {

	private String id;
	/**
	 * The count is kept as the text passed in, not as a number.
	 */
	private String count;
	private String hallOfFame;
	private long dateline;
	private String content;

	public PraiseItem() {
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public void setDateline(long dateline) {
		this.dateline = dateline;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
