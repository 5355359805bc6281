package net.dalrira;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * A truth-or-dare question posted on the plaza: the question, the user who asked it and the user
 * it is put to. It travels inside an app link as one token that parse turns back into the object.
 */
public class TweetTruewords implements Serializable {

	private static final String SEPARATOR = ",";

	private String question;
	private String attacker;
	private String nick;
	private String defenser;
	private String defenserNick;

	public TweetTruewords() {
	}

	public TweetTruewords(String question, String attacker, String attackerNick, String defenser,
			String defenserNick) {
		this.question = question;
		this.attacker = attacker;
		this.nick = attackerNick;
		this.defenser = defenser;
		this.defenserNick = defenserNick;
	}

	public String getQuestion() {
		return question;
	}

	/**
	 * The nick of the user who asked.
	 */
	public String getNick() {
		return nick;
	}

	public String getDefenser() {
		return defenser;
	}

	/**
	 * The five values, each URL-encoded, joined by commas, so the token holds no character of the
	 * link around it.
	 */
	public String serialize() {
		return encode(question) + SEPARATOR + encode(attacker) + SEPARATOR + encode(nick) + SEPARATOR
				+ encode(defenser) + SEPARATOR + encode(defenserNick);
	}

	/**
	 * Reads a token written by serialize; false, with nothing changed, when it does not hold five
	 * values.
	 */
	public boolean parse(String data) {
		if (data == null)
			return false;
		String[] parts = data.split(SEPARATOR, -1);
		if (parts.length != 5)
			return false;
		try {
			String[] values = new String[5];
			for (int i = 0; i < 5; i++)
				values[i] = URLDecoder.decode(parts[i], "UTF-8");
			question = values[0];
			attacker = values[1];
			nick = values[2];
			defenser = values[3];
			defenserNick = values[4];
			return true;
		} catch (UnsupportedEncodingException e) {
			return false;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
