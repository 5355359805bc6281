/*
 * Parses the reply to entering a chat bar into a ChatbarInfo and sends it, with the error code, as
 * a CLICK_ENTER_CHATBAR RequestInfo. parse runs the base parse, stores the callback and resets
 * code and the ChatbarInfo before it starts the parser with this handler. onResultText copies each
 * known tag's text into one field and onErrorText sets code. endDocument calls notifyCallback.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatBarEnterParser extends BaseIqParser implements XmlHandler {


	private int code;

	private ChatbarInfo chatBar;

	private final String errorTag = "error";

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		// The base parse runs before this class stores its own callback and resets its state.
		super.parse(command, from, listener);
		this.callback = listener;
		code = 0;
		chatBar = null;
		chatBar = new ChatbarInfo();
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (errorTag.equals(tag)) {
			// 0 is the default passed here, so a missing or unreadable code looks the same as no
			// error.
			code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tagName) {
	}

	@Override
	public void onGetText(String tagName) {
	}

	@Override
	public void onResultText(String tagName) {
		if ("item".equals(tagName)) {
		} else if ("barid".equals(tagName)) {
			chatBar.setBarId(readText());
		} else if ("topic".equals(tagName)) {
			chatBar.setTopic(readText());
		} else if ("tag_id".equals(tagName)) {
			chatBar.setTagId(readText());
		} else if ("persons".equals(tagName)) {
			// The online count is parsed with 0 as the default when the text is not a number.
			chatBar.setCurOnlinePersons(NumberParser.parseIntOrDefault(readText(), 0));
		} else if ("notic".equals(tagName)) {
			chatBar.setNotice(readText());
		} else if ("creator".equals(tagName)) {
			chatBar.setCreator(readText());
		} else if ("avatar".equals(tagName)) {
			chatBar.setAvatar(readText());
		}

	}

	@Override
	public void endElement(String tagName) {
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
			RequestInfo requestInfo = new RequestInfo(EventType.CLICK_ENTER_CHATBAR);
			// flags carries the error code, which stays 0 when no error tag was seen. The bar info
			// is attached as the payload whether or not there was an error.
			requestInfo.setFlags(code);
			requestInfo.setPayload(chatBar);
			callback.onResponse(requestInfo);
		}
	}
	
}
