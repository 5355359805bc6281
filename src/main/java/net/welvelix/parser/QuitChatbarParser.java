/*
 * Reports the outcome of leaving a chat bar as a QUIT_CHATBAR event whose flags carry the error
 * code. parse calls the base parse, resets errorCode and runs runParser with this handler. Only an
 * error tag's code attribute is read, and endDocument calls notifyCallback.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class QuitChatbarParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";

	/**
	 * Hides any field of the same name in the base class, so this value is the one that goes into
	 * the flags.
	 */
	private int errorCode;

	@Override
	public void parse(Command parseWith, String data, ResultListener callback) {
		super.parse(parseWith, data, callback);
		this.callback = callback;

		errorCode = 0;

		runParser(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		// The constant comes first in equals, so a null tag name compares false instead of
		// throwing.
		if (errorKey.equals(currentTag))
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
	}

	@Override
	public void onSetText(String currentTag) {
	}

	@Override
	public void onGetText(String currentTag) {

	}

	@Override
	public void onResultText(String currentTag) {

	}

	@Override
	public void endElement(String namespace) {
	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();

		if (callback != null) {
			final RequestInfo r = new RequestInfo(EventType.QUIT_CHATBAR);
			r.setFlags(errorCode);
			callback.onResponse(r);
		}
	}
}
