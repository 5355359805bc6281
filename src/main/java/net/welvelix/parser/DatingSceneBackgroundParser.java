/*
 * Builds a list of ChatScene2 backgrounds from item tags and passes it to onBackgroundListLoaded
 * at document end. Each item carries an id, a name, file ids for its thumbnail, large image and
 * music, a yinbi value kept as text, and a purchased number.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.ChatScene2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class DatingSceneBackgroundParser extends IqParser implements XmlHandler {

	private ArrayList items;

	private ChatScene2 item;

	private final String logTag = "DatingSceneBackgroudParse";

	private final String itemTag = "item";

	@Override
	public void parse(Command command, String from, NetCallback listener) {
		super.parse(command, from, listener);
		resultType = command.getAction();
		this.listener = listener;
		// The list is replaced on each parse, so items from an earlier reply do not carry over.
		items = new ArrayList();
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
			item = new ChatScene2();
			item.setId(readAttribute("id"));
			item.setFileId(readAttribute("fileid"));
			item.setName(readAttribute("name"));
			item.setLargeFileId(readAttribute("largefileid"));
			item.setMusicFileId(readAttribute("musicfileid"));
			item.setYinbi(readAttribute("yinbi"));
			// purchased uses Integer.parseInt, so a missing or non-numeric attribute throws
			// NumberFormatException here, before the item is added to the list.
			item.setPurchased(Integer.parseInt(readAttribute("purchased")));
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
			listener.onBackgroundListLoaded(items);
		}
	}

}
