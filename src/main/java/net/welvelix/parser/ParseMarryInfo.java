/*
 * Reads only an error code from a marriage reply and passes it to onMarryInfo. parse resets the
 * code to 0 and runs parseWith with this object as the handler. The error callback picks the code
 * attribute of an error element, and endDocument dispatches it.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ParseMarryInfo extends IqParser implements XmlHandler {
	
	private final String label = "PraseMarryInfo";
	
	private int resultCode;
	private final String errorTag = "error";

	public ParseMarryInfo() {
	}

	@Override
	public void parse(Command cmd, String xml, NetCallback caller) {
		this.listener = caller;
		this.resultCode = 0;
		this.parseWith(cmd, xml, this);
	}

	@Override
	public void onErrorText(String localName) {
		if (localName.equals(errorTag)) {
			String code = this.getAttribute("code");
			// A missing or unreadable code goes to NumberParser with 0 as the fallback argument,
			// so the listener gets 0 as on success.
			resultCode = NumberParser.parseIntOrDefault(code, 0);
		}
	}

	@Override
	public void onSetText(String qName) {
	}

	@Override
	public void onGetText(String qName) {
	}

	/**
	 * The result body is ignored; only the error code matters to this parser.
	 */
	@Override
	public void onResultText(String qName) {
	}

	@Override
	public void endElement(String qName) {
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
		// Base dispatch runs first, then the listener, if one is set.
		super.dispatchResult();
		if (listener != null) {
			listener.onMarryInfo(resultCode);
		}
	}
}
