/*
 * Collects share details for a chat bar from a result into a ShareConfig, using the text of the
 * tag_id, msg, url and barid elements. After endDocument the object goes to the ResultListener as
 * a SHARE_CHATBAR_MSG event, with the error code in its flags.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ShareConfig;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarShareMsgParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	private ShareConfig shareMsg;
	private int errorCode = 0;
	
	public ChatbarShareMsgParser() {
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		super.parse(commend, topElement, callback);
		this.callback = callback;
		errorCode = 0;
		// A new config for each parse. Elements that are absent leave the matching fields as a new
		// ShareConfig holds them.
		shareMsg = new ShareConfig();
		this.runParser(commend, topElement, this);
	}
	
	@Override
	public void onErrorText(String parentName) {
		if (errorKey.equals(parentName)) {
			errorCode = NumberParser.parseIntOrDefault(
					this.readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String parentName) {

	}

	@Override
	public void onGetText(String parentName) {

	}

	@Override
	public void onResultText(String parentName) {
		// Values come from element text, and if an element repeats, the last occurrence wins.
		if ("tag_id".equals(parentName)) {
			shareMsg.setShareTagId(this.readText());
		}else if("msg".equals(parentName)) {
			shareMsg.setShareMsg(this.readText());
		}else if("url".equals(parentName)) {
			shareMsg.setShareUrl(this.readText());
		}else if("barid".equals(parentName)) {
			shareMsg.setCharbarId(this.readText());
		}
	}

	@Override
	public void endElement(String parentName) {


	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.SHARE_CHATBAR_MSG);
			requestInfo.setFlags(errorCode);
			// The config is sent even when an error code is set.
			requestInfo.setPayload(shareMsg);
			callback.onResponse(requestInfo);
		}
	}
}
