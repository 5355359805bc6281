/*
 * Reads the reply to editing organization details, keeping only the error element's code
 * attribute. When the document ends it reports that code in a RequestInfo tagged EDIT_ORG.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 编辑箱包资料解析
 * 
 */
public class OrganizationEditParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "OrganizationsEditParser";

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
		// Reset per parse so an earlier reply's code is not reported again.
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
			RequestInfo requestInfo = new RequestInfo(EventType.EDIT_ORG);
			// A null request id means the reply carried no error element.
			requestInfo.setRequestId(errorCode);
			callback.onResponse(requestInfo);
		}
	}
}
