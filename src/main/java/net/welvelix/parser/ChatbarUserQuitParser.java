/*
 * Reads which user left a chat bar from the text of the username, barid and type elements. The
 * three values reach the ResultListener as a CHATBAR_USER_QUIT event, with the error code in the
 * flags.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarUserQuitParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	private String barId;
	private String username;
	private String type;
	private int errorCode = 0;
	
	public ChatbarUserQuitParser() {
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		super.parse(commend, topElement, callback);
		this.callback = callback;
		errorCode = 0;
		// All three values are reset to null, so a field missing from this response is reported as
		// null and not as the previous value.
		username = null;
		barId = null;
		type = null;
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
		// Values come from element text, and a repeated element overwrites the earlier one.
		if ("username".equals(parentName)) {
			username = this.readText();
		}else if("barid".equals(parentName)){
			barId = this.readText();
		}else if("type".equals(parentName)) {
			type = this.readText();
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
			RequestInfo requestInfo = new RequestInfo(EventType.CHATBAR_USER_QUIT);
			requestInfo.setFlags(errorCode);
			// Generic RequestInfo fields carry the values: username as payload, bar id as request
			// type and type as target jid. Listeners must read them back from these same slots.
			requestInfo.setPayload(username);
			requestInfo.setRequestType(barId);
			requestInfo.setTargetJid(type);
			callback.onResponse(requestInfo);
		}
	}
}
