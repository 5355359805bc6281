/*
 * Reads the reply to dissolving an organization, takes the id text from the set section and passes
 * it to the listener's onDissolved when the document ends.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 解散箱包解析
 * 
 */
public class OrganizationDissolveParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationsDissolveParser";

	/**
	 * 箱包ID
	 */
	private String orgId = null;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		// Cleared per parse so a reply without an id reports null.
		orgId = null;
		super.parseWith(request, result, this);
	}

	public void onErrorText(String name) {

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
		dispatchResult();
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			// Error elements are not read, so this call happens whatever the reply held.
			listener.onDissolved(orgId);
		}
	}
}
