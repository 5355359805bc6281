/*
 * Reads a single gift element from a result into a ShopItem and passes it to a NetCallback through
 * onGiftResult. It uses IqParser with parseWith and dispatchResult, not the runParser and
 * notifyCallback pair used by the other parsers here. Error elements are ignored, and if no gift
 * element is present the listener receives null.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ShopItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ChatbarGiftParser extends IqParser implements XmlHandler {

	private ShopItem giftInfo = null;

	@Override
	public void parse(Command commend, String topElement, NetCallback listener) {
		this.listener = listener;
		// Cleared so that a response without a gift element reports null instead of the previous
		// gift.
		giftInfo = null;

		this.parseWith(commend, topElement, this);
	}

	@Override
	public void onErrorText(String parentName) {

	}

	@Override
	public void onSetText(String parentName) {

	}

	@Override
	public void onGetText(String parentName) {

	}

	@Override
	public void onResultText(String parentName) {
		// Each gift element creates a new ShopItem, so when several appear only the last one is
		// delivered.
		if (parentName.equals("gift")) {
			giftInfo = new ShopItem();
			giftInfo.setActionUrl(this.readAttribute("sendernick"));
			giftInfo.setBadgeText(this.readAttribute("gifttext"));
			giftInfo.setBadgeUrl(this.readAttribute("giftvoice"));
			giftInfo.setTitle(this.readAttribute("id"));
			giftInfo.setOriginalPrice(this.readAttribute("sender"));
			giftInfo.setEndDate(this.readAttribute("seneravatar"));
			giftInfo.setActionText(this.readAttribute("backpic"));
			
			// Set to true unconditionally; no attribute controls it.
			giftInfo.setFree(true);
			giftInfo.setItemId(this.readAttribute("url2"));
			giftInfo.setCode(this.readAttribute("moneytype"));
			// 礼物的价格
			giftInfo.setName(this.readAttribute("price"));
			// 时间戳
			giftInfo.setTimestamp(NumberParser.parseLongOrDefault(
					this.readAttribute("time"), 0));
			giftInfo.setIconUrl(this.readAttribute("name"));

		}

	}

	@Override
	public void endElement(String parentName) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			// Reached once from endDocument. With no listener registered, the parsed item is
			// discarded.
			listener.onGiftResult(giftInfo);
		}
	}

}
