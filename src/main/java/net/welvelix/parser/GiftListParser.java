/*
 * Builds a list of ShopItem objects from the gift elements of a result reply and hands it to the
 * listener's onGiftList once the document ends. Each parse starts a fresh list, and onResultText
 * appends one item per gift element. The error, set and get callbacks read nothing, so no error
 * code is reported.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.ShopItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 所有礼品列表解析
 * 
 * 
 */
public class GiftListParser extends IqParser implements XmlHandler {

	private ArrayList gifts = null;

	public GiftListParser() {
	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		this.listener = listener;
		// Any list from an earlier parse is emptied and dropped before a new one is made. A list
		// that was already given to a listener is the same object, so this clear empties it too.
		if (gifts != null) {
			gifts.clear();
			gifts = null;
		}
		gifts = new ArrayList();
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {

	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {
		if (tag.equals("gift")) {
			// The ShopItem setters hold gift attributes unrelated to their names, as the trailing
			// notes show. Code that reads these items must use the same mapping.
			ShopItem gift = new ShopItem();
			gift.setActionUrl(getAttribute("sendernick")); // 发送者昵称
			gift.setTitle(getAttribute("id")); // 礼物id
			gift.setOriginalPrice(getAttribute("sender")); // 发送者用户名
			gift.setEndDate(getAttribute("senderavatar")); // 发送者头像
			gift.setSourceName(getAttribute("customizeid")); // 定制编号
			gift.setFree(true);
			gift.setBadgeText(getAttribute("gifttext")); // 礼品对应的文字
			gift.setBadgeUrl(getAttribute("giftvoice")); // 礼品对应的语音文件
			gift.setActionText(getAttribute("backpic")); // 背景图片
			gift.setFree(true);
			gift.setItemId(getAttribute("url2"));
			gift.setCode(getAttribute("moneytype")); // 收费类型
			gift.setName(getAttribute("price")); // 礼品价格
			// The time attribute is parsed as a long with 0 as the default, so "1500" becomes
			// 1500L.
			gift.setTimestamp(NumberParser.parseLongOrDefault(getAttribute("time"), 0));
			gift.setIconUrl(getAttribute("name")); // 礼物名称
			gift.setSourceUrl(getAttribute("sendersex")); // 发送者性别
			gift.setStatusText(getAttribute("voclen")); // 语音时长
			gift.setItemId(getAttribute("url2"));
			gifts.add(gift);

		}
	}

	@Override
	public void endElement(String tag) {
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
		if (null != listener) {
			listener.onGiftList(gifts);
		}
	}

}
