/*
 * Parses the reply to buying a background into one BuyBackgroundInfo: the error code from an error
 * element's code attribute, and the id and yinbi element texts. endDocument calls dispatchResult,
 * which hands the object to listener.onBuyRecommendBackground.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.BuyBackgroundInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class PersonBuyRecommendBackgroundParser extends IqParser implements XmlHandler {

	private String parserName = "PersonBuyRecommedBackgroundIQParser";
	private BuyBackgroundInfo buyInfo;

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		this.listener = netListener;

		// New object per parse, so a reused parser never reports fields from a previous reply.
		buyInfo = new BuyBackgroundInfo();

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		// errorTag is "error", inherited from IqParser.
		if (errorTag.equals(eventType)) {
			int errorCode = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
			buyInfo.setErrorCode(errorCode);
		}
	}

	@Override
	public void onSetText(String eventType) {

	}

	@Override
	public void onGetText(String eventType) {

	}

	@Override
	public void onResultText(String eventType) {
		if ("id".equals(eventType)) {
			// 0 is passed as the default for both the id and the yinbi numbers.
			int newBackID = NumberParser.parseIntOrDefault(readText(), 0);
			buyInfo.setBackgroundId(newBackID);
		} else if ("yinbi".equals(eventType)) {
			int leftCoin = NumberParser.parseIntOrDefault(readText(), 0);
			buyInfo.setCoin(leftCoin);
		}
	}

	@Override
	public void endElement(String eventType) {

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

		// A null listener means the parsed object is discarded.
		if (listener != null)
			listener.onBuyRecommendBackground(buyInfo);
	}

}
