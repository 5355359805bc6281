/*
 * Reads a sworn red-packet notice into a SwornInfo and a RedPacket. Unlike the other sworn parsers
 * here, the data comes from set elements through onSetText, not from result elements. intimate
 * gives the id, bonus gives the got flag, and type and value give their element text. endDocument
 * passes both objects to onSwornRedPacket.
 */
package net.welvelix.parser;

import net.dalrira.RedPacket;
import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SwornRedPacketParser extends IqParser implements XmlHandler {

	private SwornInfo sworn; // 结义信息对象
	private RedPacket redPacket;
	private final String requestTag = "RequestSwornRedPacketParser"; // Request标签

	@Override
	public void parse(Command com, String xml,
			NetCallback listener) {
		this.listener = listener;
		sworn = new SwornInfo();
		redPacket = new RedPacket();
		parseWith(com, xml, this);
	}


	@Override
	public void onErrorText(String name) {

	}

	@Override
	public void onSetText(String name) {

		if (name.equals("intimate")) {
			String id = getAttribute("id");// 结义id
			sworn.setId(id);
		} else if (name.equals("bonus")) {
			String bonus = getAttribute("got");
			// Only an exact "yes" or "no" sets the boolean; any other value leaves it as the
			// RedPacket's own default. setGotState keeps the raw string in every case.
			if (bonus.equals("yes")) {
				redPacket.setGot(true);
			} else if (bonus.equals("no")) {
				redPacket.setGot(false);
			}
			redPacket.setGotState(bonus);
		} else if (name.equals("type")) {
			redPacket.setType(readText());
		} else if (name.equals("value")) {
			redPacket.setValue(readText());
		}
	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
	}

	@Override
	public void endElement(String name) {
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

		if (listener != null) {
			listener.onSwornRedPacket(sworn, redPacket);
		}
	}

}
