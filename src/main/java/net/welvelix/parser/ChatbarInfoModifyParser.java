/*
 * Parses the reply to a chat bar info change and reports only its outcome. An error element sets
 * the code and result elements are ignored; at document end a CHATBAR_INFO_MODIFY result carrying
 * just that code is sent, with no payload.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarInfoModifyParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private UserInfo2 info;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		errorCode = 0;
		info = new UserInfo2();
		runParser(cmd, xml, this);
	}

	public ChatbarInfoModifyParser() {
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
			RequestInfo taskResult = new RequestInfo(EventType.CHATBAR_INFO_MODIFY);
            taskResult.setFlags(errorCode);
			callback.onResponse(taskResult);
		}
	}

	@Override
	public void endElement(String tag) {
	}

	@Override
	public void onErrorText(String tag) {
		if (errorTag.equals(tag)) {
			// Without an error element, the flags stay at the 0 set in parse.
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
	}

}
