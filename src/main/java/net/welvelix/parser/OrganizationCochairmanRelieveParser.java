/*
 * Reads the reply to removing a cochairman: the error code attribute and the id text from the set
 * section. Both are sent in a RequestInfo tagged XIE_REN_FU_ORG_BOSS when the document ends.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 解除副会长解析
 * 
 */
public class OrganizationCochairmanRelieveParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "OrganizationsCochairmanRelieveParser";

	private String errorCode;
	private String orgId;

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
		// Only the error code is cleared here; orgId keeps the value from the last id element read
		// by this instance.
		errorCode = null;
		super.runParser(request, result, this);
	}

	public void onErrorText(String name) {
		if (name.equals("error")) {
			errorCode = readAttribute("code");
		}
	}

	public void onSetText(String name) {
		if (name.equals("id")) {
			orgId = readText();
		}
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
			RequestInfo requestInfo = new RequestInfo(EventType.XIE_REN_FU_ORG_BOSS);
			// The error code rides in the request id, null when no error element was seen, and the
			// organization id rides in the request type.
			requestInfo.setRequestId(errorCode);
			requestInfo.setRequestType(orgId);
			callback.onResponse(requestInfo);
		}
	}
}
