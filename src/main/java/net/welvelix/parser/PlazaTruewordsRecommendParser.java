/*
 * Reads the text of a "q" result element. endDocument calls notifyCallback, which sends it in the
 * requestId slot of a CHOOICE_TRUE_WORD RequestInfo.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class PlazaTruewordsRecommendParser extends BaseIqParser implements XmlHandler {

	private String parserName = "PlazaTruewordsRecommendParser";
	private String question;

	@Override
	public void parse(Command command, String xml, ResultListener resultListener) {
		// BaseIqParser's parse runs before this class sets its own state.
		super.parse(command, xml, resultListener);

		// Replaces the default result type with the command's action.
		resultType = command.getAction();
		this.callback = resultListener;

		// Reset so a reply without a q element reports null.
		question = null;

		runParser(command, xml, this);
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
		if (eventType.equals("q")) {
			question = readText();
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();

		// No callback means no result is sent.
		if (callback != null) {
			RequestInfo result = new RequestInfo(EventType.CHOOICE_TRUE_WORD);

			result.setRequestId(question);
			callback.onResponse(result);
		}
	}
}
