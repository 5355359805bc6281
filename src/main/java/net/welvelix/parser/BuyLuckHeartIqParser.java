/*
 * Collects one LuckHeart per item element, copying its count and jindou attributes as raw strings,
 * and hands the whole list to the listener's onLuckHeartsLoaded when the document ends.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.LuckHeart;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class BuyLuckHeartIqParser extends IqParser implements XmlHandler {
	private final String parserName = "BuyLuckHeartIqParser";
	private ArrayList items;

	@Override
	public void parse(Command command, String data, NetCallback resultListener) {
		this.listener = resultListener;
		// A fresh list for each parse call, so a reused parser never hands out earlier items; a
		// reply without items yields an empty list, not null.
		items = new ArrayList();
		parseWith(command, data, this);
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
		if (tag.equals("item")) {
			String count = getAttribute("count");
			String jindou = getAttribute("jindou");
			LuckHeart LuckHeart = new LuckHeart();
			LuckHeart.setCount(count);
			LuckHeart.setJindou(jindou);
			items.add(LuckHeart);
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
		if (listener != null) {
			listener.onLuckHeartsLoaded(items);
		}
	}
}
