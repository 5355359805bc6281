/*
 * Handles the reply to creating a chat bar. The new bar id comes from a barid tag and the error
 * code from an error tag. At document end, notifyCallback sends a CREATE_LIAOBA RequestInfo with
 * the code as its flags and the bar id as its sequence.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class CreateLiaobaParser extends BaseIqParser implements XmlHandler {

	private String liaobaName;

	private boolean flag;

	private final String logTag = "CreateLiaobaParser";

	private final String errorTag = "error";

	/**
	 * parse does not reset barId, so a reply without a barid tag reports whatever id an earlier
	 * parse on this instance left behind.
	 */
	private int barId = 0;

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		this.callback = listener;
		liaobaName = "";
		errorCode = 0;
		flag = false;
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag)) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			liaobaName = readText();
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
		if (tag.equals("barid")) {
			// 0 is the default here when the barid text is not a number.
			barId = NumberParser.parseIntOrDefault(readText(), 0);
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
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.CREATE_LIAOBA);
			requestInfo.setFlags(errorCode);
			requestInfo.setSequence(barId);
			callback.onResponse(requestInfo);
		}
	}
	
}
