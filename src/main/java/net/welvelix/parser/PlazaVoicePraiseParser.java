/*
 * Reads msgid and orgid texts and an error code, then passes all three to
 * listener.onPlazaVoicePraise at document end. The ids are read in both the error and result
 * callbacks, so an error reply can still carry them.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class PlazaVoicePraiseParser extends IqParser implements XmlHandler {

	private int resultCode = 0;

	private final String parserName = "PlazaVoicePraiseParser";

	private final String errorKey = "error";
	private String msgId = "";

	private String orgId = "";

	public PlazaVoicePraiseParser() {

	}

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		listener = netListener;

		resultCode = 0;
		// Reset to empty strings, not null, so a reply without these elements reports "".
		msgId = "";
		orgId = "";

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (errorKey.equals(eventType)) {
			String errorCode = getAttribute("code");
			// 806 is passed as the default for the code attribute.
			resultCode = NumberParser.parseIntOrDefault(errorCode, 806);
		} else if (eventType.equals("msgid")) {
			// Same reads as in onResultText, so either kind of reply fills the ids.
			msgId = readText();
		} else if (eventType.equals("orgid")) {
			orgId = readText();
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
		if (eventType.equals("msgid")) {
			msgId = readText();
		} else if (eventType.equals("orgid")) {
			orgId = readText();
		}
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

		// Nothing is reported without a listener.
		if (listener != null)
			listener.onPlazaVoicePraise(resultCode, msgId, orgId);
	}

}
