/*
 * Turns a scene list reply into scene objects, one per item element. String attributes such as
 * names and picture or music file ids are copied as given, while price type, identity and
 * ownership are parsed to ints. endDocument sends the list and the error code as one
 * GET_CHAT_SCENE_LIST RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.ChatScene2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatSceneListParser extends BaseIqParser implements XmlHandler {

	private final String errorKey = "error";
	private ArrayList items;
	private int code;

	@Override
	public void parse(Command command, String data, ResultListener resultListener) {
		// callback, code and items are set after super.parse returns, so this parser's values are
		// in place before runParser starts.
		super.parse(command, data, resultListener);

		this.callback = resultListener;
		code = 0;

		items = new ArrayList();

		runParser(command, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (errorKey.equals(tag)) {
			code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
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
		if ("item".equals(tag)) {
			// Created as the ChatScene subclass for its detailed toString, but stored and typed as
			// ChatScene2.
			ChatScene2 chatScene = new net.dalrira.ChatScene();
			chatScene.setItemId(readAttribute("id"));
			chatScene.setScenceName(readAttribute("name"));
			chatScene.setDesc(readAttribute("desc"));

			// smallpic goes to fileid, largepic to largeFileid and music to musicFileid, while the
			// price stays a string in scencePiece.
			chatScene.setFileid(readAttribute("smallpic"));
			chatScene.setSmallRectPic(readAttribute("smallrectpic"));
			chatScene.setLargeFileid(readAttribute("largepic"));
			chatScene.setMusicFileid(readAttribute("music"));

			chatScene.setScencePiece(readAttribute("price"));
			// Missing or non-numeric pricetype, identity or have become 0: have="1" stores 1,
			// while have="x" or an absent attribute stores 0.
			chatScene.setPriceType(NumberParser.parseIntOrDefault(readAttribute("pricetype"), 0));
			chatScene.setIdentity(NumberParser.parseIntOrDefault(readAttribute("identity"), 0));
			chatScene.setPurchased(NumberParser.parseIntOrDefault(readAttribute("have"), 0));

			items.add(chatScene);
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();

		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.GET_CHAT_SCENE_LIST);
			info.setFlags(code);
			// items is an empty list, never null, when no item element arrived; code travels in
			// the flags slot.
			info.setPayload(items);
			callback.onResponse(info);
		}
	}
}
