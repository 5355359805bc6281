/*
 * Reads the id and backpic attributes of a gift element in a result reply and reports them through
 * onGiftBackPic when the document ends. Both values are reset to empty strings at each parse, so a
 * reply with no gift element reports two empty strings. If there are several gift elements, the
 * last one wins.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class GiftParser extends IqParser implements XmlHandler {

	private String giftId = "";
	private String backPic = "";

	public GiftParser() {
		
	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		this.listener = listener;
		giftId = "";
		backPic = "";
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
			this.giftId = getAttribute("id"); // 礼品编号
			this.backPic = getAttribute("backpic"); // 背景图片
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
			listener.onGiftBackPic(giftId,backPic);
		}
	}
}
