/*
 * Parses a proposal or wedding detail reply into applicant and touser UserInfo2 objects, a
 * UserInfo holding the proposal fields, and an error code. Picture-like elements (style, dress,
 * ring, backpic) each become a Photo with the pic attribute and the element text as name.
 * endDocument calls notifyCallback, which sends REQUEST_WEDDING_DETAILS_RESULT with sequence,
 * payload, extra and userData in the same layout as MarryInfoParser2.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.Photo;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ProposeDetailParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "ProposeDetailParse";

	private final String errorKey = "error";
	private int resultCode;

	private UserInfo2 applicant;
	private UserInfo2 toUser;

	private UserInfo proposal;

	@Override
	public void parse(Command command, String xml, ResultListener resultListener) {
		this.callback = resultListener;
		resultCode = 0;

		applicant = null;
		toUser = null;

		proposal = null;

		// New objects on each parse, so a reused parser never carries an earlier proposal's fields
		// into this one.
		applicant = new UserInfo2();
		toUser = new UserInfo2();

		proposal = new UserInfo();

		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (eventType.equals(errorKey)) {
			// 0 is passed as the default for the code attribute.
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String eventType) {
	}

	@Override
	public void onGetText(String eventType) {
	}

	@Override
	public void onResultText(String eventType) {
		// Both people come from attributes only: jid, nick, avatar and sex.
		if (eventType.equals("applicant")) {
			applicant.setJid(readAttribute("jid"));
			applicant.setNick(readAttribute("nick"));
			applicant.setAvatar(readAttribute("avatar"));
			applicant.setSex(readAttribute("sex"));
		} else if (eventType.equals("touser")) {
			toUser.setJid(readAttribute("jid"));
			toUser.setNick(readAttribute("nick"));
			toUser.setAvatar(readAttribute("avatar"));
			toUser.setSex(readAttribute("sex"));
		} else if (eventType.equals("style")) {
			// A new Photo per element; if the same element appears twice, the later Photo replaces
			// the earlier one.
			Photo photo = new Photo();
			photo.setPic(readAttribute("pic"));
			photo.setName(readText());

			proposal.setStyle(photo);
		} else if (eventType.equals("dress")) {
			Photo photo = new Photo();
			photo.setPic(readAttribute("pic"));
			photo.setName(readText());

			proposal.setDress(photo);

		} else if (eventType.equals("ring")) {
			Photo photo = new Photo();
			photo.setPic(readAttribute("pic"));
			photo.setName(readText());

			proposal.setRing(photo);
		} else if ("backpic".equals(eventType)) {
			Photo photo = new Photo();
			photo.setPic(readAttribute("pic"));
			photo.setName(readText());

			proposal.setBackPic(photo);
		} else if (eventType.equals("state")) {
			// 0 is passed as the default for the state text.
			proposal.setState(NumberParser.parseIntOrDefault(readText(), 0));
		} else if (eventType.equals("weddate")) {
			proposal.setWedDate(readText());
		} else if (eventType.equals("marryid")) {
			proposal.setMarryId(readText());
		} else if (eventType.equals("enter")) {
			// Only the exact text "true" sets enter; any other text, e.g. "1", sets false.
			String result = readText();
			if (result.equals("true"))
				proposal.setEnter(true);
			else
				proposal.setEnter(false);
		} else if (eventType.equals("invitation")) {
			// Both counts come from attributes of one invitation element, each with 0 passed as
			// the default.
			proposal.setInvitationLeft(NumberParser.parseIntOrDefault(readAttribute("left"), 0));
			proposal.setInvitationSent(NumberParser.parseIntOrDefault(readAttribute("sent"), 0));
		} else if (eventType.equals("wedtime")) {
			proposal.setWedTime(readText());
		}
	}

	@Override
	public void endElement(String eventType) {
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

		// With no callback the parsed objects are dropped.
		if (callback != null) {
			RequestInfo result = new RequestInfo(EventType.REQUEST_WEDDING_DETAILS_RESULT);

			result.setSequence(resultCode);
			result.setPayload(applicant);
			result.setExtra(toUser);
			result.setUserData(proposal);

			callback.onResponse(result);
		}
	}

}
