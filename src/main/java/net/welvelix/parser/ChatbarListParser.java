/*
 * Parses a chat bar list reply into ChatbarInfo objects. After super.parse, parse resets the error
 * code and the list and runs itself as handler. Each bar_item element's attributes fill one
 * ChatbarInfo appended in order, and an error element sets the code. At document end the list and
 * code are sent as a GET_CHATBAR_LIST result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarListParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private ArrayList barList;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		errorCode = 0;
		// A fresh list is made on each call, so a list already sent is left alone.
		barList = new ArrayList();
		runParser(cmd, xml, this);
	}

	public ChatbarListParser() {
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
			RequestInfo taskResult = new RequestInfo(EventType.GET_CHATBAR_LIST);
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
			// Several attributes land in fields with other names: nick in description, viplevel in
			// vip, is_online in background and barsex in label.
			bar.setDescription(readAttribute("nick"));
			bar.setAvatar(readAttribute("avatar"));
			bar.setVip(readAttribute("viplevel"));
			bar.setFamousLevel(readAttribute("famous"));
			bar.setVauth(readAttribute("vauthed"));
            bar.setTopic(readAttribute("topic"));
            bar.setTagId(readAttribute("tag_id"));
			bar.setBackground(readAttribute("is_online"));
			bar.setTagName(readAttribute("tag_name"));
			bar.setLogo(readAttribute("logo"));
			bar.setHot(readAttribute("hot"));
			bar.setLabel(readAttribute("barsex"));
			bar.setNotice(readAttribute("notice_text"));
			int isSystem = NumberParser.parseIntOrDefault(readAttribute("is_system"), 0);
			// An is_system of "1" gives true; "0", any other number or the fallback 0 gives false.
			bar.setSystem(isSystem == 1 ? true : false);
			bar.setMaxMembers(NumberParser.parseIntOrDefault(readAttribute("max_members"), 0));
			// Logs the system flag at error level for every item parsed.
			LogUtil.error(" bar.isSysten()="+bar.isSystem());
			barList.add(bar);
		}
	}

}
