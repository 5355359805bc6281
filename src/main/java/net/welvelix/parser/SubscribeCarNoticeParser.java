/*
 * Reads an error code and the text of a subject element from a response. When the document ends,
 * it reports them with the subscribed flag in a SET_SUBSCRIBE_CAR_NOTICE RequestInfo. parse resets
 * the code, the flag and the subject before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class SubscribeCarNoticeParser extends BaseIqParser implements XmlHandler{
	private boolean subscribed;
	private String subject;
	
	private final String errorElement = "error";
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		// BaseIqParser.parse has an empty body, so this call changes no state.
		super.parse(p, data, l);
		callback = l;
		resultCode = 0;
		subscribed = false;
		subject = null;
		
		super.runParser(p, data, this);
	}

	/**
	 * Kept apart from the inherited errorCode. Only this field reaches the flags.
	 */
	private int resultCode;
	
	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorElement)){
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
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
		if ("subject".equals(tag)) {
			// If several subject elements appear, the last one wins. subject stays null when none
			// appears.
			subject = readText();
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
		if(callback!=null){
			RequestInfo info = new RequestInfo(EventType.SET_SUBSCRIBE_CAR_NOTICE);
			// The RequestInfo slots hold these values: the code in flags, the subject in
			// requestId, and the subscribed flag in encrypted.
			info.setFlags(resultCode);
			info.setRequestId(subject);
			info.setEncrypted(subscribed);
			callback.onResponse(info);
		}
	}
}
