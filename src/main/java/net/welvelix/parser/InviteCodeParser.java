/*
 * Reads the text of the invite and jindou elements from a result reply. When the document ends, it
 * reports them to the ResultListener in a RequestInfo of type REQUEST_INVITE_CODE. Both strings
 * are reset at each parse, so a missing element is reported as an empty string.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 邀请码 回执解析
 * 
 * 
 */
public class InviteCodeParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "GetInviteCodeParser";
	private final String inviteKey = "invite";
	private final String jindouKey = "jindou";
	private String inviteCode = "";
	private String jindouAmount = "";

	public InviteCodeParser() {

	}

	@Override
	public void parse(Command command, String xml, ResultListener listener) {
		this.callback = listener;
		inviteCode = "";
		jindouAmount = "";
		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {

	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {
		if (inviteKey.equals(tag)) {
			inviteCode = readText();
		}
		if (jindouKey.equals(tag)) {
			jindouAmount = readText();
		}
	}

	@Override
	public void endElement(String tag) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (null != callback) {
			RequestInfo info = new RequestInfo(EventType.REQUEST_INVITE_CODE);
			// The RequestInfo fields are reused: requestId carries the invite code and requestType
			// the jindou text. The receiver must read them with that mapping.
			info.setRequestId(inviteCode);
			info.setRequestType(jindouAmount);
			callback.onResponse(info);
		}
	}

}
