/*
 * Extracts one JID from a reply and reports it together with the error code. parse resets state
 * and runs runParser, and the text of a result jid element is kept. endDocument sends it as the
 * request id of an XMPP_RENMING_ORG_BOSS RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class RenmingOrgBossParser extends BaseIqParser implements XmlHandler {

	private String jid;

	@Override
	public void parse(Command com, String xml,
			net.calnovan.ResultListener c) {
		errorCode = 0;
		callback = c;
		jid = null;
		// The field starts as an empty string, so without a jid element the callback receives ""
		// rather than null.
		jid = "";
		runParser(com, xml, this);
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String name) {
	}

	@Override
	public void onGetText(String name) {
	}

	@Override
	public void onResultText(String name) {
		// result tag
		if ("jid".equals(name)) {
			// If several jid elements appear, the text of the last one is kept.
			jid = readText();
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.XMPP_RENMING_ORG_BOSS);
			info.setRequestId(jid);
			info.setFlags(errorCode);
			callback.onResponse(info);
		}
	}
}
