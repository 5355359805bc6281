/*
 * Parses the result of a special-add request into a jid, a bothver string and an error code, and
 * passes them to NetCallback.onSpecialAddResult. parse stores the action as resultType and runs
 * parseWith with this handler. endDocument dispatches the three values.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SpecialAddParser extends IqParser implements XmlHandler {
	/**
	 * The code is kept as the raw string from an error tag's code attribute, starting as "0".
	 * Unlike in sibling parsers, it is never converted to int.
	 */
	private String errorCode = "0";
	private final String parserName = "AddSpcialParser";
	private String jid;
	private String bothVersion;

	/**
	 * Both fields start as empty strings, so the callback gets "" rather than null when the jid or
	 * bothver tag is missing.
	 */
	public SpecialAddParser() {
		jid = "";
		bothVersion = "";
	}

	@Override
	public void parse(Command parseWith, String data, NetCallback callback) {
		super.parse(parseWith, data, callback);
		resultType = parseWith.getAction();
		listener = callback;

		parseWith(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		if (currentTag.equals("error"))
			errorCode = getAttribute("code");
	}

	@Override
	public void onSetText(String currentTag) {

	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
		if (currentTag.equals("jid")) {
			jid = readText();
		} else if (currentTag.equals("bothver")) {
			bothVersion = readText();
		}

	}

	@Override
	public void endElement(String namespace) {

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

		if (listener != null)
			listener.onSpecialAddResult(jid, bothVersion, errorCode);
	}
}
