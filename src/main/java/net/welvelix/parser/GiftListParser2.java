/*
 * Collects a couple's gift totals and the gift givers. onResultText fills the husband from the
 * total and husband elements and the wife from the wife element. It puts each item into topGifts
 * or descriptions, depending on whether the item sits inside a top element. The inTop flag is
 * shared between onResultText and endElement and decides where each item goes. At document end,
 * notifyCallback packs the husband, wife, top givers and descriptions with the error code into a
 * WEDDING_GIFT RequestInfo.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class GiftListParser2 extends BaseIqParser implements XmlHandler {
	private final String parserName = "WeddingGiftListParse";
	private final String errorKey = "error";
	private boolean inTop;
	private int code;
	private UserInfo2 husband, wife;
	private ArrayList topGifts;
	private ArrayList descriptions;

	@Override
	public void parse(Command command, String response, ResultListener rl) {
		callback = rl;
		code = 0;
		husband = null;
		wife = null;
		topGifts = null;
		descriptions = null;
		// inTop must start false so that items before any top element are read as descriptions.
		inTop = false;
		// All four holders are created on every parse, so the callback gets non-null objects even
		// when their elements are missing.
		husband = new UserInfo2();
		wife = new UserInfo2();
		topGifts = new ArrayList();
		descriptions = new ArrayList();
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
		if (key.equals("total")) {
			// The gold total is stored on the husband object, so a caller reading the total must
			// look there, not on the wife.
			husband.setGold(readAttribute("gold"));
		} else if (key.equals("husband")) {
			husband.setJid(readAttribute("jid"));
			husband.setAvatar(readAttribute("avatar"));
			husband.setNick(readAttribute("nick"));
			// A vauthed, viplevel or gift count that cannot be parsed becomes the given default of
			// 0.
			husband.setVauthed(NumberParser.parseIntOrDefault(
					readAttribute("vauthed"), 0));
			husband.setVipLevel(NumberParser.parseIntOrDefault(
					readAttribute("viplevel"), 0));

			husband.setGift1(
					NumberParser.parseIntOrDefault(readAttribute("gift1"), 0));
			husband.setGift2(
					NumberParser.parseIntOrDefault(readAttribute("gift2"), 0));
			husband.setGift3(
					NumberParser.parseIntOrDefault(readAttribute("gift3"), 0));

		} else if (key.equals("wife")) {
			wife.setJid(readAttribute("jid"));
			wife.setAvatar(readAttribute("avatar"));
			wife.setNick(readAttribute("nick"));
			wife.setVauthed(NumberParser.parseIntOrDefault(
					readAttribute("vauthed"), 0));
			wife.setVipLevel(NumberParser.parseIntOrDefault(
					readAttribute("viplevel"), 0));

			wife.setGift1(NumberParser.parseIntOrDefault(
					readAttribute("gift1"), 0));
			wife.setGift2(NumberParser.parseIntOrDefault(
					readAttribute("gift2"), 0));
			wife.setGift3(NumberParser.parseIntOrDefault(
					readAttribute("gift3"), 0));

		} else if (key.equals("top")) {
			inTop = true;
		} else if (key.equals("item")) {
			// An item inside top becomes a UserInfo with its jid stored through setName; any other
			// item contributes only its desc attribute.
			if (inTop) {
				UserInfo item = new UserInfo();
				item.setName(readAttribute("jid"));
				item.setAvatar(readAttribute("avatar"));
				topGifts.add(item);
			} else {
				descriptions.add(readAttribute("desc"));
			}
		}
	}

	@Override
	public void endElement(String key) {
		if (key.equals("top")) {
			inTop = false;
		}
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
			// husband goes out as the payload and wife as the extra. Top givers go in the user data,
			// and descriptions in the context.
			RequestInfo arg = new RequestInfo(EventType.WEDDING_GIFT);
			arg.setFlags(code);
			arg.setPayload(husband);
			arg.setExtra(wife);
			arg.setUserData(topGifts);
			arg.setContext(descriptions);
			callback.onResponse(arg);
		}
	}

}
