/*
 * Reads a wedding vow reply into one SwitchItem and passes it, with an error code, to the
 * listener's onResult when the document ends. A to element in the get part supplies the text, and
 * a finished element in the result part sets the enabled flag. parse creates a new SwitchItem and
 * resets code per document.
 */
package net.welvelix.parser;

import net.dalrira.SwitchItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class WeddingYesIDoParser extends IqParser implements XmlHandler {
	private SwitchItem yesIDo;
	private int code;
	
	private final String errorTag = "error";
	private final String parserName = "WeddingYesIDoIqParser";
	
	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		super.parse(command, xml, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;

		yesIDo = new SwitchItem();
		
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = getAttribute("code");
			// 0 is the fallback for an unreadable code.
			code = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(codeStr, 0);
		}
	}

	@Override
	public void onSetText(String elementName) {
		
	}

	@Override
	public void onGetText(String elementName) {
		if("to".equals(elementName)){
			String toText = readText();
			// The to text is stored as the SwitchItem text, unchanged.
			yesIDo.setText(toText);
		}
	}

	@Override
	public void onResultText(String elementName) {
		if("finished".equals(elementName)){
			String finishedText = readText();
			// The match is exact and case-sensitive. Only "true" enables the item; "True", "1" or
			// empty text disable it.
			if("true".equals(finishedText)){
				yesIDo.setEnabled(true);
			}else {
				yesIDo.setEnabled(false);
			}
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
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if(null != listener){
			// The listener gets the SwitchItem and the error code.
			listener.onResult(yesIDo, code);
		}
	}

}
