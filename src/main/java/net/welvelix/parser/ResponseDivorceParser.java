/*
 * Parses the reply to a divorce response. An error element sets the code, and the text of a result
 * answer element is kept. endDocument sends a RESPONSE_LIHUN RequestInfo with the answer as its
 * request id and the code as its sequence.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class ResponseDivorceParser extends BaseIqParser implements XmlHandler {
	private final String requestTag = "ResponseDivorceParse";
	private final String errorTag = "error";

	private int code;
	private String answer;

	@Override
	public void parse(Command com,
			String xml, net.calnovan.ResultListener c) {
		callback = c;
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
		if (name.equals("answer")) {
			// If several answer elements appear, the last one overwrites the earlier ones.
			answer = readText();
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.RESPONSE_LIHUN);
			// The answer travels in the request-id slot and the code in the sequence slot, the
			// same slot ResetWeddingCdParser uses for its code.
			info.setRequestId(answer);
			info.setSequence(code);
			callback.onResponse(info);
		}
	}
}
