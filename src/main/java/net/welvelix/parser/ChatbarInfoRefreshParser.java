/*
 * Parses a refreshed chat bar's details into one ChatbarInfo. The result elements barid, tagid,
 * topic, logo and noticetext each supply their text, and an error element sets the code. At
 * document end the bar and code go out as a CHATBAR_INFO_REFRESH result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarInfoRefreshParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private ChatbarInfo bar;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		errorCode = 0;
		// A new bar is made on each call, so the payload is a non-null bar even when the reply
		// carries an error, with any missing fields left at ChatbarInfo's defaults.
		bar = new ChatbarInfo();
		runParser(cmd, xml, this);
	}

	public ChatbarInfoRefreshParser() {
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
			RequestInfo taskResult = new RequestInfo(EventType.CHATBAR_INFO_REFRESH);
            taskResult.setFlags(errorCode);
            taskResult.setPayload(bar);
			callback.onResponse(taskResult);
		}
	}

	@Override
	public void endElement(String tag) {
	}

	@Override
	public void onErrorText(String tag) {
		if (errorTag.equals(tag)) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),
					0);
		}
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
		// These are independent ifs rather than else-if; since the tag names differ, each tag
		// still sets at most one field.
		if ("barid".equals(tag)) {
			bar.setBarId(readText());
		} 
		if ("tagid".equals(tag)) {
			bar.setTagId(readText());
		} 
		if ("topic".equals(tag)) {
			bar.setTopic(readText());
		} 
		if ("logo".equals(tag)) {
			bar.setLogo(readText());
		} 
		if ("noticetext".equals(tag)) {
			bar.setNotice(readText());
		} 
	}

}
