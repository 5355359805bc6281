/*
 * Parses an ads-wall result into a list of vendor strings and reports it, with any error code, to
 * a ResultListener as an XMPP_CHECK_ADS_WALL event. parse resets state and passes itself to
 * runParser as the XML handler, and the element hooks fill the list. endDocument then fires
 * notifyCallback exactly once.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarAdsWallParser extends BaseIqParser implements XmlHandler {
	private ArrayList vendorList;

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		errorCode = 0;
		this.callback = callback;
		// Any list from an earlier parse is emptied and dropped before a new one is made, so
		// vendors never pile up across calls.
		if (null != vendorList) {
			vendorList.clear();
			vendorList = null;;
		}
		vendorList = new ArrayList();
		this.runParser(commend, topElement, this);
	}

	@Override
	public void onErrorText(String parentName) {
		if (parentName.equals("error")) {
			// A missing or non-numeric code attribute gives 0, the same value parse sets before
			// parsing.
			errorCode = NumberParser.parseIntOrDefault(this.readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String parentName) {

	}

	@Override
	public void onGetText(String parentName) {

	}

	@Override
	public void onResultText(String parentName) {
		if (parentName.equals("vendor")) {
			// Each vendor element adds its text in document order, and duplicates are kept.
			vendorList.add(this.readText());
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.XMPP_CHECK_ADS_WALL);
			requestInfo.setFlags(errorCode);
			requestInfo.setPayload(vendorList);
			callback.onResponse(requestInfo);
		}
	}

}
