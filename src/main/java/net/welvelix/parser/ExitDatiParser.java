/*
 * Handles the reply to leaving a Dati session. No result content is read, only an error code,
 * which notifyCallback sends as the flags of an XMPP_EXIT_DATI RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ExitDatiParser extends BaseIqParser implements XmlHandler {

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		// The code is reset before parsing so that an earlier error does not carry into this
		// reply. Flags of 0 then mean either no error tag or a code that could not be parsed.
		errorCode = 0;
		this.callback = listener;
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals("error")) {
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
			RequestInfo requestInfo = new RequestInfo(EventType.XMPP_EXIT_DATI);
			requestInfo.setFlags(errorCode);
			callback.onResponse(requestInfo);
		}
	}
	
}
