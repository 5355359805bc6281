/*
 * Serializable answer in a truth game: content and question id go in through setters, while answer
 * and message id are read through getters and have no setters here.
 */
package net.dalrira;

import java.io.Serializable;

public class TrueWordAnswer implements Serializable {

	private String content;
	private String questionId;
	private String answer;
	private String msgId;

	public TrueWordAnswer() {
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getAnswer() {
		return answer;
	}

	public String getMsgId() {
		return msgId;
	}
}
