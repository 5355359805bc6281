/*
 * Parses one chat bar message reply into a Message2. The result elements msgid, barid, body,
 * sender, sendnick and sendavatar supply their text, and an error element sets the code. At
 * document end the message and code are sent as a CHATBAR_AUTO_GRAB_PACKET result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.Message2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarMsgParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private Message2 message;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		errorCode = 0;
		// A new message is made on each call, so the payload is non-null even for an error reply,
		// with unset fields at Message2's defaults.
		message = new Message2();
		runParser(cmd, xml, this);
	}

	public ChatbarMsgParser() {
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
			RequestInfo taskResult = new RequestInfo(EventType.CHATBAR_AUTO_GRAB_PACKET);
            taskResult.setFlags(errorCode);
            taskResult.setPayload(message);
			callback.onResponse(taskResult);
		}
	}

	@Override
	public void endElement(String tag) {
	}

	@Override
	public void onErrorText(String tag) {
		if (errorTag.equals(tag)) {
			// Without an error element, the flags stay at the 0 set in parse.
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),
					0);
		}
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
		if ("msgid".equals(tag)) {
			message.setMsgId(readText());
		} else if ("barid".equals(tag)) {
			// The bar id goes into face, and the sender nick, below, goes into notice.
			message.setFace(readText());
		} else if ("body".equals(tag)) {
			message.setBody(readText());
		} else if ("sender".equals(tag)) {
			message.setFrom(readText());
		} else if ("sendnick".equals(tag)) {
			message.setNotice(readText());
		} else if ("sendavatar".equals(tag)) {
			message.setFromAvatar(readText());
		}
	}

}
