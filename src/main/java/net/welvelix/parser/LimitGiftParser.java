/*
 * Reads a limited-time gift reply into a gift id and a count, and reports them through
 * onLimitGift. Both values are reset in the constructor and again in parse, so a reply missing
 * either tag yields an empty id or a count of zero.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 限时礼物
 */
public class LimitGiftParser extends IqParser implements XmlHandler {
	private final String parserName16 = "LimitGiftParser";
	private String giftId;
	private int count;
	private final String countTag = "count";
	private final String giftIdTag = "giftid";
	public LimitGiftParser() {
		super();
		this.count = 0;
		this.giftId = "";
	}

	public void parse(Command command, String result, NetCallback listener) {
		this.listener = listener;
		this.count = 0;
		this.giftId = "";
		parseWith(command, result, this);
	}

	@Override
	public void onErrorText(String tag) {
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
			// Count text that does not parse, such as "abc", gives 0.
			this.count = NumberParser.parseIntOrDefault(this.readText(), 0);
		} else if (giftIdTag.equals(tag)) {
			this.giftId = this.readText();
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
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			// The listener gets giftId first, then count.
			listener.onLimitGift(giftId, count);
		}
	}
}
