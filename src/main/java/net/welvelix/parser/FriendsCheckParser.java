/*
 * Parses a friend-check reply and passes it on as one event. parse resets the error code, version
 * and count and starts the base parser with this object as handler. Error text supplies the code
 * attribute and result text supplies the version and count. The document end triggers
 * notifyCallback, which puts the error code into flags, the version into the request id and the
 * count into the sequence of an XMPP_CHECK_FRIENDS_RESULT event.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 好友检测
 * 
 */
public class FriendsCheckParser extends BaseIqParser implements XmlHandler {

	private String version;
	private int count;
	@Override
	public void parse(Command command, String values, ResultListener runner) {
		errorCode = 0;
		callback = runner;

		// Cleared on every call because the fields outlive a parse and would otherwise carry the
		// previous reply's values.
		version = "";
		count=0;
		runParser(command, values, this);
	}

	@Override
	public void onErrorText(String var) {
		if (var.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String var) {
	}

	@Override
	public void onGetText(String var) {
	}

	@Override
	public void onResultText(String var) {
		// result element processing.
		if ("version".equals(var)) {
			version = readText();
		}else if("count".equals(var)){
			// A missing or non-numeric count falls back to 0.
			count= NumberParser.parseIntOrDefault(readText(), 0);
		}

	}

	@Override
	public void endElement(String var) {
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
		if (callback != null) {
			RequestInfo ri = new RequestInfo(EventType.XMPP_CHECK_FRIENDS_RESULT);
			ri.setFlags(errorCode);
			ri.setRequestId(version);
			ri.setSequence(count);
			callback.onResponse(ri);
		}
	}

}
