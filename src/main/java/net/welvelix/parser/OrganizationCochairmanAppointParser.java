/*
 * Reads the reply to a cochairman appointment, keeping only the code attribute of an error
 * element. When the document ends it reports that code through a RequestInfo tagged
 * REN_MING_FU_ORG_BOSS.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 任命副会长解析
 * 
 */
public class OrganizationCochairmanAppointParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "OrganizationsCochairmanAppointParser";

	private String errorCode;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result,
			ResultListener listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.callback = listener;
		// Cleared per parse so a code from an earlier reply cannot be reported again.
		errorCode = null;
		super.runParser(request, result, this);
	}

	public void onErrorText(String name) {
		if (name.equals("error")) {
			errorCode = readAttribute("code");
		}
	}

	public void onSetText(String name) {

	}

	public void onGetText(String name) {

	}

	public void onResultText(String name) {
	}

	public void endElement(String name) {
	}

	public void startDocument() {

	}

	public void endDocument() {
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.REN_MING_FU_ORG_BOSS);
			// The error code travels as the request id; it stays null when the reply had no error
			// element.
			requestInfo.setRequestId(errorCode);
			callback.onResponse(requestInfo);
		}
	}
}
