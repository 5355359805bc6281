/*
 * Reads a wedding status reply into one OrderInfo and passes it, with an error code, to the
 * listener's onResult when the document ends. Each field is filled from set-part elements: step,
 * compere and swear. parse creates a new OrderInfo and resets code before each run.
 */
package net.welvelix.parser;

import net.dalrira.OrderInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class WeddingStatusParser extends IqParser implements XmlHandler {
	private OrderInfo status;
	private int code;
	
	private final String errorTag = "error";
	private final String parserName = "WeddingStatusIqParser";
	
	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		super.parse(command, xml, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;

		// A fresh OrderInfo per parse, so fields never carry over from an earlier reply.
		status = new OrderInfo();
		
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = getAttribute("code");
			// 0 is the fallback, so an unreadable code reads as no error.
			code = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(codeStr, 0);
		}

	}

	@Override
	public void onSetText(String elementName) {
		if ("step".equals(elementName)) {
			String stepText = readText();
			// The step text becomes the numeric status, with 0 for missing or unreadable text.
			status.setStatus(com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(stepText, 0));
		}else if("compere".equals(elementName)){
			String compereText = readText();
			// The compere text is stored unchanged in the code field.
			status.setCode(compereText);
		}else if("swear".equals(elementName)){
			String bridegroom = getAttribute("bridegroom");
			// OrderInfo fields are reused: bridegroom goes to name and bride to address.
			status.setName(bridegroom);
			
			String bride = getAttribute("bride");
			status.setAddress(bride);
		}
	}

	@Override
	public void onGetText(String elementName) {

	}

	@Override
	public void onResultText(String elementName) {
		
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
			// The listener gets the OrderInfo and the error code.
			listener.onResult(status, code);
		}
	}

}
