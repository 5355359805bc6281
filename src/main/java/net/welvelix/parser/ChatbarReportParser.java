/*
 * Handles the response to a chat bar report request. It reads only the error code from an error
 * element and sends a CHATBAR_REPORT event with that code and no payload to the ResultListener.
 * Every handler hook writes a fixed line through LogUtil.error, which shows which callbacks fired
 * during a parse.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarReportParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	/**
	 * Stays 0 unless an error element carries a numeric code attribute.
	 */
	private int errorCode = 0;
	
	public ChatbarReportParser() {
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		super.parse(commend, topElement, callback);
		LogUtil.error("test ChatbarReportParser 111111111111");
		this.callback = callback;
		errorCode = 0;
		// Runs the base parser with this object as handler, and endDocument then triggers the
		// notification.
		this.runParser(commend, topElement, this);
	}
	
	@Override
	public void onErrorText(String parentName) {
		LogUtil.error("test ChatbarReportParser 2222222222222");
		if (errorKey.equals(parentName)) {
			errorCode = NumberParser.parseIntOrDefault(
					this.readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String parentName) {
		LogUtil.error("test ChatbarReportParser 3333333333333333");
	}

	@Override
	public void onGetText(String parentName) {
		LogUtil.error("test ChatbarReportParser 44444444444444");
	}

	@Override
	public void onResultText(String parentName) {
		// Result elements carry nothing that this parser keeps.
		LogUtil.error("test ChatbarReportParser 555555555555555");
	}

	@Override
	public void endElement(String parentName) {
		LogUtil.error("test ChatbarReportParser 66666666666666666");

	}

	@Override
	public void startDocument() {
		LogUtil.error("test ChatbarReportParser 7777777777777");
	}

	@Override
	public void endDocument() {
		LogUtil.error("test ChatbarReportParser 888888888888888");
		this.notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		LogUtil.error("test..........解析聊吧数据................");
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.CHATBAR_REPORT);
			requestInfo.setFlags(errorCode);
			// Only the flags are set on this request; no payload is attached.
			callback.onResponse(requestInfo);
		}
	}
}
