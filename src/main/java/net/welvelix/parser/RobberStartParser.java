/*
 * Collects the opening state of a robber match into a DisplayOptions. parse resets the error code,
 * creates the target object and runs itself as handler. Each recognised element's text or
 * attribute is written to one DisplayOptions field, and an error element sets the error code.
 * endDocument then sends the object and the code to the callback through notifyCache.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;

import net.dalrira.DisplayOptions;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class RobberStartParser extends BaseIqParser implements XmlHandler {

	private DisplayOptions robberInfo;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		this.errorCode = 0;
		this.callback = callback;
		// A new object is made on each run, so no value leaks in from an earlier match; fields
		// with no matching element keep their DisplayOptions defaults.
		this.robberInfo = new DisplayOptions();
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
		// Element values land in fields with different names: pkid in title, myblood in
		// retryCount, robblood in sendCount, robhand in height, hand in width, jindou in url, gold
		// in path, goldkey in format and silverkey in message. Readers must use this mapping.
		if (name.equals("pkid")) {
			String pkid = this.readText();
			this.robberInfo.title = pkid;
		} else if (name.equals("myblood")) {
			// Number fields fall back to 0 when the text is missing or non-numeric.
			int myblood = NumberParser.parseIntOrDefault(this.readText(), 0);
			this.robberInfo.retryCount = myblood;
		} else if (name.equals("robblood")) {
			int robblood = NumberParser.parseIntOrDefault(this.readText(), 0);
			this.robberInfo.sendCount = robblood;
		} else if (name.equals("robhand")) {
			int robhand = NumberParser.parseIntOrDefault(this.readText(), 0);
			this.robberInfo.height = robhand;
		} else if (name.equals("result")) {
			// The result element yields two values: its over attribute becomes closed through
			// BoolStringUtils.isOne, and its numeric text becomes mode, or 0 when that text is
			// missing or bad.
			String close = this.readAttribute("over");
			this.robberInfo.closed = BoolStringUtils.isOne(close);
			int result = NumberParser.parseIntOrDefault(this.readText(), 0);
			this.robberInfo.mode = result;
		} else if (name.equals("jindou")) {
			String url = this.readText();
			this.robberInfo.url = url;
		} else if (name.equals("gold")) {
			String path = this.readText();
			this.robberInfo.path = path;
		} else if (name.equals("goldkey")) {
			String goldkey = this.readText();
			this.robberInfo.format = goldkey;
		} else if (name.equals("silverkey")) {
			String silverkey = this.readText();
			this.robberInfo.message = silverkey;
		} else if (name.equals("hand")) {
			int hand = NumberParser.parseIntOrDefault(this.readText(), 0);
			this.robberInfo.width = hand;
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
			RequestInfo reqInfo = new RequestInfo(EventType.XMPP_ROBBER_START);
			reqInfo.setPayload(this.robberInfo);
			// Flags hold the error code, 0 when no error element was parsed.
			reqInfo.setFlags(errorCode);
			this.callback.onResponse(reqInfo);
		}
	}
}
