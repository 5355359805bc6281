/*
 * Parses the user's own chat bar reply into one ChatbarInfo. parse calls the base parse, sets the
 * callback, resets its own error code, creates the bar object and runs the base parser. A member
 * tag supplies the online count and a bar_item tag supplies the bar's attributes. At document end
 * the bar and error code are sent as a GET_MY_CHATBAR_INFO event.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class MyChatBarInfoParser extends BaseIqParser implements XmlHandler {

	private final String errorTagName = "error";

	/**
	 * The error code is kept here instead of in the inherited errorCode, and this field is the one
	 * that goes into the event flags.
	 */
	private int barErrorCode;
	private ChatbarInfo chatBar;

	@Override
	public void parse(Command command, String values, ResultListener runner) {
		super.parse(command, values, runner);
		callback = runner;
		barErrorCode = 0;
		chatBar = null;
		chatBar = new ChatbarInfo();
		runParser(command, values, this);

	}

	@Override
	public void onErrorText(String var) {
		if (errorTagName.equals(var)) {
			barErrorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String var) {
	}

	@Override
	public void onGetText(String var) {
	}

	@Override
	public void onResultText(String var) {
		if ("member".equals(var)) {
			// The member text is the current online count, 0 when missing or non-numeric.
			chatBar.setCurOnlinePersons(NumberParser.parseIntOrDefault(
					readText(), 0));
		} else if ("bar_item".equals(var)) {
			// Each bar_item overwrites the same object, so when there are several bar_item tags
			// the last one wins.
			chatBar.setBarId(this.readAttribute("bar_id"));// id
			chatBar.setCreator(this.readAttribute("creator"));// 创建者
			chatBar.setTopic(this.readAttribute("topic"));// 主题
			chatBar.setTagId(this.readAttribute("tag_id"));
			chatBar.setTagName(this.readAttribute("tag_name"));// 标签
			// Some attributes land in differently named fields: nick in description, barsex in
			// label, is_online in background.
			chatBar.setDescription(this.readAttribute("nick"));
			chatBar.setAvatar(this.readAttribute("avatar"));
			chatBar.setVip(this.readAttribute("vip"));
			chatBar.setFamousLevel(this.readAttribute("famous"));
			chatBar.setVauth(this.readAttribute("vauthed"));
			// Attribute names are matched exactly, so this one needs the capital L.
			chatBar.setLogo(this.readAttribute("Logo"));
			chatBar.setHot(this.readAttribute("hot"));// 热度
			chatBar.setNotice(this.readAttribute("notice_text"));// 公告
			chatBar.setLabel(this.readAttribute("barsex"));
			chatBar.setBackground(this.readAttribute("is_online"));
			// A missing or non-numeric max_member gives 0.
			chatBar.setMaxMembers(NumberParser.parseIntOrDefault(
					this.readAttribute("max_member"), 0));
		}
	}

	@Override
	public void endElement(String var) {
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
			RequestInfo ri = new RequestInfo(EventType.GET_MY_CHATBAR_INFO);
			ri.setFlags(barErrorCode);
			ri.setPayload(chatBar);
			callback.onResponse(ri);
		}
	}
}
