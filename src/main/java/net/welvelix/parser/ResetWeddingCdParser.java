/*
 * Reports only the error code of a ResetWeddingCd reply. The error element's code is parsed and
 * result elements are ignored. endDocument sends a WEDDING_CD RequestInfo that carries the code in
 * its sequence field.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class ResetWeddingCdParser extends BaseIqParser implements XmlHandler {
	private final String requestTag = "ResetWeddingCdParse";
	private final String errorTag = "error";

	private int code;

	@Override
	public void parse(Command com,
			String xml, net.calnovan.ResultListener c) {
		callback = c;
		// Reset on each parse, so a reply with no error element reports 0.
		code = 0;
		runParser(com, xml, this);
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals(errorTag)) {
			code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String name) {
	}

	@Override
	public void onGetText(String name) {
	}

	@Override
	public void onResultText(String name) {

	}

	@Override
	public void endElement(String name) {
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
			RequestInfo info = new RequestInfo(EventType.WEDDING_CD);
			// The code goes into the sequence field, not the flags field used by the list parsers,
			// so a receiver must read it from there.
			info.setSequence(code);
			callback.onResponse(info);
		}
	}
}
