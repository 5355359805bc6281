/*
 * Serves several phone registration replies with one parser. parse keeps the command value, and
 * only error content is read from the reply. notifyCallback sends a RequestInfo with the
 * XMPP_CREATE_PHONE_REGISTER_VERIFY_CODE event type, sets its handler from the kept command value,
 * and puts the error code in flags.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class PhoneRegisterVerifyParser extends BaseIqParser implements XmlHandler {

	private String actionType;

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		errorCode = 0;
		this.callback = listener;
		// The command value is read before parsing because notifyCallback uses it afterwards to
		// choose the handler.
		actionType = command.getValue();
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals("error")) {
			// 0 is the default passed here, so an unreadable code looks the same as success.
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {

	}
	
	@Override
	public void onResultText(String tag) {
		if(tag.equals("created")) {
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
	protected void notifyCallback(){
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.XMPP_CREATE_PHONE_REGISTER_VERIFY_CODE);
			// Three namespace strings map to handlers for the reset-password code, the
			// reset-password result and the verify-code check. Any other value, including null,
			// leaves the handler as this code found it, so only the event type identifies the
			// reply.
			if("jabber:iq:registercheck:createpasswdverifycode".equals(actionType)) {
				requestInfo.setHandler(EventType.XMPP_CREATE_PHONE_RESET_PWD_VERIFY_CODE);
			} else if("jabber:iq:registercheck:phoneresetpasswd".equals(actionType)) {
				requestInfo.setHandler(EventType.XMPP_PHONE_RESET_PWD_RESULT);
			} else if("jabber:iq:registercheck:checkverifycode".equals(actionType)) {
				requestInfo.setHandler(EventType.XMPP_CHECK_VERIFY_CODE);
			}
			requestInfo.setFlags(errorCode);
			callback.onResponse(requestInfo);
		}
	}
	
}
