/*
 * Sorts the gift items of a response into a host list and a guest list and reports them with the
 * error code. onResultText creates a SettingItem2 for each item element and adds it to the list
 * that inGuestList selects. Opening a hostgift or guestgift element sets that flag and starts a
 * new list. When the query element closes, the two lists are stored in giftInfo, which
 * dispatchResult passes to onGiftInfo at document end.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ItemLists;
import net.dalrira.SettingItem2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class GiftInfoParser extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingGiftInfoIqParser";
	
	private boolean inGuestList = false;
	private int code;
	private ItemLists giftInfo;
	private ArrayList hostGifts;
	private ArrayList guestGifts;
	private SettingItem2 gift;
	
	public void parse(Command command, String response, NetCallback listener) {
		super.parse(command, response, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		inGuestList = false;
		hostGifts = new ArrayList();
		guestGifts = new ArrayList();
		giftInfo = new ItemLists();
		parseWith(command, response, this);
	}
	
	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
		if ("hostgift".equals(key)) {
			// A repeated hostgift element discards the host items gathered so far.
			hostGifts = new ArrayList();
			inGuestList = false;
		} else if ("guestgift".equals(key)) {
			inGuestList = true;
			guestGifts = new ArrayList();
		} else if ("item".equals(key)) {
			gift = new SettingItem2();
			
			String giftId = getAttribute("name");
			gift.setKey(giftId);
			
			// Only the moneytype "gold" sets the checked flag; any other or missing value clears
			// it.
			if("gold".equals(getAttribute("moneytype")))
				gift.setChecked(true);
			else
				gift.setChecked(false);
			
			String myprice = getAttribute("price");
			gift.setValue(myprice);
			
			String ttprice = getAttribute("plazaprice");
			gift.setHint(ttprice);
			
			if(!inGuestList)
				hostGifts.add(gift);
			else
				guestGifts.add(gift);
			
			// The label is set after the add, but the list holds this same object, so the label
			// still shows up there.
			String cd = getAttribute("cd");
			gift.setLabel(cd);
		}
	}

	@Override
	public void endElement(String key) {
		if("hostgift".equals(key)){
			inGuestList = false;
		}else if("guestgift".equals(key)){
			inGuestList = false;
		}else if("query".equals(key)){
			inGuestList = false;
			// Without a closing query element, giftInfo gets no lists, and the listener receives
			// it as it was created in parse.
			giftInfo.setItems(hostGifts);
			giftInfo.setBanners(guestGifts);
		}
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
		if (listener != null)
			listener.onGiftInfo(giftInfo, code);
	}
}
