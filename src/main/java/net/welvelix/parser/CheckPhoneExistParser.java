/*
 * Reports whether a phone number already exists. The exist tag's text is kept as a string and the
 * error code is recorded. At document end, notifyCallback sends an XMPP_CHECK_PHONE_EXIST
 * RequestInfo with the code as its flags.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class CheckPhoneExistParser extends BaseIqParser implements XmlHandler{
		
	private String existFlag;

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		errorCode = 0;
		this.callback = listener;
		// existFlag is reset to null so that a reply without an exist tag does not reuse an
		// earlier answer.
		existFlag = null;
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if(tag.equals("error")){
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
		if(tag.equals("exist")){
			existFlag = readText();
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
			RequestInfo requestInfo = new RequestInfo(EventType.XMPP_CHECK_PHONE_EXIST);
			requestInfo.setFlags(errorCode);
			// Only the exact text "no" sets the encrypted flag. Any other text, an empty tag or a
			// missing tag leaves that flag untouched here.
			if("no".equals(existFlag)) {
				requestInfo.setEncrypted(true);
			}
			callback.onResponse(requestInfo);
		}
	}
	
}
