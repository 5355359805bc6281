/*
 * Parses a reply holding a count of available chat bar packets. The packetnum element's text
 * becomes the count and an error element sets the code; at document end both go out as a
 * CHATBAR_AVILABLE_PACKET_COUNT result, with the count in its sequence field.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarPacketCountParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private int packetCount = 0;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		// Only errorCode is reset here; packetCount keeps a previous parse's value when a reply
		// lacks packetnum.
		errorCode = 0;
		runParser(cmd, xml, this);
	}

	public ChatbarPacketCountParser() {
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
			RequestInfo taskResult = new RequestInfo(EventType.CHATBAR_AVILABLE_PACKET_COUNT);
            taskResult.setFlags(errorCode);
            taskResult.setSequence(packetCount);
			callback.onResponse(taskResult);
		}
	}

	@Override
	public void endElement(String tag) {
	}

	@Override
	public void onErrorText(String tag) {
		if (errorTag.equals(tag)) {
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
		if ("packetnum".equals(tag)) {
			// 0 is passed as the fallback for the count.
			packetCount = NumberParser.parseIntOrDefault(readText(), 0);
		}
	}

}
