package net.dalrira;

import java.io.Serializable;

public class TweetTruewords implements Serializable {

	private String defenser;
	private String nick;
	private String question;

	public TweetTruewords() {
	}

	public TweetTruewords(String arg0, String arg1, String arg2, String arg3, String arg4) {
		// CTOR
	}

	public String getDefenser() {
		return defenser;
	}

	public String getNick() {
		return nick;
	}

	public String getQuestion() {
		return question;
	}
	public String serialize() {
		// LOGIC
		return null;
	}

	public boolean parse(String arg0) {
		// LOGIC
		return false;
	}
}
