/*
 * Reads the details of a newly created show room into a StringQuad. At document end it sends them,
 * with the error code, as a CREATE_SHOW_ROOM RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.StringQuad;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class CreateShowRoomParser extends BaseIqParser implements XmlHandler {


	private StringQuad showRoom;

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		errorCode = 0;
		this.callback = listener;
		// A new StringQuad is made for each parse. If no show tag arrives, the payload is sent
		// with its slots left unset.
		showRoom = new StringQuad();
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {
		if ("show".equals(tag)) {
			// The show attributes map to slots as follows: first is roomid, second is host, third
			// is port and fourth is myrank. All four stay strings, so port is not parsed as a
			// number here.
			String string = readAttribute("host");
			showRoom.second = string;
			string = readAttribute("port");
			showRoom.third = string;
			string = readAttribute("roomid");
			showRoom.first = string;
			string = readAttribute("myrank");
			showRoom.fourth = string;
		}
	}
	
	@Override
	public void endElement(String tag) {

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
			RequestInfo requestInfo = new RequestInfo(EventType.CREATE_SHOW_ROOM);
			requestInfo.setFlags(errorCode);
			// The payload is attached whatever the error code is.
			requestInfo.setPayload(showRoom);
			callback.onResponse(requestInfo);
		}
	}
	
}
