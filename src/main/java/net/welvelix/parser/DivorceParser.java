/*
 * Parses a divorce response into an error code and a force flag, and reports both through
 * NetCallback.onDivorceResult. parse records the command's action as resultType, and parseWith
 * then feeds tags to this handler. endDocument calls dispatchResult once parsing ends.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class DivorceParser extends IqParser implements XmlHandler {

	private final String errorKey = "error";
	private final String parserName = "DivorceIqParser";

	private int errorCode;
	private boolean force;

	@Override
	public void parse(Command parseWith, String data, NetCallback callback) {
		super.parse(parseWith, data, callback);
		resultType = parseWith.getAction();
		listener = callback;

		errorCode = 0;

		parseWith(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		if (currentTag.equals(errorKey))
			errorCode = NumberParser
					.parseIntOrDefault(getAttribute("code"), 0);
		
	}

	@Override
	public void onSetText(String currentTag) {
	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
		// Only the exact, case-sensitive text "true" sets force. Any other text, including "TRUE",
		// sets it to false.
		if (currentTag.equals("force")) {
			if (readText().equals("true")) {
				force = true;
			} else {
				force = false;						
			}
		} 
	}

	@Override
	public void endElement(String namespace) {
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

		// errorCode is 0 unless an error tag supplied a parseable code attribute.
		if (listener != null)
			listener.onDivorceResult(errorCode, force);
	}
}
