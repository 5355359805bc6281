/*
 * Parses the reply to sending a hongbao. parse clears the message, the code and the success flag,
 * then runs itself as handler. The type and amount attributes of the cost element and the code and
 * text of the error element are stored. endDocument reports the code, the type and the amount to
 * the callback through notifyCache.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class SendHongbaoParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "LiaoBaTagsParser";
	private final String errorKey = "error";
	private String errorMessage;
	private boolean success;
	private String hongbaoAmount;
	private String hongbaoType;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		this.callback = callback;
		this.errorMessage = "";
		this.errorCode = 0;
		this.success = false;
		this.runParser(command, data, this);
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		if (name.equals("cost")) {
			// Type and amount are kept as the raw attribute strings, with no number parsing.
			String type = this.readAttribute("type");
			this.hongbaoType = type;
			String amount = this.readAttribute("amount");
			this.hongbaoAmount = amount;
		}
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals(errorKey)) {
			// A missing or non-numeric code attribute becomes 0, the same value as success.
			int errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			this.errorCode = errorCode;
			this.errorMessage = this.readText();
		}
	}

	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.notifyCache();
	}

	protected void notifyCache() {
		if (this.callback != null) {
			RequestInfo eventInfo = new RequestInfo(EventType.SEND_HONGBAO);
			eventInfo.setFlags(this.errorCode);
			// The type travels in the request-id slot and the amount in the request-type slot; the
			// flags carry the error code.
			eventInfo.setRequestId(this.hongbaoType);
			eventInfo.setRequestType(this.hongbaoAmount);
			this.callback.onResponse(eventInfo);
		}
	}

}
