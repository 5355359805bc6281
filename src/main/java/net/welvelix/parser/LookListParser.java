/*
 * Parses a list reply holding online users, picture links, an online count and a more flag, and
 * sends all of it in one GET_LOOK_LIST RequestInfo when the document ends. Each user element
 * becomes an OnlineUser and each item element an AdInfo. Both lists are created anew by every
 * parse.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.AdInfo;
import net.dalrira.OnlineUser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class LookListParser extends BaseIqParser implements XmlHandler {
	private ArrayList users;
	private boolean more = false;
	private ArrayList items;
	private String onlineNum;

	public LookListParser() {
	}

	@Override
	public void parse(Command command, String xml, ResultListener listener) {
		this.callback = listener;
		more = false;
		users = new ArrayList();
		items = new ArrayList();
		// null, not an empty string, marks a reply that has no onlinenum element.
		onlineNum = null;
		runParser(command, xml, this);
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
		if ("onlinenum".equals(tag)) {
			onlineNum = readText();
		} else if (tag.equals("user")) {
			OnlineUser user = new OnlineUser();
			user.setJid(readAttribute("jid"));
			user.setNick(readAttribute("nick"));
			user.setSex(readAttribute("sex"));
			user.setAvatar(readAttribute("avatar"));
			user.setAge(readAttribute("age"));
			user.setSig(readAttribute("sig"));
			user.setCurCity(readAttribute("curcity"));
			user.setStatus(readAttribute("status"));
			user.setVauthed(readAttribute("vauthed"));
			user.setVipLevel(readAttribute("viplevel"));
			user.setZodiac(readAttribute("zodiac"));
			users.add(user);
		} else if (tag.equals("item")) {
			AdInfo ai = new AdInfo();
			ai.setImageId(readAttribute("pic"));
			ai.setUrl(readAttribute("link"));
			ai.setTitle(readAttribute("inner"));
			items.add(ai);
		} else if (tag.equals("more")) {
			// Boolean.parseBoolean is true only for the text "true" in any letter case, so missing
			// or other text leaves more false.
			more = Boolean.parseBoolean(readText());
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
		if (null != callback) {
			RequestInfo info = new RequestInfo(EventType.GET_LOOK_LIST);
			// flags carry the inherited errorCode; this handler never assigns it.
			info.setFlags(errorCode);
			// The RequestInfo fields are reused: payload holds the users, extra the links,
			// encrypted the more flag and requestId the online count.
			info.setPayload(users);
			info.setExtra(items);
			info.setEncrypted(more);
			info.setRequestId(onlineNum);
			callback.onResponse(info);
		}
	}

}
