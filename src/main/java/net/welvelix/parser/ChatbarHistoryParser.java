/*
 * Parses a chat bar history reply into a list of ChatbarInfo. parse first calls super.parse, then
 * resets the error code, starts a fresh list and runs itself as handler. Each bar_item element's
 * attributes become one ChatbarInfo appended in document order, and an error element sets the
 * code. At document end the list and code are sent as a CHATBAR_HISTORY_LIST result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarHistoryParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private ArrayList barList;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		errorCode = 0;
		// A new list is made on each call, so one already handed to a listener is not changed by a
		// later parse.
		barList = new ArrayList();
		runParser(cmd, xml, this);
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
			RequestInfo taskResult = new RequestInfo(EventType.CHATBAR_HISTORY_LIST);
            taskResult.setFlags(errorCode);
            taskResult.setPayload(barList);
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
		if ("bar_item".equals(tag)) {
			ChatbarInfo bar = new ChatbarInfo();
			bar.setBarId(readAttribute("bar_id"));
			bar.setCreator(readAttribute("creator"));
			bar.setTopic(readAttribute("topic"));
			bar.setTagId(readAttribute("tag_id"));
			bar.setTagName(readAttribute("tag_name"));
			bar.setLogo(readAttribute("logo"));
			bar.setHot(readAttribute("hot"));
			bar.setNotice(readAttribute("notice_text"));
			bar.setLabel(readAttribute("barsex"));
			int isSystem = NumberParser.parseIntOrDefault(readAttribute("is_system"), 0);
			// An is_system of 1 gives true; any other value, including the 0 fallback, gives
			// false.
			bar.setSystem(isSystem == 1 ? true : false);
			// max_members uses 0 as its fallback.
			bar.setMaxMembers(NumberParser.parseIntOrDefault(readAttribute("max_members"), 0));
			bar.setFamousLevel(readAttribute("famous"));
			bar.setVauth(readAttribute("vauthed"));
			bar.setVip(readAttribute("vip"));
			bar.setAvatar(readAttribute("avatar"));
			barList.add(bar);
		}
	}

}
