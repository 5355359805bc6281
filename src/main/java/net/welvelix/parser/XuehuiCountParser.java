/*
 * Reads a count and a price from a response and reports them as a QUICKLY_XUEHUI_COUNT event.
 * parse resets both values, runParser hands tags to the handler, and endDocument calls
 * notifyCallback. Error tags are ignored, so no error code is sent.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class XuehuiCountParser extends BaseIqParser implements XmlHandler {

	private final String countKey = "count";
	private final String priceKey = "price";

	private int count = 0;
	private String price = "";

	@Override
	public void parse(Command parseWith, String data, ResultListener callback) {
		this.callback = callback;
		count = 0;
		// Reset on each call so that a response missing either tag reports 0 or "" instead of a
		// value left from an earlier parse.
		price = "";

		runParser(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
	}

	@Override
	public void onSetText(String currentTag) {
	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
		// Non-numeric count text gives 0, and price is kept as its raw text.
		if (countKey.equals(currentTag))
			count = NumberParser.parseIntOrDefault(readText(), 0);
		else if (priceKey.equals(currentTag)) {
			price = readText();
		}
	}

	@Override
	public void endElement(String namespace) {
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
			RequestInfo r = new RequestInfo(EventType.QUICKLY_XUEHUI_COUNT);
			// price goes in requestId and count in sequence, so count 4 with price "20" arrives as
			// sequence 4 and requestId "20".
			r.setRequestId(price);
			r.setSequence(count);
			callback.onResponse(r);
		}
	}
}
