/*
 * Reads an org-invite reply into a RequestInfo. parse clears the code, the id and the answer, then
 * runs itself as handler. The texts of the orgid and answer elements and the code attribute of the
 * error element are stored, and endDocument passes all three to the callback through notifyCache.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrgInviteParser extends BaseIqParser implements XmlHandler {

	private String answer;
	private String orgId;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		errorCode = 0;
		this.callback = callback;
		orgId = null;
		answer = null;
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
		if (name.equals("orgid")) {
			orgId = this.readText();
		} else if (name.equals("answer")) {
			answer = this.readText();
		}
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals("error")) {
			String code = this.readAttribute("code");
			// A missing or non-numeric code becomes 0, the same value as a reply with no error.
			int errorCode = NumberParser.parseIntOrDefault(code, 0);
			this.errorCode = errorCode;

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

	@Override
	protected void notifyCache() {
		super.notifyCache();
		if (this.callback != null) {
			RequestInfo reqInfo = new RequestInfo(EventType.XMPP_RSP_ORG_INVITE);
			reqInfo.setFlags(errorCode);
			// The id and the answer travel in the request-id and request-type slots; either stays
			// null when its element was absent.
			reqInfo.setRequestId(orgId);
			reqInfo.setRequestType(answer);
			this.callback.onResponse(reqInfo);
		}
	}
}
