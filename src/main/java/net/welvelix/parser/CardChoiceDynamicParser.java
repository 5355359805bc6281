/*
 * Collects winner entries from a reply into a list of SceneItem objects and passes the list to
 * onWinnersLoaded at document end. Each winner tag seen by onSetText adds one item: its
 * description holds the jid attribute and its thumb holds the message attribute.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.SceneItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class CardChoiceDynamicParser extends IqParser implements XmlHandler {

	private String logTag;

	public CardChoiceDynamicParser() {
		logTag = "ChooiceCardDynamicParser";
	}

	private ArrayList winners;
	private SceneItem card;

	@Override
	public void parse(Command command, String from, NetCallback listener) {
		this.listener = listener;
		card = null;
		// The previous list is cleared before it is replaced, so a listener still holding it from
		// an earlier parse sees it empty.
		if (winners != null) {
			winners.clear();
		}
		winners = null;
		winners = new ArrayList();
		this.parseWith(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
		if ("winner".equals(tag)) {
			card = new SceneItem();
			card.setDescription(readAttribute("jid"));
			card.setThumb(readAttribute("message"));
			winners.add(card);
		}
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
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
		listener.onWinnersLoaded(winners);
	}

}
