/*
 * Tracks whether a ring is enabled. parse resets the ring state and code and then runs parseWith
 * with this object as handler. onResultText sets the ring flag from a finished element, and
 * onErrorText takes the code from an error element. When the document ends, dispatchResult passes
 * the ring state and code to onRingChanged, so parse must run before any handler call.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ToggleState;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ChangeRingParser extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingChangeRingIqParser";

	private ToggleState ring;
	private int code;

	public void parse(Command command, String response, NetCallback listener) {
		super.parse(command, response, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		ring = new ToggleState();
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
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
		if("finished".equals(key)){
			// Only the exact text "true" enables the ring; any other text, including empty,
			// disables it.
			if("true".equals(readText())){
				ring.setEnabled(true);
			}else{
				ring.setEnabled(false);
			}
		}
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
			listener.onRingChanged(ring, code);
	}
}
