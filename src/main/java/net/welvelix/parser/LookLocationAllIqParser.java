/*
 * Gathers the text of each item element in a location list reply into a list of strings and sends
 * it, with the error code, to onLookLocationAll. parse resets the code and creates the list before
 * parseWith runs, and endDocument triggers dispatchResult.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 全部地区列表解析
 */
public class LookLocationAllIqParser extends IqParser implements XmlHandler {

	private String parserName = "LookLocationAllIqParser";

	private int code = 0;

	private ArrayList items = null;

	public void parse(Command cmd, String result, NetCallback listener) {

		resultType = cmd.getAction();
		this.listener = listener;
		code = 0;
		items = new ArrayList();
		parseWith(cmd, result, this);

	}

	public void onErrorText(String tag) {
		if ("error".equals(tag)) {
			// Integer.parseInt throws NumberFormatException when code is missing or not numeric.
			code = Integer.parseInt(this
					.getAttribute("code"));
		}
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onLookLocationAll(code, items);
		}
	}

	public void onSetText(String tag) {

	}

	public void onGetText(String tag) {

	}

	public void onResultText(String tag) {

		if ("item".equals(tag)) {
			String item = readText();
			// items starts as null and is created in parse, so this guard matters only if the
			// callback runs outside a parse call.
			if (items != null) {
				items.add(item);
			}
		}

	}

	public void endElement(String tag) {

	}

	public void startDocument() {

	}

	public void endDocument() {
		dispatchResult();
	}

}
