/*
 * Parses the reply to an edit-intro request: parse resets the result code and hands the XML and
 * this handler to parseWith. An error element's code attribute becomes the result code, with 0 as
 * the default given to parseIntOrDefault. When the document ends, that code goes to the listener's
 * onEditPersonIntro.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 编辑个人资料intro解析
 * 
 * 
 */
public class EditPersonIntroParser extends IqParser implements XmlHandler {

	private final String resultName = "GetEditPersonIntroResult";
	private final String errorKey = "error";
	private int resultCode = 0;

	public EditPersonIntroParser() {

	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		this.listener = listener;
		// The code is cleared before each parse so that a code from an earlier reply is not
		// reported again when this instance is reused.
		resultCode = 0;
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
		if (null != listener) {
			listener.onEditPersonIntro(resultCode);
		}
	}

}
