/*
 * Gathers chat face entries and hands the list to onFaceListLoaded at document end. Each item tag
 * adds one ChatFace that carries its fileid and name attributes.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.ChatFace;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class DatingChatFaceListParser extends IqParser implements XmlHandler {

	private ArrayList items;

	private ChatFace item;

	private final String logTag = "DatingChatFaceListParse";

	private final String itemTag = "item";

	@Override
	public void parse(Command command, String from, NetCallback listener) {
		// The base parse runs first. Then resultType is taken from the command action and the list
		// is replaced, so each parse reports only its own items.
		super.parse(command, from, listener);
		resultType = command.getAction();
		this.listener = listener;
		items = new ArrayList<ChatFace>();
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
		if (itemTag.equals(tag)) {
			// item holds only the latest entry; the list keeps all of them.
			item = new ChatFace();
			item.setFileid(readAttribute("fileid"));
			item.setName(readAttribute("name"));
			items.add(item);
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
			listener.onFaceListLoaded(items);
		}
	}

}
