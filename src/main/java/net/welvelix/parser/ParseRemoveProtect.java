/*
 * Turns a remove-protect reply into an error code and a protected flag for onRemoveProtect. parse
 * resets both and runs parseWith with this object as the handler. The error callback reads the
 * code attribute, and the result callback reads the protected element text. endDocument dispatches
 * the pair.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ParseRemoveProtect extends IqParser implements XmlHandler {

	private final String label = "ParseRemoveProtect";
	
	private int resultCode;
	/**
	 * False unless a protected element has the exact text "true"; reset on every parse.
	 */
	private boolean protectedFlag;
	private final String errorTag = "error";

	public ParseRemoveProtect() {
	}

	@Override
	public void parse(Command cmd, String xml, NetCallback caller) {
		this.listener = caller;
		this.resultCode = 0;
		this.protectedFlag=false;
		this.parseWith(cmd, xml, this);
	}

	@Override
	public void onErrorText(String localName) {
		if (localName.equals(errorTag)) {
			// A missing or unreadable code goes to NumberParser with 0 as the fallback argument.
			resultCode = NumberParser.parseIntOrDefault(
					getAttribute("code"), 0);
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
		if(qName.equals("protected")){
			String flag=this.readText();
			// A later protected element overrides an earlier one, and any text but "true" clears
			// the flag.
			if(flag.equals("true")){
				this.protectedFlag=true;
			}else{
				this.protectedFlag=false;
			}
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
			listener.onRemoveProtect(resultCode,
					this.protectedFlag);
		}
	}
}
