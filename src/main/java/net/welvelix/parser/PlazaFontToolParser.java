/*
 * Reads "color" and "endtime" through the set-text callback and passes both to
 * listener.onPlazaFontTool when the document ends. Either value is null if its element is absent;
 * result-text callbacks are ignored.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class PlazaFontToolParser extends IqParser implements XmlHandler {

	private final String parserName = "PlazaFontToolParser";

	String color = null;
	String endTime = null;

	public PlazaFontToolParser() {
	}

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		super.parse(command, xml, netListener);

		// Replaces the default RESULT with the command's own action.
		resultType = command.getAction();
		this.listener = netListener;
		color = null;
		endTime = null;

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
	}

	@Override
	public void onSetText(String eventType) {
		// Only onSetText reads these tags; onResultText leaves them untouched.
		if (eventType.equals("color")) {
			color = readText();
		} else if (eventType.equals("endtime")) {
			endTime = readText();
		}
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

		if (listener != null) {
			listener.onPlazaFontTool(color, endTime);
		}
	}
}
