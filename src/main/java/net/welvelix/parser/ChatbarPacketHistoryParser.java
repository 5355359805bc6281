/*
 * Parses a red packet history result into a list of RedPacketRecord entries and reports it to the
 * ResultListener. The constructor's sendMode decides how each item's attributes are mapped and
 * which event is raised: CHATBAR_SEND_PACKET_HISTORY when true, CHATBAR_GRAB_PACKET_HISTORY when
 * false. Paging and balance values are read from separate elements and carried in spare
 * RequestInfo fields.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.liaoba.model.RedPacketRecord;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarPacketHistoryParser extends BaseIqParser implements XmlHandler {
	private final String parserName = "ChatbarPacketHistoryParser";
	private final String errorKey = "error";
	
	private String errorMessage;
	/**
	 * Set only by the constructor and fixed for the object's lifetime.
	 */
	private boolean sendMode = false;
	private ArrayList packetList;
	/**
	 * hasMore, packetNum, jindou and gold are not reset in parse. A response that lacks one of
	 * those elements reports the value from the previous parse.
	 */
	private boolean hasMore = false;
	private int packetNum = 0;
	private int jindou = 0;
	private int gold = 0;
	
	public ChatbarPacketHistoryParser(boolean sendMode) {
		super();
		this.sendMode = sendMode;
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		this.callback = callback;
		errorMessage = "";
		errorCode  = 0;
		// A new list for each parse, so records from an earlier page are not mixed in.
		packetList = new ArrayList();

		this.runParser(commend, topElement, this);
	}

	@Override
	public void onErrorText(String parentName) {
		if (parentName.equals(errorKey)) {
			errorCode = NumberParser.parseIntOrDefault(this.readAttribute("code"), 0);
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
		if (parentName.equals("item")) {
			RedPacketRecord item = new RedPacketRecord();
			// Grab mode records the packet id. Send mode records packetcount and grabcount as
			// count and remaining instead. Both modes share the title, bar, currency, amount, time
			// and sender fields.
			if (!sendMode) {
				item.setPacketId(readAttribute("id"));
				item.setTitle(readAttribute("msgid"));
				item.setRemark(readAttribute("barid"));
				item.setCurrency(readAttribute("moneytype"));
				item.setAmountText(readAttribute("money"));
				item.setTime(NumberParser.parseLongOrDefault(readAttribute("dateline"), 0));
				item.setNick(readAttribute("sendnick"));
				item.setAvatarUrl(readAttribute("sendavatar"));
			} else {
				item.setTitle(readAttribute("msgid"));
				item.setRemark(readAttribute("barid"));
				item.setCurrency(readAttribute("moneytype"));
				item.setAmountText(readAttribute("money"));
				item.setCount(NumberParser.parseIntOrDefault(readAttribute("packetcount"), 0));
				item.setRemaining(NumberParser.parseIntOrDefault(readAttribute("grabcount"), 0));
				item.setTime(NumberParser.parseLongOrDefault(readAttribute("dateline"), 0));
				item.setNick(readAttribute("sendnick"));
				item.setAvatarUrl(readAttribute("sendavatar"));
			}
			packetList.add(item);
		} else if (parentName.equals("more")) {
			// Only the exact text true means more records exist.
			hasMore = readText().equals("true");
		} else if (parentName.equals("packetnum")) {
			// 红包个数，发红包记录用
			packetNum = NumberParser.parseIntOrDefault(readText(), 0);
		} else if (parentName.equals("jindou")) {
			// 账户金豆余额
			jindou = NumberParser.parseIntOrDefault(readText(), 0);
		} else if (parentName.equals("gold")) {
			// 前的余额
			gold = NumberParser.parseIntOrDefault(readText(), 0);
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
			// sendMode selects the event type, so the two histories arrive as different events.
			RequestInfo request = new RequestInfo(sendMode ? 
					EventType.CHATBAR_SEND_PACKET_HISTORY : EventType.CHATBAR_GRAB_PACKET_HISTORY);
			request.setFlags(errorCode);
			request.setPayload(packetList);

			// 发红包时，有个更多红包的判断
			request.setEncrypted(hasMore);
			// 发红包时，前的红包数量
			request.setSequence(packetNum);
			// 发红包时，当前用户的金豆余额
			request.setState(jindou);
			// The gold value is passed in the priority field.
			request.setPriority(gold);
			
			callback.onResponse(request);
		}
	}

}
