/*
 * Parses a response that carries an error code, a count and a cost, and reports them in one
 * BUY_YUEHUI_COUNT RequestInfo when the document ends. parse resets all three fields before each
 * run, so a reused instance does not report values left over from an earlier response.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class BuyYuehuiCountParser extends BaseIqParser implements XmlHandler{
	private final String countTag = "count";
	private final String costTag = "cost";
	private int resultCode = 0;
	private int count = 0;
	private String cost = "";

	@Override
	public void parse(Command p, String data, ResultListener l) {
		callback = l;
		resultCode = 0;
		count = 0;
		cost = "";
		runParser(p, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if ("error".equals(tag)) {
			// The fallback given here is 805, while the count below falls back to 0, so a bad code
			// attribute still reports a nonzero result.
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 805);
		}
	}

	@Override
	public void onSetText(String tag) {
		
	}

	@Override
	public void onGetText(String tag) {
		
	}

	@Override
	public void onResultText(String tag) {
		if (countTag.equals(tag)) {
			count = NumberParser.parseIntOrDefault(readText(), 0);
		} else if (costTag.equals(tag)) {
			cost = readText();
		}
	}

	@Override
	public void endElement(String tag) {
		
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
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.BUY_YUEHUI_COUNT);
			// The RequestInfo slots hold these values: cost goes in requestId, the result code in
			// sequence, and count in state. Listeners must read each value from these slots.
			info.setRequestId(cost);
			info.setSequence(resultCode);
			info.setState(count);
			callback.onResponse(info);
		}
	}
	
}
