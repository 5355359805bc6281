/*
 * Reads an error code and the "newlevel" text, then passes both to listener.onUpgradeProtectLevel
 * when the document ends.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class UpgradeProtectLevelParser extends IqParser implements XmlHandler {

	private final String parserName = "ParseUpGradeProtectLevel";

	private final String errorKey = "error";
	private int resultCode;
	private String newLevel;

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		this.listener = netListener;

		resultCode = 0;
		// Reset to "" so a reply without newlevel reports an empty string, not a previous level.
		newLevel = "";

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (eventType.equals(errorKey)) {
			// 0 is passed as the default for the code attribute.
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
		if (eventType.equals("newlevel")) {
			newLevel = readText();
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

		// A null listener means nothing is reported.
		if (listener != null)
			listener.onUpgradeProtectLevel(resultCode, newLevel);
	}

}
