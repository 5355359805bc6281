/*
 * Parses the reply to setting an attention. parse calls the base parse, records the action and the
 * listener, creates an empty UserCard and runs itself through parseWith. Only the error element is
 * read. endDocument hands the card to listener.onAttentionSet after the base dispatchResult has
 * run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.UserCard;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SettingMyAttentionParser extends IqParser implements XmlHandler {

	private UserCard attention;
	private final String parserName = "SettingMyAttentionIqParser";

	public void parse(Command command, String data, NetCallback callback) {
		super.parse(command, data, callback);
		this.resultType = command.getAction();
		this.listener = callback;
		attention = new UserCard();
		this.parseWith(command, data, this);
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {

	}

	/**
	 * an xml element ends here (meets an end tag)
	 */
	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.dispatchResult();
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onAttentionSet(attention);
		}
	}

	@Override
	public void onErrorText(String name) {
		if ("error".equals(name)) {
			int errorCode = NumberParser.parseIntOrDefault(this.getAttribute("code"), 0);
			// The error code is stored in the card's age field, which is the only path by which
			// the code reaches the listener; it is 0 when the code is missing or non-numeric.
			this.attention.setAge(errorCode);
		}

	}
}
