/*
 * Reads a page of users into OnlineUser objects, one per item element, with every attribute kept
 * as a string. A more attribute of "true" on an items element turns on hasMore. notifyCallback
 * sends the list as payload, the code as flags and hasMore through setEncrypted, in a
 * GET_VAUTH_LIST RequestInfo.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.OnlineUser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class VauthListParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	private boolean hasMore = false;
	private ArrayList items;
	private int code;

	@Override
	public void parse(Command originalCommand, String result, ResultListener l) {
		// hasMore is reset on each parse because parsing only ever sets it to true, never back to
		// false.
		hasMore = false;
		code = 0;
		items = new ArrayList();
		callback = l;
		runParser(originalCommand, result, this);
	}

	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {

	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
		if ("item".equals(key)) {
			OnlineUser oUser = new OnlineUser();
			oUser.setJid(readAttribute("jid"));
			oUser.setNick(readAttribute("nick"));
			oUser.setSex(readAttribute("sex"));
			oUser.setAvatar(readAttribute("avatar"));
			oUser.setVauth(readAttribute("vauth"));
			oUser.setAge(readAttribute("age"));
			oUser.setShen(readAttribute("shen"));
			oUser.setZodiac(readAttribute("zodiac"));
			oUser.setVipLevel(readAttribute("viplevel"));
			System.out.println(readAttribute("nick") + readAttribute("viplevel"));
			oUser.setFamLevel(readAttribute("famlevel"));
			items.add(oUser);
		} else if ("items".equals(key)) {
			if ("true".equals(readAttribute("more"))) {
				hasMore = true;
			}
		}

	}

	@Override
	public void endElement(String key) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		notifyCallback();
	}
	
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo arg = new RequestInfo(EventType.GET_VAUTH_LIST);
			arg.setFlags(code);
			arg.setPayload(items);
			// The more-pages flag travels in the encrypted slot of RequestInfo, so callers read it
			// from there.
			arg.setEncrypted(hasMore);
			callback.onResponse(arg);
		}
	}
}
