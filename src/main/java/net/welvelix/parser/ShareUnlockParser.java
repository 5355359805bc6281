/*
 * Reports only the outcome code of a share-unlock request, as the flags of an
 * XMPP_SHARE_UNLOCK_RESULT RequestInfo. parse resets errorCode, runParser calls onErrorText for
 * error elements, and endDocument sends the result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ShareUnlockParser extends BaseIqParser implements XmlHandler {

	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {

		errorCode = 0;
		this.callback = callback;
		runParser(data, fulldata, this);
	}

	@Override
	public void onErrorText(String error) {

		if (error.equals("error")) {
			// The code is converted with 0 as the fallback, so a reply with no error element, or
			// one without a numeric code, reports 0.
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);

		}
	}

	@Override
	public void onGetText(String get) {

	}

	@Override
	public void onSetText(String set) {

	}

	@Override
	public void onResultText(String result) {

	}

	@Override
	public void endElement(String result) {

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
			RequestInfo info = new RequestInfo(
					EventType.XMPP_SHARE_UNLOCK_RESULT);
			// Only flags are set; the RequestInfo has no payload for this event.
			info.setFlags(errorCode);

			callback.onResponse(info);
		}
	}
}
