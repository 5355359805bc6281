/*
 * Reads a guest count. onSetText takes the texts of the marryid and count elements, and
 * onErrorText takes the error code. endDocument calls dispatchResult, which reports the count,
 * marry id and code through onGuestCount.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class GuestNumParser extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingGuestNumIqParser";

	private int count, code;
	private String marryId;

	public void parse(Command command, String response, NetCallback listener) {
		super.parse(command, response, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		// A count of 0 and an empty marryId are what the listener gets when the matching elements
		// are absent.
		count = 0;
		marryId = "";
		parseWith(command, response, this);
	}

	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code =  NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
		if("marryid".equals(key)){
			marryId = readText();
		}else if("count".equals(key)){
			// Text that cannot be parsed as an int leaves a count of 0, while text such as "12"
			// gives 12.
			count =  NumberParser.parseIntOrDefault(readText(), 0);
		}
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
		
	}

	@Override
	public void endElement(String key) {
		
	}

	@Override
	public void startDocument() {
		
	}

	@Override
	public void endDocument() {
		dispatchResult();
	}
	
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onGuestCount(count, marryId, code);
		}
	}
}
