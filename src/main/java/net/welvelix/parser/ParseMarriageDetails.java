/*
 * Turns a marriage details reply into husband and wife UserInfo2 objects and a MarriageDetails
 * record. These are delivered to a ResultListener in a RequestInfo tagged QINGTIE_DETAILS. parse
 * creates fresh objects and runs runParser with this object as the handler. husband and wife
 * elements give jid, nick and avatar from their attributes, and the other elements fill the
 * details from their text. endDocument sends the result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.MarriageDetails;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ParseMarriageDetails extends BaseIqParser implements XmlHandler {

	private final String label = "ParseFastInviteData";

	private int resultCode;
	private UserInfo2 husband;
	private UserInfo2 wife;
	private MarriageDetails details;
	private final String errorTag = "error";

	public ParseMarriageDetails() {
	}

	@Override
	public void parse(Command cmd, String xml, ResultListener caller) {
		this.callback = caller;
		this.resultCode = 0;
		this.husband = null;
		this.wife = null;
		this.details = null;
		// New objects per parse, because the objects themselves go to the callback and must not be
		// overwritten by a later reply.
		this.husband = new UserInfo2();
		this.wife = new UserInfo2();
		this.details = new MarriageDetails();
		runParser(cmd, xml, this);
	}

	@Override
	public void onErrorText(String localName) {
		if (localName.equals(errorTag)) {
			String code = this.readAttribute("code");
			resultCode = NumberParser.parseIntOrDefault(code, 0);
		}
	}

	@Override
	public void onSetText(String qName) {
	}

	@Override
	public void onGetText(String qName) {
	}

	@Override
	public void onResultText(String qName) {
		if (qName.equals("husband")) {
			// Only jid, nick and avatar are read for each spouse; other UserInfo2 fields keep
			// their defaults.
			husband.setJid(readAttribute("jid"));
			husband.setNick(readAttribute("nick"));
			husband.setAvatar(readAttribute("avatar"));
		} else if (qName.equals("wife")) {
			wife.setJid(readAttribute("jid"));
			wife.setNick(readAttribute("nick"));
			wife.setAvatar(readAttribute("avatar"));
		} else if (qName.equals("wedstyle")) {
			// wedstyle text goes to NumberParser with 0 as the fallback argument.
			this.details.setWedStyle(NumberParser.parseIntOrDefault(this
					.readText(), 0));
		} else if (qName.equals("content")) {
			this.details.setContent(this.readText());
		} else if (qName.equals("privilege")) {
			this.details.setPrivilege(this.readText());
		} else if (qName.equals("date")) {
			this.details.setDate(this.readText());
		} else if (qName.equals("place")) {
			this.details.setPlace(this.readText());
		} else if (qName.equals("enter")) {
			String flag = this.readText();
			// Only the exact text "true" allows entry; anything else, including "TRUE", denies it.
			if (flag.equals("true")) {
				this.details.setCanEnter(true);
			} else {
				this.details.setCanEnter(false);
			}
		}
	}

	@Override
	public void endElement(String qName) {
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
			RequestInfo info = new RequestInfo(EventType.QINGTIE_DETAILS);
			// Fields are spread over RequestInfo slots: sequence holds the error code, payload the
			// husband, extra the wife and userData the details. Receivers must read them from
			// these slots.
			info.setSequence(resultCode);
			info.setPayload(this.husband);
			info.setExtra(this.wife);
			info.setUserData(this.details);
			callback.onResponse(info);
		}
	}
}
