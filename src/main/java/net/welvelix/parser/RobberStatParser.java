/*
 * Reads a robber match status reply into a DisplayOptions. parse resets the error code, creates a
 * new target and runs itself as handler. The pkid text, the maxblood attributes of the mine and
 * robber elements, and the robber's type attribute are stored, and an error element sets the code.
 * endDocument reports the object and the code through notifyCache.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;

import net.dalrira.DisplayOptions;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class RobberStatParser extends BaseIqParser implements XmlHandler {

	private DisplayOptions robberStat;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		this.errorCode = 0;
		this.callback = callback;
		this.robberStat = new DisplayOptions();
		this.runParser(command, data, this);
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		if (name.equals("pkid")) {
			String pkid = this.readText();
			// The pkid text goes into title.
			this.robberStat.title = pkid;
		} else if (name.equals("mine")) {
			// The mine element's maxblood goes to retryCount and the robber element's maxblood to
			// sendCount; a missing or bad number yields 0.
			String num = this.readAttribute("maxblood");
			int mine = NumberParser.parseIntOrDefault(num, 0);
			this.robberStat.retryCount = mine;
		} else if (name.equals("robber")) {
			String num = this.readAttribute("maxblood");
			int robber = NumberParser.parseIntOrDefault(num, 0);
			this.robberStat.sendCount = robber;
			String isMine = this.readAttribute("type");
			// enabled is true only when BoolStringUtils.isOne accepts the robber's type attribute;
			// otherwise it is false.
			this.robberStat.enabled = BoolStringUtils.isOne(isMine);
		}

	}

	@Override
	public void onErrorText(String name) {
		if (name.equals("error")) {
			String code = this.readAttribute("code");
			int errorCode = NumberParser.parseIntOrDefault(code, 0);
			this.errorCode = errorCode;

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
		this.notifyCache();
	}

	@Override
	protected void notifyCache() {
		super.notifyCache();
		if (this.callback != null) {
			RequestInfo reqInfo = new RequestInfo(EventType.XMPP_ROBBER_STAT);
			reqInfo.setPayload(this.robberStat);
			reqInfo.setFlags(errorCode);
			this.callback.onResponse(reqInfo);
		}
	}
}
