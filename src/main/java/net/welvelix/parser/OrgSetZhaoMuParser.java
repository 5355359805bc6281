/*
 * Reports only the outcome code of a recruitment-setting request. onResultText ignores the reply
 * body, so the code read from an error element is all that reaches the callback, as the flags of
 * an ORG_SET_ZHAOMU RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrgSetZhaoMuParser extends BaseIqParser implements XmlHandler {
	private final String logTag = "OrgSetZhaoMuParser";
	private int resultCode;
	private ArrayList orgList;
	private final String errorKey = "error";
	
	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {
		this.callback = callback;
		resultCode = 0;
		orgList = new ArrayList();
		hasResult = false;
		
		runParser(data, fulldata, this);
	}
	
	@Override
	public void onErrorText(String error) {
		if (error.equals(errorKey)) {
			// The code is converted with 0 as the fallback, so a reply with no error element, or
			// one without a numeric code, reports 0.
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"),
					0);
			
		}
	}
	
	@Override
	public void onGetText(String get) {
		
	}
	
	@Override
	public void onSetText(String set) {
		
	}
	
	@Override
	public void onResultText(String result) {
		
	}
	
	@Override
	public void endElement(String result) {
		
	}
	
	@Override
	public void startDocument() {
		
	}
	
	@Override
	public void endDocument() {
		notifyCallback();
	}
	
	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.ORG_SET_ZHAOMU);
			// Only flags are set here; the RequestInfo carries no payload.
			info.setFlags(resultCode);
			
			callback.onResponse(info);
		}
	}
	
	private boolean hasResult = false;
	
}
