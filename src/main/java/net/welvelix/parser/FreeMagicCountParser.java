/*
 * Reads the remaining free-use count and the id of a magic item and passes them, with an error
 * code, to NetCallback.onFreeMagicCount. parse resets errorCode and creates a new ShopItem2,
 * parseWith drives the handler, and endDocument dispatches the result. The magic tag is read on
 * the set path and error tags on the error path.
 */
package net.welvelix.parser;

import net.dalrira.ShopItem2;
import net.calnovan.Command;
import net.calnovan.NetCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class FreeMagicCountParser extends IqParser implements XmlHandler {

	private final String parserName = "FreeMagicCntParser";

	private ShopItem2 magic;
	private int errorCode;

	@Override
	public void parse(Command parseWith, String data, NetCallback callback) {
		listener = callback;
		errorCode = 0;
		magic = null;
		// A fresh ShopItem2 on each call, so the callback never receives null even when no magic
		// tag appears.
		magic = new ShopItem2();

		parseWith(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		if (currentTag.equals("error"))
			errorCode = NumberParser
					.parseIntOrDefault(getAttribute("code"), 0);
		
	}

	@Override
	public void onSetText(String currentTag) {
		if ("magic".equals(currentTag)) {
			// leftfree becomes 0 when it is missing or not a number, and id is stored as read. An
			// orgid tag is matched but stores nothing.
			magic.setLeftFree(NumberParser.parseIntOrDefault(getAttribute("leftfree"), 0));
			magic.setId(getAttribute("id"));
		} else if ("orgid".equals(currentTag)) {
			
		}
	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
	}

	@Override
	public void endElement(String namespace) {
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
			listener.onFreeMagicCount(errorCode, magic);
	}
}
