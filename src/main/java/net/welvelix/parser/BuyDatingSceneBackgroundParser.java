/*
 * Reads the reply to buying a scene background: the id and yinbi text from result elements, plus
 * an error code. All three are passed to the NetCallback's onBuySceneBackgroundResult at the end
 * of the document. parse records the action and the listener, resets code, and runs parseWith with
 * this object as the handler.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class BuyDatingSceneBackgroundParser extends IqParser implements
		XmlHandler {
	private String id;
	private String yinbi;
	private int code;

	private final String parserName = "BuyDatingSceneBackgroudParse";

	public BuyDatingSceneBackgroundParser() {
		super();
	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		super.parse(command, xml, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		
		this.parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String elementName) {
		// This matches an element named code, not error, and reads that element's code attribute.
		// Integer.parseInt throws if the text is not a decimal integer.
		if ("code".equals(elementName)) {
			String codeStr = getAttribute("code");
			code = Integer.parseInt(codeStr);
		}

	}

	@Override
	public void onSetText(String elementName) {

	}

	@Override
	public void onGetText(String elementName) {

	}

	@Override
	public void onResultText(String elementName) {
		// id and yinbi are kept as raw text, and no number conversion happens here.
		if ("id".equals(elementName)) {
			String idStr = readText();
			id = idStr;
		} else if ("yinbi".equals(elementName)) {
			String yinbiStr = readText();
			yinbi = yinbiStr;
		}
	}

	@Override
	public void endElement(String elementName) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		this.dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (this.listener != null) {
			// Argument order is id, yinbi, code, and the strings are passed exactly as read.
			this.listener.onBuySceneBackgroundResult(id, yinbi, code);
		}
	}
}
