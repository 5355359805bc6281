/*
 * Builds a RedPacketDetail from a red packet detail result. Each item element becomes a
 * RedPacketRecord for one grab, and single child elements fill the totals, sender and money
 * fields. The result goes to the ResultListener as a CHATBAR_PACKET_DETAIL event, with the error
 * code as flags and the type element's value as sequence. Unlike most parsers here, parse and
 * notifyCallback do not call their super versions.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.model.RedPacketDetail;
import com.elvavan.cnmeach.liaoba.model.RedPacketRecord;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarPacketDetailParser extends BaseIqParser implements XmlHandler {
	private final String parserName = "ChatbarPacketDetailParser";
	private final String errorKey = "error";

	/**
	 * Holds the error element's text. It is reset on each parse but is not put into the reported
	 * request.
	 */
	private String errorMessage;
	private RedPacketDetail detail;
	/**
	 * Parsed from the type element and not reset in parse, so it keeps an earlier value if this
	 * response has no type element.
	 */
	private int type;

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		this.callback = callback;
		errorMessage = "";
		errorCode = 0;
		// A new detail for each parse; the clear that follows makes sure its item list starts
		// empty.
		detail = new RedPacketDetail();
		detail.getItems().clear();

		runParser(commend, topElement, this);
	}

	@Override
	public void onErrorText(String parentName) {
		if (parentName.equals(errorKey)) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			errorMessage = readText();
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
		// Item fields come from attributes, while the summary branches below read element text.
		if (parentName.equals("item")) {
			RedPacketRecord item = new RedPacketRecord();

			item.setPacketId(readAttribute("id"));
			item.setSenderId(readAttribute("sender"));
			item.setUserId(readAttribute("grabuser"));
			item.setTitle(readAttribute("msgid"));
			item.setRemark(readAttribute("barid"));
			item.setCurrency(readAttribute("moneytype"));
			item.setAmountText(readAttribute("money"));
			// grabtime is parsed as a long, with 0 when it is missing or malformed.
			item.setTime(NumberParser.parseLongOrDefault(readAttribute("grabtime"), 0));
			item.setAvatarUrl(readAttribute("grabavatar"));
			item.setNick(readAttribute("grabnick"));
			detail.getItems().add(item);
		} else if (parentName.equals("grabmoney")) {
			detail.setGrabMoney(NumberParser.parseIntOrDefault(readText(), 0));
		} else if (parentName.equals("grabcount")) {
			detail.setGrabCount(NumberParser.parseIntOrDefault(readText(), 0));
		} else if (parentName.equals("packetcount")) {
			detail.setPacketCount(NumberParser.parseIntOrDefault(readText(), 0));
		} else if (parentName.equals("body")) {
			detail.setBody(readText());
		} else if (parentName.equals("sender")) {
			detail.setSender(readText());
		} else if (parentName.equals("sendnick")) {
			detail.setSenderNick(readText());
		} else if (parentName.equals("sendavatar")) {
			detail.setSenderAvatar(readText());
		} else if (parentName.equals("more")) {
			// Only the exact text true sets opened. Any other text, such as TRUE, gives false.
			detail.setOpened(readText().equals("true"));
		} else if (parentName.contentEquals("money")) {
			detail.setMoney(readText());
		} else if (parentName.equals("moneytype")) {
			detail.setMoneyType(readText());
		} else if (parentName.equals("type")) {
			// Kept outside the detail object and reported through the request's sequence field.
			type = NumberParser.parseIntOrDefault(readText(), 0);
		} else if(parentName.equals("grabking")) {
			detail.setGrabKing(readText());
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
		if (callback != null) {
			RequestInfo request = new RequestInfo(EventType.CHATBAR_PACKET_DETAIL);
			request.setFlags(errorCode);
			request.setPayload(detail);
			request.setSequence(type);
			callback.onResponse(request);
		}
	}

}
