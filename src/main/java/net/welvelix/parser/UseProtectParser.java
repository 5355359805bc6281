/*
 * Reads only an error code; result elements carry nothing used here. endDocument passes the code
 * to listener.onUseProtect.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class UseProtectParser extends IqParser implements XmlHandler {

	private final String parserName = "ParseUseProtect";

	private final String errorKey = "error";
	private int resultCode;

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		this.listener = netListener;

		// Reset so a reply without an error element reports 0.
		resultCode = 0;

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (eventType.equals(errorKey)) {
			// 0 is passed as the default, so a code attribute that fails to parse can also report
			// 0.
			resultCode = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String eventType) {
	}

	@Override
	public void onGetText(String eventType) {
	}

	@Override
	public void onResultText(String eventType) {
	}

	@Override
	public void endElement(String eventType) {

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
			listener.onUseProtect(resultCode);
	}

}
