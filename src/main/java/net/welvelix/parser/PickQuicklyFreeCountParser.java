/*
 * Reads a free count and an error code from a reply. endDocument calls notifyCallback, which sends
 * a PICK_QUICKLY_XUEHUI_FREE_COUNT RequestInfo with the code as sequence and the count as state.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class PickQuicklyFreeCountParser extends BaseIqParser implements XmlHandler {

	private final String countKey = "count";

	private int resultCode = 0;
	private int count = 0;

	@Override
	public void parse(Command command, String xml, ResultListener resultListener) {
		this.callback = resultListener;

		// Both reset so that a reply without error or count elements reports 0 for each.
		resultCode = 0;
		count = 0;

		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if ("error".equals(eventType)) {
			// 801 is passed as the default here, while 0 is passed for count.
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 801);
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
		if (countKey.equals(eventType)) {
			count = NumberParser.parseIntOrDefault(readText(), 0);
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

		// Nothing is sent when no callback was given.
		if (callback != null) {
			RequestInfo result = new RequestInfo(EventType.PICK_QUICKLY_XUEHUI_FREE_COUNT);
			result.setSequence(resultCode);
			result.setState(count);
			callback.onResponse(result);
		}
	}
}
