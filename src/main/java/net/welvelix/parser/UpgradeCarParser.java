/*
 * Reads the result of an upgrade request: the saddle and level texts, plus the next level,
 * currency and fee from the upgrade element. All of these are reported together in an UPGRADE_CAR
 * RequestInfo when the document ends. parse resets every field so that no value carries over from
 * an earlier response.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class UpgradeCarParser extends BaseIqParser implements XmlHandler{
	private String saddle;
	private int level;
	/**
	 * True only when moneytype is exactly "gold". Any other value, or none, gives false.
	 */
	private boolean payWithGold;
	private int nextLevel;
	private int fee;
	
	private final String errorElement = "error";
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		super.parse(p, data, l);
		callback = l;
		resultCode = 0;
		level = 0;
		saddle = null;
		payWithGold = false;
		nextLevel = 0;
		fee = 0;
		super.runParser(p, data, this);
	}

	private int resultCode;
	
	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorElement)){
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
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
		if ("saddle".equals(tag)) {
			saddle = readText();
		} else if ("level".equals(tag)) {
			// The level text is parsed to int with 0 as the fallback. For example, "3" gives 3 and
			// "" gives 0.
			level = NumberParser.parseIntOrDefault(readText(), 0);
		} else if ("upgrade".equals(tag)) {
			nextLevel = NumberParser.parseIntOrDefault(readAttribute("nextlevel"), 0);
			String money = readAttribute("moneytype");
			// The flag is reset here, so a later upgrade element with another currency overrides
			// an earlier "gold".
			payWithGold = false;
			if("gold".equals(money)){
				payWithGold= true;
			}
			fee = NumberParser.parseIntOrDefault(readAttribute("fee"), 0);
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
		if(callback!=null){
			RequestInfo info = new RequestInfo(EventType.UPGRADE_CAR);
			// The RequestInfo slots hold these values: the code in flags, saddle in requestId,
			// level in state, nextLevel in priority, fee in sequence, and payWithGold in
			// encrypted.
			info.setFlags(resultCode);
			info.setRequestId(saddle);
			info.setState(level);
			info.setPriority(nextLevel);
			info.setSequence(fee);
			info.setEncrypted(payWithGold);
			callback.onResponse(info);
		}
	}
	
}
