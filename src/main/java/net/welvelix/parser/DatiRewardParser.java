/*
 * Collects reward totals from a reward tag into a DatiReward. Once the document ends, it sends
 * them with the error code as an XMPP_DATI_RIGHT_REQUEST RequestInfo. parse resets the error code
 * and the reward object before the parser starts, so each reply reports only its own totals.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.DatiReward;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class DatiRewardParser extends BaseIqParser implements XmlHandler {

	private DatiReward rewardInfo;

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		errorCode = 0;
		this.callback = listener;
		rewardInfo = new DatiReward();
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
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
		if ("reward".equals(tag)) {
			// Each total is parsed on its own with 0 as the default, so a missing or non-numeric
			// attribute zeroes only that field. For example, totaljindou="50" with no totalglory
			// attribute gives 50 and 0.
			rewardInfo.totalJindou = NumberParser.parseIntOrDefault(readAttribute("totaljindou"), 0);
			rewardInfo.totalGlory = NumberParser.parseIntOrDefault(readAttribute("totalglory"), 0);
			rewardInfo.totalGoldKeyCount = NumberParser.parseIntOrDefault(readAttribute("totalgoldkeycount"), 0);
			rewardInfo.totalSilverKeyCount = NumberParser.parseIntOrDefault(readAttribute("totalsilverkeycount"), 0);
			rewardInfo.totalRight = NumberParser.parseIntOrDefault(readAttribute("totalright"), 0);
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
	protected void notifyCallback(){
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.XMPP_DATI_RIGHT_REQUEST);
			requestInfo.setFlags(errorCode);
			// The reward is attached even when an error code is set, so the receiver must check
			// flags first.
			requestInfo.setPayload(rewardInfo);
			callback.onResponse(requestInfo);
		}
	}
	
}
