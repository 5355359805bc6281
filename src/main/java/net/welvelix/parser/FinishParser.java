/*
 * Reads a wedding-finished notice. onSetText stores the text of a reason element and onErrorText
 * the code of an error element. endDocument then calls dispatchResult, which passes both to
 * onWeddingFinished.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class FinishParser extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingFinishIqParser";

	private String reason;
	private int code;

	public void parse(Command command, String response, NetCallback listener) {
		super.parse(command, response, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		// The reason starts as an empty string, not null, so the listener gets a non-null value
		// when no reason element is present.
		reason = "";
		parseWith(command, response, this);
	}

	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
		if("reason".equals(key)){
			// A later reason element replaces an earlier one.
			reason = readText();
		}
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
	}

	@Override
	public void endElement(String key) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		dispatchResult();
	}
	
	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null)
			listener.onWeddingFinished(reason, code);
	}
}
