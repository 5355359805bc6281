/*
 * Reduces the reply to sending a love message to one error code. parse calls the base parse,
 * records the command's action and the listener, clears the code and runs itself through
 * parseWith. The error element's code attribute is stored, and endDocument passes it to
 * listener.onSendLoveMsgResult after the base dispatchResult has run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SendLoveMsgParser extends IqParser implements XmlHandler {

	private int errorCode;
	private final String errorKey = "error";
	private final String parserName = "SendLoveMsgIqParser";

	public void parse(Command command, String data, NetCallback callback) {
		super.parse(command, data, callback);
		this.resultType = command.getAction();
		this.listener = callback;
		errorCode = 0;
		this.parseWith(command, data, this);
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals(errorKey)) {
			// An absent or non-numeric code gives 0, the same value as a reply with no error
			// element.
			int errorCode = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
			this.errorCode = errorCode;
		}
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
			listener.onSendLoveMsgResult(errorCode);
		}
	}

}
