/*
 * Reads the cost of a marriage request, meaning the amount and its currency type, into a Photo
 * object. It sends this object with the error code as a RequestInfo of type XMPP_MARRIAGE_HECI.
 * parse resets errorCode and the Photo before runParser runs, and endDocument calls
 * notifyCallback.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.Photo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 结婚花费解析
 */
public class MarriageHeciParser extends BaseIqParser implements XmlHandler {

	private Photo spendInfo;

	public void parse(Command cmd, String result, ResultListener listener) {

		errorCode = 0;
		this.callback = listener;
		spendInfo = null;
		spendInfo = new Photo();
		runParser(cmd, result, this);

	}

	public void onErrorText(String tag) {

		if ("error".equals(tag)) {
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
		}
	}

	public void onSetText(String tag) {

	}

	public void onGetText(String tag) {

	}

	public void onResultText(String tag) {
		if (tag.equals("spend")) {
			// The spend amount is stored as text in the Photo's name field.
			spendInfo.setName(readText());
		} else if (tag.equals("moneytype")) {
			String str = readText();
			// The text "jindou" maps to money type 1, and any other text maps to 0.
			if ("jindou".equals(str)) {
				spendInfo.setMoneyType(1);
			}else {
				spendInfo.setMoneyType(0);
			}
		}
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
			RequestInfo request = new RequestInfo(EventType.XMPP_MARRIAGE_HECI);
			// The error code travels in flags and the spend info as the payload.
			request.setFlags(errorCode);
			request.setPayload(spendInfo);
			callback.onResponse(request);
		}

	}
}
