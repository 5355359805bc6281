/*
 * Builds a ranked gift list. Each item element becomes a UserInfo2 with identity fields, vip
 * fields and gold and silver amounts, appended in document order. An error element sets the code.
 * At document end, notifyCallback sends the list as payload, with the code as flags, in a
 * WEDDING_GIFT_RANK RequestInfo.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class GiftRankParser extends BaseIqParser implements XmlHandler {
	private final String parserName = "WeddingGiftListParse";
	private final String errorKey = "error";
	private int code;
	private ArrayList gifts;

	@Override
	public void parse(Command command, String response, ResultListener rl) {
		callback = rl;
		code = 0;
		gifts = new ArrayList();
		runParser(command, response, this);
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
		if (key.equals("item")) {
			UserInfo2 ui = new UserInfo2();
			ui.setJid(readAttribute("jid"));
			ui.setAvatar(readAttribute("avatar"));
			ui.setNick(readAttribute("nick"));
			// vauthed and viplevel become ints with 0 as fallback, while gold and silver stay as
			// strings.
			ui.setVauthed(NumberParser.parseIntOrDefault(
					readAttribute("vauthed"), 0));
			ui.setVipLevel(NumberParser.parseIntOrDefault(
					readAttribute("viplevel"), 0));

			ui.setGold(readAttribute("gold"));
			ui.setSilver(readAttribute("silver"));

			// The list keeps the response's item order; nothing here sorts it, so ranks follow the
			// order of the document.
			gifts.add(ui);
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
			RequestInfo arg = new RequestInfo(EventType.WEDDING_GIFT_RANK);
			arg.setFlags(code);
			arg.setPayload(gifts);
			callback.onResponse(arg);
		}
	}
}
