/*
 * Parses a marriage update notice, holding the sender's nick and the message content, into a
 * MarriageUpdateInfo. It reports this with the error code as a RequestInfo of type
 * XMPP_MARRIAGE_HECI_UPDATE. Its fields come only from onSetText, and the result and get callbacks
 * do nothing.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.MarriageUpdateInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 结婚更新通知解析
 */
public class MarriageHeciUpdateParser extends BaseIqParser implements XmlHandler {

	private MarriageUpdateInfo updateInfo;

	public void parse(Command cmd, String result, ResultListener listener) {

		errorCode = 0;
		this.callback = listener;
		updateInfo = null;
		// A fresh info object on each call keeps text from an earlier notice out of this one.
		updateInfo = new MarriageUpdateInfo();
		runParser(cmd, result, this);
	}

	public void onErrorText(String tag) {

		if ("error".equals(tag)) {
			// A missing or non-numeric code reads as 0.
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
		}
	}

	public void onSetText(String tag) {

		if ("fromnick".equals(tag)) {
			updateInfo.setFromNick(readText());
		} else if ("content".equals(tag)) {
			updateInfo.setContent(readText());
		}
	}

	public void onGetText(String tag) {

	}

	public void onResultText(String tag) {

	}

	public void endElement(String tag) {

	}

	public void startDocument() {

	}

	public void endDocument() {

		notifyCallback();
	}

	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo request = new RequestInfo(
					EventType.XMPP_MARRIAGE_HECI_UPDATE);
			// The error code travels in flags and the info as the payload.
			request.setFlags(errorCode);
			request.setPayload(updateInfo);
			callback.onResponse(request);
		}

	}
}
