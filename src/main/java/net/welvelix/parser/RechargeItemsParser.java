/*
 * Splits a recharge reply into banner entries and recharge options and reports both in one
 * UserGroups. The banner start and end elements bracket a section. Items inside it become AdInfo
 * entries, and items outside it become SdkConfig entries. Both lists are stored in a UserGroups,
 * which goes out as an XMPP_CHECK_RECHARGE_ITEMS RequestInfo with the error code.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.AdInfo;
import net.dalrira.SdkConfig;
import net.dalrira.UserGroups;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class RechargeItemsParser extends BaseIqParser implements XmlHandler {
	private UserGroups rechargeResult;
	private ArrayList bannerItems;
	private ArrayList giftItems;
	/**
	 * True only between a banner element's start and its end. parse resets it so an unclosed
	 * banner from an earlier reply cannot redirect items.
	 */
	private boolean inBanner = false;
	
	@Override
	public void parse(Command command, String data, ResultListener callback) {
		errorCode = 0;
		this.callback = callback;
		rechargeResult = null;
		rechargeResult = new UserGroups();
		
		inBanner = false;
		
		giftItems = new ArrayList();
		bannerItems = new ArrayList();
		runParser(command, data, this);
	}
	
	@Override
	public void onErrorText(String error) {
		if (error.equals("error")) {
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
		if ("banner".equals(result)) {
			// Enter banner section
			inBanner = true;
		} else if ("item".equals(result)) {
			// The inBanner flag chooses the target: an item inside banner adds an AdInfo with
			// picurl as image id and link as url. Any other item adds an SdkConfig.
			if (inBanner) {
				AdInfo item = new AdInfo();
				item.setImageId(readAttribute("picurl"));
				item.setUrl(readAttribute("link"));
				
				bannerItems.add(item);
			} else {
				SdkConfig adItem = new SdkConfig();
				// The SdkConfig setters hold recharge data: chargeid goes in the channel, gold in
				// the app id, rmb in the app key, icon in the device id and awarddesc in the
				// token.
				adItem.setChannel(readAttribute("chargeid"));
				adItem.setAppId(readAttribute("gold"));
				adItem.setAppKey(readAttribute("rmb"));
				adItem.setDeviceId(readAttribute("icon"));
				adItem.setToken(readAttribute("awarddesc"));
				
				giftItems.add(adItem);
			}
		} 
	}
	
	@Override
	public void endElement(String result) {
		// Clearing the flag here sends items after the banner to the recharge list. Without it,
		// every later item would be filed as a banner.
		if ("banner".equals(result)) {
			inBanner = false;
			
		} 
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
		
		//Construct results
		rechargeResult.setSecondary(bannerItems);
		rechargeResult.setPrimary(giftItems);
		if (callback != null) {
			RequestInfo info = new RequestInfo(
					EventType.XMPP_CHECK_RECHARGE_ITEMS);
			info.setFlags(errorCode);
			info.setPayload(rechargeResult);
			
			callback.onResponse(info);
		}
	}
	
}
