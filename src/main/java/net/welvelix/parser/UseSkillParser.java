/*
 * Reads the outcome of using a skill. On success it takes the skid, touser and desc texts, and on
 * error it takes the code and message. All of these are sent in one USE_SKILL RequestInfo when the
 * document ends. parse nulls every field first, so any value that did not appear reaches the
 * listener as null.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class UseSkillParser extends BaseIqParser implements XmlHandler{
	private String skillId;
	private String toUser;
	private String description;
	private String errorMessage;
	
	private final String errorElement = "error";
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		super.parse(p, data, l);
		callback = l;
		resultCode = 0;
		skillId = null;
		toUser = null;
		description = null;
		errorMessage = null;
		super.runParser(p, data, this);
	}

	/**
	 * Kept apart from the inherited errorCode. Only this field reaches the flags.
	 */
	private int resultCode;
	
	@Override
	public void onErrorText(String tag) {
		if("error".equals(tag)){
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			// The code attribute is read first, and then the element's text becomes the error
			// message.
			errorMessage = readText();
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
		if("skid".equals(tag)){ 
			skillId = readText();
		}else if("touser".equals(tag)){
			toUser = readText();
		}else if("desc".equals(tag)){
			description = readText();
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
			RequestInfo info = new RequestInfo(EventType.USE_SKILL);
			// The RequestInfo slots hold these values: the code in flags, the skill id in
			// requestId, toUser in requestType, the description in targetJid, and the error
			// message in token.
			info.setFlags(resultCode);
			info.setRequestId(skillId);
			info.setRequestType(toUser);
			info.setTargetJid(description);
			info.setToken(errorMessage);
			callback.onResponse(info);
		}
		
	}

}
