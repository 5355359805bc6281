/*
 * Reads the result of sending a gift into a GiftResult. A reward element sets the got flag, the
 * type, value and marryid elements set the matching fields, and an error element sets the code.
 * notifyCallback then sends the result and code in a SEND_LOVEHOME_GIFT RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.GiftResult;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class HeLiParser extends BaseIqParser implements XmlHandler{
	private final String parserName = "WeddingHeLiParse";
	private final String errorKey = "error";
	private GiftResult reward;
	private int code;

	@Override
	public void parse(Command command, String response, ResultListener rl) {
		callback = rl;
		code = 0;
		reward = new GiftResult();
		runParser(command, response, this);
	}

	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
		if("reward".equals(key)){
			String reward_got = readAttribute("got");
			// The flag is cleared first and set only when got is exactly "yes", so "true", "YES"
			// or a missing attribute all count as not got.
			reward.setRewardGot(false);
			if("yes".equals(reward_got)){
				reward.setRewardGot(true);
			}
		}else if("type".equals(key)){
			String t = readText();
			reward.setType(t);
		}else if("value".equals(key)){
			String v = readText();
			reward.setValue(v);
		}else if("marryid".equals(key)){
			String marryid = readText();
			reward.setMarryId(marryid);
		}
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
	
	}

	@Override
	public void endElement(String key) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		notifyCallback();
	}
	
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo arg = new RequestInfo(EventType.SEND_LOVEHOME_GIFT);
			arg.setFlags(code);
			arg.setPayload(reward);
			callback.onResponse(arg);
		}
	}
}
