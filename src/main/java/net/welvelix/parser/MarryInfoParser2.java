/*
 * Parses a wedding-info reply into two UserInfo2 objects (husband, wife) and one UserInfo, plus an
 * error code. parse resets state and stores the callback before runParser, because endDocument
 * calls notifyCallback, which is the only path that sends a result. The result packs the four
 * values into fixed RequestInfo slots, the same layout ProposeDetailParser uses: sequence for the
 * code, payload for husband, extra for wife, userData for marryInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class MarryInfoParser2 extends BaseIqParser implements XmlHandler {

	private final String parserName = "PraseMarryInfo";

	private final String errorKey = "error";
	private int resultCode;

	private UserInfo2 husband;
	private UserInfo2 wife;

	private UserInfo marryInfo;

	@Override
	public void parse(Command command, String xml, ResultListener resultListener) {
		this.callback = resultListener;
		// Fresh objects on each parse, so a reused instance never mixes values from an earlier
		// reply into this one.
		resultCode = 0;

		husband = null;
		wife = null;

		marryInfo = null;

		marryInfo = new UserInfo();
		husband = new UserInfo2();
		wife = new UserInfo2();

		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (eventType.equals(errorKey)) {
			// The code comes from an attribute, with 0 passed as the default argument; with no
			// error element it stays 0 from the reset.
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
		// Husband and wife come from attributes of their element, not from element text.
		if (eventType.equals("husband")) {
			husband.setJid(readAttribute("jid"));
			husband.setNick(readAttribute("nick"));
			husband.setAvatar(readAttribute("avatar"));
		} else if (eventType.equals("wife")) {
			wife.setJid(readAttribute("jid"));
			wife.setNick(readAttribute("nick"));
			wife.setAvatar(readAttribute("avatar"));
		} else if (eventType.equals("marryid")) {
			marryInfo.setHometown(readText()); // the marry id, as the wedding screens read it
		} else if (eventType.equals("state")) {
			marryInfo.setState(NumberParser.parseIntOrDefault(readText(), 0));
		} else if (eventType.equals("weddate")) {
			marryInfo.setWedDate(readText());
		} else if (eventType.equals("enter")) {
			// Only the exact text "true" sets online; "TRUE", "1" or any other text sets false.
			String result = readText();
			if (result.equals("true"))
				marryInfo.setOnline(true);
			else
				marryInfo.setOnline(false);
		} else if (eventType.equals("invited")) {
			// Same exact "true" test as for enter.
			String result = readText();
			if (result.equals("true"))
				marryInfo.setInvited(true);
			else
				marryInfo.setInvited(false);
		} else if (eventType.equals("applicant")) {
			String user = readText();
			marryInfo.setApplicant(user);
		} else if (eventType.equals("destuser")) {
			String user = readText();
			marryInfo.setDestUser(user);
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

		// With no callback the result is built nowhere and dropped.
		if (callback != null) {
			RequestInfo result = new RequestInfo(EventType.WEDDING_INFO);

			result.setSequence(resultCode);
			result.setPayload(husband);
			result.setExtra(wife);
			result.setUserData(marryInfo);

			callback.onResponse(result);
		}
	}

}
