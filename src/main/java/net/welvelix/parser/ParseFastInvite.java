/*
 * Turns a fast-invite reply into a list of NamedCount entries plus an error code. These are
 * delivered to a ResultListener inside a RequestInfo tagged QINGTIE_FAST_YAOQING. parse installs
 * the callback, resets the state and runs runParser with this object as the handler. Each result
 * item adds one entry, and endDocument packs the code and list.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.NamedCount;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ParseFastInvite extends BaseIqParser implements XmlHandler {

	private final String label = "ParseFastInviteData";

	private int resultCode;
	private ArrayList items;
	private final String errorTag = "error";

	public ParseFastInvite() {
	}

	@Override
	public void parse(Command cmd, String xml, ResultListener caller) {
		this.callback = caller;
		this.resultCode = 0;
		this.items = null;
		// A new list per parse, because the list object itself is handed to the callback and must
		// not be refilled by a later reply.
		this.items = new ArrayList();
		this.runParser(cmd, xml, this);
	}

	@Override
	public void onErrorText(String localName) {
		if (localName.equals(errorTag)) {
			String code = this.readAttribute("code");
			// A missing or unreadable code is passed to NumberParser with 0 as the fallback
			// argument, the same value parse starts from.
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
		if (qName.equals("item")) {
			NamedCount info = new NamedCount();
			// Each item's type attribute becomes the entry name and its count attribute the count;
			// with type="a" count="5" the list gains one entry named "a" with count 5.
			info.setName(readAttribute("type"));
			info.setCount(NumberParser.parseIntOrDefault(
					this.readAttribute("count"), 0));
			items.add(info);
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
			RequestInfo info = new RequestInfo(
					EventType.QINGTIE_FAST_YAOQING);
			// The error code travels in the sequence field; the list is the payload.
			info.setSequence(resultCode);
			info.setPayload(items);
			callback.onResponse(info);
		}
	}
}
