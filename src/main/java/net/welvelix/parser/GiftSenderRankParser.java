/*
 * Turns a gift-sender rank result into a list of UserInfo2 entries plus the requesting user's own
 * rank figures, and hands both to the ResultListener in one RequestInfo. parse resets all
 * per-response state, stores the listener and runs the shared parser with this object as the
 * handler. onResultText then fills fields as the my, items and item elements arrive, and
 * endDocument calls notifyCallback to deliver the result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class GiftSenderRankParser extends BaseIqParser implements XmlHandler {

	private ArrayList items;
	private int myRank;
	private int giftGold;
	private String myNick;
	private String myAvatar;
	private boolean more;

	public GiftSenderRankParser() {

	}

	@Override
	public void parse(Command command, String rawInfo, ResultListener listener) {
		errorCode = 0;
		// giftGold and myRank start at -1, so a response with no my element, or with an unparsable
		// number, reports -1 rather than 0.
		giftGold = -1;
		myRank = -1;
		myNick = null;
		myAvatar = null;
		this.callback = listener;
		more = false;
		// The previous callback keeps the list it was given; this parse fills a new one.
		items = new ArrayList();
		runParser(command, rawInfo, this);
	}

	@Override
	public void onErrorText(String localname) {
		if (localname.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String localname) {

	}

	@Override
	public void onGetText(String localname) {
	}

	@Override
	public void onResultText(String localName) {
		if (localName.equals("my")) {
			myNick = readAttribute("nick");
			myAvatar = readAttribute("avatar");
			myRank = NumberParser.parseIntOrDefault(
					readAttribute("rank"), -1);
			giftGold = NumberParser.parseIntOrDefault(
					readAttribute("giftgold"), -1);
		} else if (localName.equals("items")) {
			// The paging flag comes from an attribute on the items element, not from a child
			// element.
			String moreStr = readAttribute("more");
			more = BoolStringUtils.isTrue(moreStr);
		} else if (localName.equals("item")) {
			UserInfo2 users = new UserInfo2();
			users.setJid(readAttribute("jid"));

			users.setNick(readAttribute("nick"));
			users.setAvatar(readAttribute("avatar"));

			users.setFamousLevel(NumberParser.parseIntOrDefault(readAttribute("famouslevel"), 0));
			users.setVerified(NumberParser.parseIntOrDefault(readAttribute("vauthed"), 0));
			users.setVipLevel(NumberParser.parseIntOrDefault(readAttribute("viplevel"), 0));
			
			// Each entry keeps its giftgold as the raw string, while the user's own giftGold above
			// is parsed to an int.
			users.giftGold = readAttribute("giftgold");
			
			users.setSex(readAttribute("sex"));
			users.shen = readAttribute("shen");
			items.add(users);
		}
	}

	@Override
	public void endElement(String localName) {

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
			// The result is packed into RequestInfo slots: payload holds the entry list, encrypted
			// holds the more flag, sequence holds myRank, and requestId holds giftGold as text, so
			// an absent value arrives as "-1".
			RequestInfo info = new RequestInfo(EventType.XMPP_GIFT_SENDER_RANK);
			info.setPayload(items);
			info.setEncrypted(more);
			info.setSequence(myRank);
			info.setRequestId(giftGold + "");
			callback.onResponse(info);
		}
	}

}
