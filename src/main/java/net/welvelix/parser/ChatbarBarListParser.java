/*
 * Turns a chat bar list result into ChatbarInfo objects, one per bar_item element. The list goes
 * to a ResultListener as a RECOMMEND_CHARBAR event together with the error code. parse resets
 * state and registers this object as the handler for runParser. The element hooks fill the list,
 * and endDocument triggers the single notification.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarBarListParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	private ArrayList barList;
	/**
	 * Set from the code attribute of an error element. It stays 0 when no error element arrives or
	 * the code is not an integer.
	 */
	private int errorCode = 0;
	
	public ChatbarBarListParser() {
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		super.parse(commend, topElement, callback);
		this.callback = callback;
		errorCode = 0;
		// A new list for each parse, so bars from a previous response are never mixed in.
		barList = new ArrayList();
		this.runParser(commend, topElement, this);
	}
	
	@Override
	public void onErrorText(String parentName) {
		if (errorKey.equals(parentName)) {
			errorCode = NumberParser.parseIntOrDefault(
					this.readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String parentName) {

	}

	@Override
	public void onGetText(String parentName) {

	}

	@Override
	public void onResultText(String parentName) {
		// Every bar field comes from an attribute of the bar_item element, not from child text.
		if ("bar_item".equals(parentName)) {
			ChatbarInfo chatbarInfo = new ChatbarInfo();
			chatbarInfo.setBarId(this.readAttribute("bar_id"));
			chatbarInfo.setCreator(this.readAttribute("creator"));
			chatbarInfo.setTopic(this.readAttribute("topic"));
			chatbarInfo.setTagId(this.readAttribute("tag_id"));
			chatbarInfo.setTagName(this.readAttribute("tag_name"));
			chatbarInfo.setLabel(this.readAttribute("barsex"));
			chatbarInfo.setLogo(this.readAttribute("logo"));
			chatbarInfo.setHot(this.readAttribute("hot"));
			chatbarInfo.setNotice(this.readAttribute("notice_text"));
			// Only the exact integer 1 marks a system bar. A missing or unparsable is_system value
			// becomes 0 and so false.
			chatbarInfo.setSystem(NumberParser.parseIntOrDefault(this.readAttribute("is_system"), 0) == 1);
			// max_members falls back to 0 when it is absent or not numeric.
			chatbarInfo.setMaxMembers(NumberParser.parseIntOrDefault(this.readAttribute("max_members"), 0));
			chatbarInfo.setFamousLevel(this.readAttribute("famous"));
			chatbarInfo.setVauth(this.readAttribute("vauthed"));
			chatbarInfo.setVip(this.readAttribute("viplevel"));
			chatbarInfo.setAvatar(this.readAttribute("avatar"));
			barList.add(chatbarInfo);
		}
	}

	@Override
	public void endElement(String parentName) {


	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		// An empty list, not null, is sent when the result holds no bar_item elements.
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.RECOMMEND_CHARBAR);
			requestInfo.setFlags(errorCode);
			requestInfo.setPayload(barList);
			callback.onResponse(requestInfo);
		}
	}
}
