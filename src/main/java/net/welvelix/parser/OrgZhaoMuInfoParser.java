/*
 * Reads a recruitment-info reply with a small state machine. The recommend, recruit and neworg
 * elements set flags that decide what each following item element means. Recommended organizations
 * go into recommendList, and the new-organization item goes into newOrg. A spend element sets the
 * price and whether gold is used. All of this is packed into an ORG_ZHAOMU_INFO RequestInfo at the
 * end. parse resets every field, including the "5000" default price, before running the parser.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.Organization;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrgZhaoMuInfoParser extends BaseIqParser implements XmlHandler {
	private final String logTag = "OrgZhaoMuInfoParser";
	private int resultCode;
	private ArrayList recommendList;
	private final String errorKey = "error";
	private boolean recommendFlag;
	private boolean goldSpend = false;
	private boolean newOrgFlag;
	private String price="5000";
	private Organization newOrg=null;
	
	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {
		this.callback = callback;
		resultCode = 0;
		recommendList = new ArrayList();
		recommendFlag = false;
		goldSpend = false;
		newOrgFlag = false;
		
		price="5000";
		newOrg=null;
		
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
		// recommend and recruit switch recommendFlag on and off. neworg turns newOrgFlag on, and
		// only parse turns it off again. When both flags are true, an item counts as a
		// recommendation.
		if ("recommend".equals(result)) { //出现推荐
			recommendFlag = true;
		} else if ("recruit".equals(result)) { //出现正在招募
			recommendFlag = false;
		}else if("neworg".equals(result)){		       //出现新创建招募信息
			newOrgFlag = true;
		} else if ("item".equals(result)) {
			if (recommendFlag) { //解析推荐信息
				Organization rc = new Organization();
				
				String orgId = readAttribute("orgid");
				String name = readAttribute("name");
				String logo = readAttribute("logo");
				
				rc.setId(orgId);
				rc.setName(name);
				rc.setLogo(logo);
				
				recommendList.add(rc);
			}else if(newOrgFlag){		//解析新创建招募信息
				// Each item matched here replaces newOrg, so the last one wins. newOrg stays null
				// when no neworg item appears.
				newOrg=new Organization();
				newOrg.setName(readAttribute("name"));
				newOrg.setId(readAttribute("orgid"));
				newOrg.setLogo(readAttribute("logo"));
			}
		} else if ("spend".equals(result)) {
			String type = readAttribute("moneytype");
			// goldSpend becomes true only for the exact moneytype "gold". Once true it stays true
			// for the rest of the document.
			if ("gold".equals(type)) {
				goldSpend = true;
			}
			
			// price takes whatever readAttribute returns, so the "5000" default holds only when no
			// spend element appears.
			price=readAttribute("price");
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
			// Fields are reused for other data: the encrypted flag carries goldSpend, the request
			// id carries the price string, and extra carries newOrg.
			RequestInfo info = new RequestInfo(EventType.ORG_ZHAOMU_INFO);
			info.setFlags(resultCode);
			info.setPayload(recommendList);
			info.setEncrypted(goldSpend);
			info.setRequestId(price);
			info.setExtra(newOrg);
			
			callback.onResponse(info);
		}
	}
	
}
