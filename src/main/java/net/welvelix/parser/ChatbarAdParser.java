/*
 * Collects AdInfo entries from item elements, taking the image from pic, the link from link and
 * the title from inner, and sends the list with the error code as one GET_CHATBAR_AD_INFO
 * RequestInfo at document end.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.AdInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarAdParser extends BaseIqParser implements XmlHandler {

	private final String errorKey = "error";
	private ArrayList items;
	private int code;

	@Override
	public void parse(Command command, String data, ResultListener resultListener) {
		super.parse(command, data, resultListener);

		this.callback = resultListener;
		code = 0;

		// A fresh list for each parse, so a reused parser never resends old ads and an empty reply
		// yields an empty list.
		items = new ArrayList();

		runParser(command, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (errorKey.equals(tag)) {
			// The code attribute is parsed with a default of 0, so a missing or malformed code
			// reads the same as no error.
			code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
		if ("item".equals(tag)) {
			AdInfo adInfo = new AdInfo();
			adInfo.setImageId(readAttribute("pic"));
			adInfo.setUrl(readAttribute("link"));
			adInfo.setTitle(readAttribute("inner"));

			items.add(adInfo);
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();

		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.GET_CHATBAR_AD_INFO);
			// The error code goes in the flags slot and the ad list in the payload.
			info.setFlags(code);
			info.setPayload(items);
			callback.onResponse(info);
		}
	}
}
