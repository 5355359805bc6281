/*
 * Reads a greeting price into a Photo object: the price text goes to its name and moneytype to its
 * size. notifyCallback then sends it with errorCode as flags in an XMPP_WEDDING_GREET_PRICE
 * RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.Photo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class GreetPriceParser extends BaseIqParser implements XmlHandler{
	
	private Photo greetPrice;

	@Override
	public void parse(Command originalCommand, String result, ResultListener l) {
		// errorCode is not declared in this class, unlike the local code fields of the other
		// parsers here, and is reset before each run.
		errorCode = 0;
		callback = l;
		greetPrice = null;
		greetPrice = new Photo();
		runParser(originalCommand, result, this);
	}

	@Override
	public void onErrorText(String node) {
		if(node.equals("error")){
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String node) {

	}
	
	@Override
	public void onGetText(String node) {
		
	}

	@Override
	public void onResultText(String node) {
		if("price".equals(node)){
			greetPrice.setName(readText());
		}else if("moneytype".equals(node)){
			// A size of 0 means the price is in gold; 1 means any other currency text, including
			// empty.
			if("gold".equals(readText()))
				greetPrice.setSize(0);
			else
				greetPrice.setSize(1);
		}
	}

	@Override
	public void endElement(String node) {
		
	}

	@Override
	public void startDocument() {
		
	}

	@Override
	public void endDocument() {
		notifyCallback();
	}

	protected void notifyCallback() {
		super.notifyCallback();
		if(callback != null){
			RequestInfo arg = new RequestInfo(EventType.XMPP_WEDDING_GREET_PRICE);
			arg.setFlags(errorCode);
			arg.setPayload(greetPrice);
			callback.onResponse(arg);
		}
	}
}
