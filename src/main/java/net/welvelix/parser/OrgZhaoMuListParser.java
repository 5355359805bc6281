/*
 * Reads a page of recruiting organizations into a list of Organization objects, plus a more-pages
 * flag. Both are reported in an ORG_ZHAOMU_LIST_INFO RequestInfo along with the error code. parse
 * resets the state, runParser calls the handlers, and endDocument delivers the result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.Organization;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrgZhaoMuListParser extends BaseIqParser implements XmlHandler {
	private final String logTag = "OrgZhaoMuListParser";
	private int resultCode;
	private ArrayList orgList;
	private final String errorKey = "error";
	private boolean hasMore = false;
	
	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {
		this.callback = callback;
		resultCode = 0;
		orgList = new ArrayList();
		hasMore = false;
		runParser(data, fulldata, this);
	}
	
	@Override
	public void onErrorText(String error) {
		if (error.equals(errorKey)) {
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
		if ("more".equals(result)) {
			// The flag is cleared first and set again only when the element's text is exactly
			// "true". A later more element therefore overrides an earlier one.
			hasMore=false;
			String str = readText();
			if ("true".equals(str)) {
				hasMore=true;
			} 
		} else if ("item".equals(result)) {
			Organization rc = new Organization();
			
			String orgId = readAttribute("orgid");
			String name = readAttribute("name");
			String logo = readAttribute("logo");
			String memberState = readAttribute("level");
			String curNum=readAttribute("curnum");
			String maxNum=readAttribute("maxnum");
			String dateline=readAttribute("dateline");
			String description=readAttribute("desc");
			
			rc.setId(orgId);
			rc.setName(name);
			rc.setLogo(logo);
			// level, curnum and maxnum are converted with 0 as the fallback. dateline and desc
			// stay as strings, and desc is written straight to the description field.
			rc.setMemberState(NumberParser.parseIntOrDefault(memberState, 0));
			rc.setMemberCur(NumberParser.parseIntOrDefault(curNum, 0));
			rc.setMemberMax(NumberParser.parseIntOrDefault(maxNum, 0));
			rc.setDateline(dateline);
			rc.description=description;
			orgList.add(rc);
			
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
			RequestInfo info = new RequestInfo(EventType.ORG_ZHAOMU_LIST_INFO);
			info.setFlags(resultCode);
			info.setPayload(orgList);
			// The more flag travels in the encrypted slot of RequestInfo, so receivers must read
			// it from there.
			info.setEncrypted(hasMore);
			
			callback.onResponse(info);
		}
	}
	
}
