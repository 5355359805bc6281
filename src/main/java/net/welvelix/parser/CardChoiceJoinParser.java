/*
 * Reads the cost of joining from a reply into a SceneItem and reports it through onJoinResult at
 * document end. parse stores the listener and creates a fresh record. onResultText sets the price
 * from the text of a spend tag, and endDocument calls dispatchResult.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.SceneItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class CardChoiceJoinParser extends IqParser implements XmlHandler {

	private String logTag;

	public CardChoiceJoinParser() {
		logTag = "ChooiceCardJoinParser";
	}

	private SceneItem joinRecord;

	@Override
	public void parse(Command command, String from, NetCallback listener) {
		this.listener = listener;
		joinRecord = new SceneItem();
		this.parseWith(command, from, this);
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
		if ("spend".equals(tag)) {
			String price = readText();
			// The default passed here is 0, so a missing or unreadable spend text gives a price of
			// 0.
			joinRecord.setPrice(NumberParser.parseIntOrDefault(price, 0));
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
		listener.onJoinResult(joinRecord);
	}

}
