/*
 * Reads the exp and hotdegree values from a single condition element and passes them, with an
 * error code, to NetCallback.onSwornCondition when the document ends. parse resets all three
 * values and runs parseWith with this object as the handler.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SwornConditionParser extends IqParser implements XmlHandler {
	private int errorCode = 0;
	private String parserName = "GetSwornCondition";

	public SwornConditionParser() {}
	
	@Override
	public void parse(Command command, String rawInfo, NetCallback responseListener) {
		this.listener = responseListener;
		errorCode = 0;
		exp = 0;
		// hotDegree starts as an empty string, so a response with no condition element delivers ""
		// rather than null.
		hotDegree="";
		this.parseWith(command, rawInfo, this);
	}
	
	//<iq type="result">
	//<query xmlns="jabber:iq:friend:bestshow">
    //<condition exp="123" hotdegree="456"/>
    //</query>
	//</iq>
    private int exp;
    private String hotDegree;
    
	@Override
	public void onErrorText(String localname) {
       if(localname.equals(errorTag)){
    	   // Integer.parseInt throws NumberFormatException if the code attribute is missing or not
    	   // numeric.
    	   errorCode=Integer.parseInt(getAttribute("code"));
       }
	}

	@Override
	public void onSetText(String localname) {
		
	}
	
	@Override
	public void onGetText(String localname) {}
	
	@Override
	public void onResultText(String localName) {	
			if("condition".equals(localName)){
				// exp falls back to 0 when it is missing or not numeric. hotdegree is kept as raw
				// text.
				exp=NumberParser.parseIntOrDefault(getAttribute("exp"), 0);
				hotDegree=getAttribute("hotdegree");
			}	
	}

	@Override
	public void endElement(String localName) {
		
	}

	@Override
	public void startDocument() {
		
	}

    private final String errorTag="error";
	@Override
	public void endDocument() {	
		dispatchResult();	
	}
	
	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if(listener!=null)
			listener.onSwornCondition(errorCode,exp,hotDegree);	
	}


}
