/*
 * Reads a response into a ProgressInfo and hands it to the ResultListener as an
 * ORGANIZATION_FILL_DATING event. parse resets errorCode and creates a new ProgressInfo, and
 * runParser then drives the handler methods. The glory, continuation and leftchance tags fill the
 * name, count and limit fields. An error tag's code attribute sets errorCode, and endDocument
 * sends the result through notifyCallback.
 */
package net.welvelix.parser;

import net.dalrira.ProgressInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class DatingFillParser extends BaseIqParser implements XmlHandler {

	private ProgressInfo glory;

	@Override
	public void parse(Command parseWith, String data, ResultListener callback) {
		errorCode = 0;
		this.callback = callback;
		glory = null;
		glory = new ProgressInfo();

		runParser(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		if (currentTag.equals("error"))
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
		if ("glory".equals(currentTag))
			glory.setName(readText());
		else if ("continuation".equals(currentTag))
			glory.setCount(NumberParser.parseIntOrDefault(readText(), 0));
		else if ("leftchance".equals(currentTag))
			glory.setLimit(NumberParser.parseIntOrDefault(readText(), 0));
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

		// Flags carry the error code, which stays 0 when no error tag was seen. The payload is the
		// ProgressInfo instance filled during this parse.
		if (callback != null) {
			RequestInfo r = new RequestInfo(EventType.ORGANIZATION_FILL_DATING);
			r.setFlags(errorCode);
			r.setPayload(glory);
			callback.onResponse(r);
		}
	}

}
