/*
 * Reads the reply to creating an organization: id and name text from the result section, plus an
 * error code attribute. All three are reported in one RequestInfo tagged CREATE_ORG when the
 * document ends.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 创建箱包解析
 * 
 */
public class OrganizationCreateParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "OrganizationsCreateParser";

	private String orgId = null;
	private String orgName = null;
	private String errorCode = null;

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
		// All three values are cleared per parse, so each missing element is reported as null
		// rather than as an earlier value.
		orgId = null;
		orgName = null;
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
		if (name.equals("id")) {
			orgId = readText();
		}else if(name.equals("name")){
			orgName = readText();
		}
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
			RequestInfo requestInfo = new RequestInfo(EventType.CREATE_ORG);
			// The RequestInfo slots carry the values as follows: id as request id, name as request
			// type, and error code as target jid.
			requestInfo.setRequestId(orgId);
			requestInfo.setRequestType(orgName);
			requestInfo.setTargetJid(errorCode);
			callback.onResponse(requestInfo);
		}
	}
}
