/*
 * Turns a partner-list reply into UserInfo2 objects and reports them through a ResultListener.
 * parse resets errorCode and the list, then starts runParser with this handler. Each result
 * partner element becomes one UserInfo2, appended in document order. endDocument wraps the list
 * and the error code in a RequestInfo tagged XMPP_NEW_XIEHOU_EVENT and sends it to the callback.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.dalrira.UserStats;
import net.calnovan.Command;
import net.calnovan.EventType;

public class PartnerListParser extends BaseIqParser implements XmlHandler {
	private final String introTag = "intro";
	private final String photoTag = "photo";
	private final String jidTag = "jid";
	private final String nickTag = "nick";
	private final String sexTag = "sex";
	private final String birthdayTag = "birthday";
	private final String hallOfFameTag = "halloffame";
	private final String vipLevelTag = "viplevel";
	private final String voiceIntroTag = "voiceintronewurl";
	private final String starLevelTag = "starlevel";

	private ArrayList partners;

	@Override
	public void parse(Command com, String xml,
			net.calnovan.ResultListener c) {
		errorCode = 0;
		callback = c;
		// The previous list is replaced, not emptied, so a list handed to a callback by the
		// previous parse keeps its partners.
		partners = new ArrayList();
		runParser(com, xml, this);
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals("error")) {
			// The code is read with NumberParser.parseIntOrDefault, passing 0 as the default
			// argument, rather than with Integer.parseInt.
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String name) {
	}

	@Override
	public void onGetText(String name) {
	}

	@Override
	public void onResultText(String name) {
		// result tag
		if (name.equals("partner")) {
			// A new UserInfo2 is built for each partner element. Text attributes are read through
			// the tag-name fields above, and the numeric ones (starlevel, viplevel, vauth, level)
			// go through parseIntOrDefault with 0 as the default argument.
			UserInfo2 partner = new UserInfo2();

			partner.setJid(readAttribute(jidTag));
			partner.setIntro(readAttribute(introTag));
			partner.setPhoto(readAttribute(photoTag));
			partner.setNick(readAttribute(nickTag));
			partner.setSex(readAttribute(sexTag));
			partner.setBirthday(readAttribute(birthdayTag));
			partner.setHallOfFame(readAttribute(hallOfFameTag));
			partner.setStarLevel(NumberParser.parseIntOrDefault(readAttribute(starLevelTag), 0));
			partner.setVipLevel(NumberParser.parseIntOrDefault(readAttribute(vipLevelTag), 0));
			partner.setVauth(NumberParser.parseIntOrDefault(readAttribute("vauth"), 0));
			partner.setSignature(readAttribute("sig"));
			partner.setCity(readAttribute("city"));
			UserStats us = new UserStats();
			// The voiceintronewurl attribute is stored as the title of a new UserStats attached to
			// this partner, not on UserInfo2 itself.
			us.setTitle(readAttribute(voiceIntroTag));
			partner.setUserStats(us);
			// getLevelInfo() is dereferenced without a check, so this line depends on it returning
			// an object for a newly built UserInfo2.
			partner.getLevelInfo().setLevel(NumberParser.parseIntOrDefault(readAttribute("level"), 0));
			partners.add(partner);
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			net.calnovan.RequestInfo info = new net.calnovan.RequestInfo(EventType.XMPP_NEW_XIEHOU_EVENT);
			// The payload is the partner list itself and the flags carry the error code, so the
			// callback receives both even when the list is empty.
			info.setPayload(partners);
			info.setFlags(errorCode);
			callback.onResponse(info);
		}
	}
}
