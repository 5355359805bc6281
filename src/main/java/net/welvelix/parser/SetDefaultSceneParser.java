/*
 * Parses the reply to setting a default scene. parse clears the code and the scene id, then runs
 * itself as handler. The sencesid text gives the scene, and an element named code gives the error
 * code through its text. endDocument reports both values through notifyCache.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class SetDefaultSceneParser extends BaseIqParser implements XmlHandler {

	/**
	 * The error element is matched by this name, and its value is read from the element's text
	 * rather than from an attribute.
	 */
	private final String errorKey = "code";
	private int sceneId;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		this.callback = callback;
		errorCode = 0;
		sceneId = 0;
		this.runParser(command, data, this);
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		if ("sencesid".equals(name)) {
			String sceneStr = this.readText();
			// A missing or non-numeric scene id becomes 0.
			int scene = NumberParser.parseIntOrDefault(sceneStr, 0);
			this.sceneId = scene;
		}
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals(errorKey)) {
			String code = this.readText();
			int errorCode = NumberParser.parseIntOrDefault(code, 0);
			this.errorCode = errorCode;
		}
	}

	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.notifyCache();
	}

	protected void notifyCache() {
		super.notifyCache();

		if (callback != null) {
			RequestInfo reqInfo = new RequestInfo(EventType.SET_DEFAULT_SCENE);
			reqInfo.setFlags(errorCode);
			// The scene id goes in the sequence slot and the error code in the flags.
			reqInfo.setSequence(sceneId);
			callback.onResponse(reqInfo);
		}
	}

}
