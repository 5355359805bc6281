/*
 * Every XmlHandler callback overridden here is empty, so a parse through this handler keeps no
 * data and reports nothing from these methods.
 */
package net.welvelix.parser;

public class EmptyParser extends BaseIqParser implements XmlHandler {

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
	}

	@Override
	public void endElement(String eventType) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
	}

}
