/*
 * Reads one box result into a ResultGroup and reports it as an XMPP_OPEN_ORG_BOX RequestInfo. The
 * error code goes in the flags and the ResultGroup in the payload. parse resets errorCode and the
 * ResultGroup, and the callbacks fill them before endDocument triggers delivery.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ResultGroup;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrgBoxParser extends BaseIqParser implements XmlHandler {
	
	private ResultGroup boxInfo;
	
	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {
		errorCode = 0;
		this.callback = callback;
		
		boxInfo = new ResultGroup();
		
		runParser(data, fulldata, this);
		
	}
	
	@Override
	public void onErrorText(String error) {
		if (error.equals("error")) {
			// The code is converted with 0 as the fallback, so an error element whose code is
			// missing or non-numeric reports 0.
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),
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
		// All item elements write into the same ResultGroup: props goes to title, propsname to
		// subtitle and fileid to code. With several items, the last one's values win.
		if (result.equals("item")) {
			boxInfo.setTitle(readAttribute("props"));
			boxInfo.setSubtitle(readAttribute("propsname"));
			boxInfo.code = readAttribute("fileid");
			
		} 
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
			RequestInfo info = new RequestInfo(EventType.XMPP_OPEN_ORG_BOX);
			info.setFlags(errorCode);
			info.setPayload(boxInfo);
			
			callback.onResponse(info);
		}
	}
}
