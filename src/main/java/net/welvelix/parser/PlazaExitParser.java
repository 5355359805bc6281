/*
 * Takes the text of a "group" result element and passes it to listener.onPlazaExit once the
 * document ends. group is null when no such element appears.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class PlazaExitParser extends IqParser implements XmlHandler {

	private final String parserName = "PlazaExitParser";

	String group = null;

	public PlazaExitParser() {
	}

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		// Runs IqParser.parse first, then this class's own setup.
		super.parse(command, xml, netListener);

		// Replaces the default RESULT with the command's own action.
		resultType = command.getAction();
		this.listener = netListener;
		// Reset so an earlier reply's group is not reported again.
		group = null;

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
	}

	@Override
	public void onSetText(String eventType) {
	}

	@Override
	public void onGetText(String eventType) {
	}

	@Override
	public void onResultText(String eventType) {
		if (eventType.equals("group")) {
			group = readText();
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

		if (listener != null)
			listener.onPlazaExit(group);

	}

}
