/*
 * Parses a login award reply. The text of the jindou and glamour elements is stored in a
 * DetailResult, and an error element's code becomes the result code. At the end of the document, a
 * log line is written and both values are passed to the listener's onLoginAward.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.DetailResult;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 登录领奖解析
 * 
 * 
 */
public class LoginAwardParser extends IqParser implements XmlHandler {

	private final String parserName = "GetLoginAwardParser";
	private final String errorKey = "error";
	private DetailResult award;
	private int resultCode;

	public LoginAwardParser() {
	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		this.listener = listener;
		// Both the result code and the DetailResult are renewed for each parse, so nothing from an
		// earlier reply is carried into this one.
		resultCode = 0;
		award = null;
		award = new DetailResult();
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorKey)) {
			resultCode = NumberParser.parseIntOrDefault(
					getAttribute("code"), 0);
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
		if (tag.equals("jindou")) {
			// The DetailResult fields are reused: note holds the jindou text and tag holds the
			// glamour text.
			award.setNote(readText());
		} else if (tag.equals("glamour")) {
			award.setTag(readText());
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
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		LogUtil.info("----登录-onCallback");
		if (null != listener) {
			listener.onLoginAward(resultCode, award);
		}
	}

}
