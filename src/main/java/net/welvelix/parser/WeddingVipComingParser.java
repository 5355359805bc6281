package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * Parses a notice that a user has arrived: the jid, nick and avatar attributes of a user element.
 * These are sent in a WEDDING_VIP_COMING RequestInfo, but only when no nonzero error code was
 * read. parse clears the code and all three strings before each run, so a reply without a user
 * element reports empty strings.
 */
public class WeddingVipComingParser extends BaseIqParser implements XmlHandler {
	private int code = 0;
	private final String errorTag = "error";

	private String userJid = "";
	private String nick = "";
	private String avatar = "";

	public WeddingVipComingParser(){
		
	}

	@Override
	public void parse(Command command, String xmlString,
			ResultListener ul) {
		this.callback = ul;
		code = 0;
		nick = "";
		userJid = "";
		avatar = "";
		this.runParser(command, xmlString, this);
	}

	@Override
	public void onErrorText(String elementName) {
		if (errorTag.equals(elementName)) {
			String codeStr = readAttribute("code");
			// 601 is the fallback given to parseIntOrDefault, so an error element with an
			// unreadable code still counts as an error.
			this.code = com.elvavan.cnmeach.newpack.util.NumberParser
					.parseIntOrDefault(codeStr, 601);
		}
	}

	@Override
	public void onSetText(String elementName) {
		if ("user".equals(elementName)) {
			userJid = readAttribute("jid");
			nick = readAttribute("nick");
			avatar = readAttribute("avatar");
		}
	}

	@Override
	public void onGetText(String elementName) {
	}

	@Override
	public void onResultText(String elementName){
	}

	@Override
	public void endElement(String elementName) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		// Any nonzero code suppresses the callback entirely, so the listener hears nothing for a
		// failed reply.
		if(this.code == 0){
			this.notifyCallback();
		}
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (this.callback != null) {
			RequestInfo requestInfo = new RequestInfo(
                    EventType.WEDDING_VIP_COMING);
			// RequestInfo slots are reused: jid as request id, nick as request type, and avatar as
			// target jid.
			requestInfo.setRequestId(userJid);
			requestInfo.setRequestType(nick);
			requestInfo.setTargetJid(avatar);
			this.callback.onResponse(requestInfo);
		}
	}
}
