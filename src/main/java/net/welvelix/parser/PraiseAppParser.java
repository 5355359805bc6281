/*
 * Reads an error code and the tips and title texts. endDocument calls notifyCallback, which packs
 * them into a PRAISE_APP RequestInfo: flags for the code, requestId for tips, requestType for
 * title.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class PraiseAppParser extends BaseIqParser implements XmlHandler {

	private final String errorKey = "error";
	private int resultCode;

	private String tips;
	private String title;

	@Override
	public void parse(Command command, String xml, ResultListener resultListener) {
		// The base parse runs first, before the callback and fields are set here.
		super.parse(command, xml, resultListener);

		this.callback = resultListener;

		// Reset so values from an earlier reply are not sent again; a missing tips or title
		// element arrives as null.
		resultCode = 0;
		tips = null;
		title = null;

		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (eventType.equals(errorKey)) {
			String errorString = readAttribute("code");
			// 0 is passed as the default for the code attribute.
			resultCode = NumberParser.parseIntOrDefault(errorString, 0);
		}
	}

	@Override
	public void onSetText(String eventType) {
	}

	@Override
	public void onGetText(String eventType) {
	}

	@Override
	public void onResultText(String eventType) {
		if ("tips".equals(eventType)) {
			tips = readText();
		} else if ("title".equals(eventType)) {
			title = readText();
		}
	}

	@Override
	public void endElement(String eventType) {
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
			RequestInfo result = new RequestInfo(EventType.PRAISE_APP);

			// The code travels in flags here, not in sequence as in the wedding parsers.
			result.setFlags(resultCode);

			result.setRequestId(tips);
			result.setRequestType(title);

			callback.onResponse(result);
		}
	}

}
