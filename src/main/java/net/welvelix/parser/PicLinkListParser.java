/*
 * Collects picture links from item elements, which are read in onSetText, into AdInfo objects
 * holding pic and link. At the end of the document it passes the list to the listener's
 * onPicLinkList. A fresh list is made at each parse, so a list handed to an earlier callback is
 * not changed.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.AdInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class PicLinkListParser extends IqParser implements XmlHandler {

	private ArrayList items;

	public PicLinkListParser() {
	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		this.listener = listener;
		items = null;
		items = new ArrayList();
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
		if ("item".equals(tag)) {
			AdInfo adInfo = new AdInfo();
			adInfo.setImageId(getAttribute("pic"));
			adInfo.setUrl(getAttribute("link"));
			items.add(adInfo);
		}
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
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
			listener.onPicLinkList(items);
		}
	}

}
