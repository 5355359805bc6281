/*
 * Reports the outcome of an avatar upload as an UPLOAD_AVATAR RequestInfo when the document ends.
 * It carries the error element's code attribute and the element's text. No other element is read.
 * parse resets the fields before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class UploadAvatarParser extends BaseIqParser implements XmlHandler{
	private String avatarResult;
	private boolean uploaded;
	
	private final String parserName = "UploadAvatarParser";
	private final String errorElement = "error";
	
	@Override
	public void parse(Command p,String data, ResultListener l) {
		callback = l;
		// Starts as an empty string, so the listener gets "" rather than null when no error
		// element appears.
		avatarResult = "";
		errorCode = 0;
		uploaded = false;
		super.runParser(p, data, this);
	}
	
	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorElement)){
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			// The text of the error element becomes the result string that is passed in requestId.
			avatarResult = readText();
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
	protected void notifyCallback() {
		// This override does not call super.notifyCallback. The base version is empty, so nothing
		// is lost by skipping it.
		if(callback!=null){
			RequestInfo info = new RequestInfo(EventType.UPLOAD_AVATAR);
			info.setFlags(errorCode);
			info.setRequestId(avatarResult);
			callback.onResponse(info);
		}
		
	}
	
}
