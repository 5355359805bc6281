/*
 * Reads the reply to a sent chat message and reports only its error code. parse resets the code to
 * 0 and runs parseWith with this object as handler. onErrorText takes the code attribute of an
 * error element, and endDocument calls dispatchResult, which passes the code to onChatMsgSent.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ChatMsgParser extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingChatMsgIqParser";
	private int code;

	public void parse(Command command, String response, NetCallback listener) {
		super.parse(command, response, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		parseWith(command, response, this);
	}

	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			// A code that cannot be parsed falls back to 0, the same value parse starts from.
			code = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
	}

	@Override
	public void endElement(String key) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		dispatchResult();
	}
	
	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null)
			listener.onChatMsgSent(code);
	}
}
