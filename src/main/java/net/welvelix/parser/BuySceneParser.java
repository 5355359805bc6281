/*
 * Parses a scene purchase reply: the error code comes from the text of a code element and the
 * scene id from the text of a sencesid element, and both reach the callback in one BUY_SCENE
 * RequestInfo at document end.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class BuySceneParser extends BaseIqParser implements XmlHandler{

	/**
	 * Holds "code", the element name that onErrorText matches.
	 */
	private final String parserName = "code";
	private String sceneId;
	
	@Override
	public void parse(Command command, String data, ResultListener resultListener) {
		this.callback = resultListener;
		// Both values are cleared per parse, so a reply without them reports null and 0 rather
		// than the last reply's values.
		sceneId = null;
		errorCode = 0;
		runParser(command, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		
		if(tag.equals(parserName)) {
			errorCode = NumberParser.parseIntOrDefault(readText(), 0);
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
		if (("sencesid").equals(tag)){
			sceneId = readText();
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

		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.BUY_SCENE);
			// errorCode goes in the flags slot and sceneId in the requestId slot; sceneId stays
			// null when no sencesid element arrived.
			info.setFlags(errorCode);
			info.setRequestId(sceneId);
			callback.onResponse(info);
		}
	}
}
