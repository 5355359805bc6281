/*
 * Fills a DisplayOptions with robber fight data and sends it, with the error code, as an
 * XMPP_CHECK_ROBBER_INFO event. The DisplayOptions fields hold data under other names: title holds
 * pkid, retryCount holds the player's blood, sendCount holds the robber's blood, and enabled comes
 * from the robber's type attribute.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;

import net.dalrira.DisplayOptions;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class CheckRobberInfoParser extends BaseIqParser implements XmlHandler {

	private DisplayOptions robberInfo;

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		errorCode = 0;
		this.callback = listener;
		// A fresh object is created for each parse, so values from an earlier reply are not
		// reported again.
		robberInfo = new DisplayOptions();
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
		if (tag.equals("pkid")) {
			robberInfo.title = readText();
		} else if(tag.equals("mine")) {
			// The mine and myblood tags both write retryCount, and robber and robblood both write
			// sendCount, so the later tag in the reply wins. For example, mine with maxblood 100
			// followed by myblood 40 leaves retryCount at 40.
			robberInfo.retryCount = NumberParser.parseIntOrDefault(readAttribute("maxblood"), 0);
		} else if(tag.equals("robber")) {
			robberInfo.sendCount = NumberParser.parseIntOrDefault(readAttribute("maxblood"), 0);
			// enabled is set from BoolStringUtils.isOne applied to the type attribute.
			robberInfo.enabled = BoolStringUtils.isOne(readAttribute("type"));
		} else if(tag.equals("myblood")) {
			robberInfo.retryCount = NumberParser.parseIntOrDefault(readText(), 0);
		} else if(tag.equals("robblood")) {
			robberInfo.sendCount = NumberParser.parseIntOrDefault(readText(), 0);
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
			RequestInfo event = new RequestInfo(EventType.XMPP_CHECK_ROBBER_INFO);
			// The payload is attached even when an error code is set, so the receiver must check
			// flags first.
			event.setPayload(robberInfo);
			event.setFlags(errorCode);
			callback.onResponse(event);
		}
	}

}
