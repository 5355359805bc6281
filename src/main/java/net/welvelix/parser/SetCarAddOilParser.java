/*
 * Reduces a reply to one numeric code read from the text of a code element, sent in the sequence
 * slot of a SET_CAR_ADD_OIL RequestInfo when the document ends; result elements are ignored.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class SetCarAddOilParser extends BaseIqParser implements XmlHandler {

	private int code;

	@Override
	public void parse(Command command, String data, ResultListener resultListener) {
		super.parse(command, data, resultListener);
		this.callback = resultListener;
		// Reset per parse so a reused parser does not resend an earlier code.
		code = 0;
		runParser(command, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if ("code".equals(tag)) {
			// The code is the element's text, not an attribute; missing or non-numeric text yields
			// 0, the same as a reply with no code element.
			code = NumberParser.parseIntOrDefault(readText(), 0);
		}
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
	}

	@Override
	public void endElement(String tag) {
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
			RequestInfo info = new RequestInfo(EventType.SET_CAR_ADD_OIL);
			info.setSequence(code);
			callback.onResponse(info);
		}
	}
}
