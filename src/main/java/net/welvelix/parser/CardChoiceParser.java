/*
 * Builds one SceneItem that describes a card draw. A final tag supplies the chosen card and its
 * reward, each card tag adds an IdName to the item list, and an error tag supplies the error code
 * as the item's name. At document end the result goes to onCardResult, so the error code and any
 * partial data reach the listener in the same object.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.IdName;
import net.dalrira.SceneItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class CardChoiceParser extends IqParser implements XmlHandler {


	private String logTag;

	public CardChoiceParser() {
		logTag = "ChooiceCardParser";
	}

	private ArrayList cards;
	private SceneItem result;

	@Override
	public void parse(Command command, String from, NetCallback listener) {
		this.listener = listener;
		result = new SceneItem();
		cards = new ArrayList();
		this.parseWith(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if ("error".equals(tag)) {
			// The error code is stored as text in the name field, not as a number.
			result.setName(readAttribute("code"));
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
		if ("final".equals(tag)) {
			// type holds the selcard number, with 0 passed as the default.
			result.setType(NumberParser.parseIntOrDefault(readAttribute("selcard"), 0));
			result.setFileId(readAttribute("reward"));
		} else if ("card".equals(tag)) {
			IdName card = new IdName();
			card.setId(NumberParser.parseIntOrDefault(readAttribute("no"), 0));
			card.setName(readAttribute("reward"));
			cards.add(card);
		}
		// This runs for every result tag and sets the same list object that parse created, so card
		// tags that arrive later still show up in the result.
		result.setItems(cards);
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
		listener.onCardResult(result);
	}

}
