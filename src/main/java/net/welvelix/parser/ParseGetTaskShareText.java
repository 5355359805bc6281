/*
 * Turns a task-share reply into an error code, a share text and a link for onGetTaskShareText.
 * parse resets the code and the text and runs parseWith with this object as the handler. The
 * result callback stores the text and link element contents, and endDocument passes all three to
 * the listener.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ParseGetTaskShareText extends IqParser implements XmlHandler {
	
	private final String label = "ParseGetTaskShareText";
	
	private int resultCode;
	private String text;
	private String link;
	private final String errorTag = "error";

	public ParseGetTaskShareText() {
	}

	@Override
	public void parse(Command cmd, String xml, NetCallback caller) {
		this.listener = caller;
		this.resultCode = 0;
		// Empty rather than null, so a reply without a text element still hands the listener a
		// non-null string.
		this.text = "";
		this.parseWith(cmd, xml, this);
	}

	@Override
	public void onErrorText(String localName) {
		if (localName.equals(errorTag)) {
			String code = this.getAttribute("code");
			resultCode = NumberParser.parseIntOrDefault(code, 0);
		}
	}

	@Override
	public void onSetText(String qName) {
	}

	@Override
	public void onGetText(String qName) {
	}

	@Override
	public void onResultText(String qName) {
		if(qName.equals("text")){
			// If the reply repeats an element, the later value overwrites the earlier one.
			this.text = this.readText();
		}else if ("link".equals(qName)) {
			this.link = this.readText();
		}
	}

	@Override
	public void endElement(String qName) {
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
			// Order matters: code, then text, then link.
			listener.onGetTaskShareText(resultCode,text,link);
		}
	}
}
