/*
 * Turns a chat-bar entry reply into a ChatbarInfo and reports it. parse resets the result code and
 * the bar, then hands this object to runParser as the XML handler. onResultText builds the bar
 * from the attributes of a bar_item element, and onErrorText records the code attribute of an
 * error element. endDocument then sends both to the callback through notifyCache. Reading a
 * bar_item also writes its id to the static App.currentBarId, which code outside this parser can
 * see.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class EnterChatbarParser extends BaseIqParser implements XmlHandler{

	private final String errorKey = "error";
	private int resultCode;
	private ChatbarInfo chatBar;

	@Override
	public void parse(Command command, String data,
			ResultListener callback) {
		super.parse(command, data, callback);
		this.callback = callback;
		// Cleared before each run, so a reply with neither bar_item nor error reports a null
		// payload and code 0 rather than the previous reply's values.
		this.resultCode = 0;
		this.chatBar = null;
		this.runParser(command, data, this);
	}

	@Override
	public void onSetText(String name) {
		
	}

	@Override
	public void onGetText(String name) {
		
	}

	@Override
	public void onResultText(String name) {
		if ("bar_item".equals(name)) {
			this.chatBar = new ChatbarInfo();
			String barId = this.readAttribute("bar_id");
			this.chatBar.setBarId(barId);
			// Written as soon as the bar_item is read, before the callback fires, so the static id
			// changes even if the callback is null.
			App.currentBarId = barId;
			String creator = this.readAttribute("creator");
			this.chatBar.setCreator(creator);
			String topic = this.readAttribute("topic");
			this.chatBar.setTopic(topic);
			String tagId = this.readAttribute("tag_id");
			this.chatBar.setTagId(tagId);
			String tagName = this.readAttribute("tag_name");
			this.chatBar.setTagName(tagName);
			String logo = this.readAttribute("logo");
			this.chatBar.setLogo(logo);
			String hot = this.readAttribute("hot");
			this.chatBar.setHot(hot);
			String noticeText = this.readAttribute("notice_text");
			this.chatBar.setNotice(noticeText);
			String barsex = this.readAttribute("barsex");
			this.chatBar.setLabel(barsex);
			int isSystem = NumberParser.parseIntOrDefault(this
					.readAttribute("Is_system"), 0);
			// Only the exact value 1 marks a system bar; a missing or non-numeric Is_system falls
			// back to 0 and so to false.
			this.chatBar.setSystem(isSystem == 1 ? true : false);
			int maxMember = NumberParser.parseIntOrDefault(this
					.readAttribute("max_member"), 0);
			this.chatBar.setMaxMembers(maxMember);
			String famous = this.readAttribute("famous");
			this.chatBar.setFamousLevel(famous);
			String vauthed = this.readAttribute("vauthed");
			this.chatBar.setVauth(vauthed);
			String viplevel = this.readAttribute("viplevel");
			this.chatBar.setVip(viplevel);
			String avatar = this.readAttribute("avatar");
			this.chatBar.setAvatar(avatar);
		}
		
	}
	@Override
	public void onErrorText(String name) {
		if("error".equals(name)){
			int errorCode = NumberParser.parseIntOrDefault(this.readAttribute("code"), 0);
			this.resultCode = errorCode;
		}
		
	}

	@Override
	public void endElement(String name) {
		
	}

	@Override
	public void startDocument() {
		
	}

	@Override
	public void endDocument() {
		this.notifyCache();
	}

	protected void notifyCache() {
		super.notifyCache();
	
		if (callback != null) {
			RequestInfo reqInfo = new RequestInfo(EventType.SHAKE_ENTER_CHATBAR);
			// Flags carry the error code, which is 0 when no error element was read or its code
			// could not be parsed.
			reqInfo.setFlags(this.resultCode);
			reqInfo.setPayload(this.chatBar);
			callback.onResponse(reqInfo);
		}
	}

}
