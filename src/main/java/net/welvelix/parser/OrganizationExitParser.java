/*
 * Handles the reply to leaving an organization without reading any element; once the document ends
 * it calls the listener's onExited.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 退出箱包解析
 * 
 */
public class OrganizationExitParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationsExitParser";

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		super.parseWith(request, result, this);
	}

	public void onErrorText(String name) {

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
		dispatchResult();
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			// No data or error code is passed, so the listener learns only that a reply was
			// parsed.
			listener.onExited();
		}
	}
	
}
