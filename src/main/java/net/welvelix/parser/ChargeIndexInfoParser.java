/*
 * Builds one VipInfo from a charge index reply. The vip element sets level, expire time and the
 * vip flag, a banner start tag opens a list that the following item elements fill with AdInfo
 * entries, and the banner end tag attaches that list. At document end the VipInfo and the error
 * code go to the callback as one XMPP_CHARGE_INDEX_INFO RequestInfo.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.AdInfo;
import net.dalrira.VipInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChargeIndexInfoParser extends BaseIqParser implements XmlHandler {

	private VipInfo vipInfo;
	
	private ArrayList banners;

	@Override
	public void parse(Command command, String data, ResultListener resultListener) {
		errorCode = 0;
		this.callback = resultListener;

		vipInfo = null;
		// A new VipInfo for each parse, so a reused parser never carries the previous reply's
		// level or banners.
		vipInfo = new VipInfo();

		runParser(command, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals("error")) {
			String code = readAttribute("code");
			errorCode = NumberParser.parseIntOrDefault(code, 0);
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
		if ("vip".equals(tag)) {
			vipInfo.setLevel(NumberParser.parseIntOrDefault(readAttribute("level"), 0));
			String expireTime = readAttribute("expired");
			// A missing or non-numeric expired attribute falls back to the current time in
			// seconds, so a currentTimeMillis of 1,234,567 gives 1,234.
			vipInfo.setExpireTime(NumberParser.parseLongOrDefault(expireTime, System.currentTimeMillis() / 1000L));
			// The vip flag depends only on whether expired is present and non-empty, not on
			// whether that time has passed.
			if (TextUtils.isEmpty(expireTime)) {
				vipInfo.setVip(false);
			} else {
				vipInfo.setVip(true);
			}
		} else if ("banner".equals(tag)) {
			banners = new ArrayList();
		} else if ("item".equals(tag)) {
			AdInfo adInfo = new AdInfo();
			adInfo.setImageId(readAttribute("picurl"));
			adInfo.setUrl(readAttribute("link"));
			// An item must follow a banner start tag, since banners is null until one arrives.
			banners.add(adInfo);
		}
	}

	@Override
	public void endElement(String tag) {
		if ("banner".equals(tag)) {
			// Attaching at the end tag means a reply without a banner element leaves banners null
			// in the VipInfo, not an empty list.
			vipInfo.setBanners(banners);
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

		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.XMPP_CHARGE_INDEX_INFO);
			info.setPayload(vipInfo);
			info.setFlags(errorCode);
			callback.onResponse(info);
		}
	}
}
