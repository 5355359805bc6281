/*
 * Serializable truth-game question: content and target jid are set, question and defenser are
 * read, and none of the four has both a getter and a setter.
 */
package net.dalrira;

import java.io.Serializable;

public class TrueWordAsk implements Serializable {

	private String content;
	private String toJid;
	private String question;
	private String defenser;

	public TrueWordAsk() {
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setToJid(String toJid) {
		this.toJid = toJid;
	}

	public String getQuestion() {
		return question;
	}

	public String getDefenser() {
		return defenser;
	}
}
