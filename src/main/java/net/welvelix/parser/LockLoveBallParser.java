/*
 * Parses a love-lock reply into an error code, a ball id and a jid, which are delivered together
 * through onLockLoveBall at the end of the document. parse clears all three before calling
 * parseWith, so each reply starts from code 0 and empty strings.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 情人锁 解析
 */
public class LockLoveBallParser extends IqParser implements XmlHandler {
	private final String parserName17 = "LockLoveBallParser";
	private final String errorTag37 = "error";
	private String ballId, jid;
	private final String ballIdTag = "ballid";
	private final String jidTag = "jid";
	private int code;

	public LockLoveBallParser() {
		super();
		code = 0;
	}

	public void parse(Command command, String result, NetCallback listener) {
		this.listener = listener;
		this.code = 0;
		this.ballId = "";
		this.jid = "";
		parseWith(command, result, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag37)) {
			// An error element whose code is missing or not numeric reports 600 instead of 0,
			// while an error with code "12" reports 12.
			this.code = NumberParser.parseIntOrDefault(this.getAttribute("code"), 600);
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
		if (ballIdTag.equals(tag)) {
			// ballid and jid are taken from element text, not from attributes.
			this.ballId = this.readText();
		} else if (jidTag.equals(tag)) {
			this.jid = this.readText();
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
		if (listener != null) {
			// The listener receives code, then ballId, then jid.
			listener.onLockLoveBall(code,ballId, jid);
		}
	}
}
