package net.welvelix.parser;

import net.dalrira.RankEntry;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * Reads the reply to taking a wedding red packet into one RankEntry and passes it, with an error
 * code, to the listener's onResult at document end. Each value comes from a result-part element:
 * gift, jindou, gold and tips. parse makes a new RankEntry and resets code for each document.
 */
public class WeddingTakeRedPacketParser extends IqParser implements XmlHandler {
	private RankEntry redPacket;
	private int code;
	
	private final String errorTag = "error";
	private final String parserName = "WeddingTakeRedPacketAndSugarIqParser";
	
	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		super.parse(command, xml, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;

		// A fresh RankEntry per parse keeps results from earlier replies unchanged.
		redPacket = new RankEntry();
		
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = getAttribute("code");
			// An unreadable code falls back to 0, the same as success.
			code = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(codeStr, 0);
		}
	}

	@Override
	public void onSetText(String elementName) {
		
	}

	@Override
	public void onGetText(String elementName) {

	}

	@Override
	public void onResultText(String elementName) {
		if("gift".equals(elementName)){
			String giftText = readText();
			// RankEntry fields are reused: gift text goes to name, and tips to desc.
			redPacket.setName(giftText);
		}else if("jindou".equals(elementName)){
			String jindouText = readText();
			// jindou becomes rank and gold becomes score, each parsed as an int with 0 as the
			// default. For example, "25" gives 25, while unreadable text gives 0.
			redPacket.setRank(com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(jindouText, 0));
		}else if("gold".equals(elementName)){
			String goldText = readText();
			redPacket.setScore(com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(goldText, 0));
		}else if("tips".equals(elementName)){
			String tipsText = readText();
			redPacket.setDesc(tipsText);
		}
	}

	@Override
	public void endElement(String elementName) {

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
		if(null != listener){
			// The listener receives the RankEntry with the error code.
			listener.onResult(redPacket, code);
		}
	}

}
