/*
 * Parses a list of senders into a RegionInfo: msgid and orgid element texts, and one UserInfo2 for
 * each "item" element. endDocument calls dispatchResult, which passes the error code and the
 * RegionInfo to listener.onPlazaSenderList.
 */
package net.welvelix.parser;

import net.dalrira.RegionInfo;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class PlazaSenderListParser extends IqParser implements XmlHandler {

	private int resultCode = 0;

	private String parserName = "PlazaSenderListParser";

	private RegionInfo senderList;
	private final String errorKey = "error";

	public PlazaSenderListParser() {

	}

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		this.listener = netListener;

		resultCode = 0;
		// New RegionInfo per parse, so its records start from that object's own list rather than
		// an earlier reply's.
		senderList = new RegionInfo();

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (eventType.equals(errorKey)) {
			// Integer.parseInt is used here with no default value.
			resultCode = Integer.parseInt(getAttribute("code"));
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

		if ("msgid".equals(eventType)) {
			senderList.setMsgId(readText());
		} else if ("orgid".equals(eventType)) {
			senderList.setOrgId(readText());
		} else if ("item".equals(eventType)) {
			// Each item element adds one record.
			addItem();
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

		if (listener != null)
			listener.onPlazaSenderList(resultCode, senderList);
	}

	/**
	 * Copies jid, nick, dateline, flowers and avatar attributes of the current element into a new
	 * UserInfo2, then appends it to the records returned by getRecords, in document order.
	 */
	private void addItem() {
		UserInfo2 user = new UserInfo2();

		user.setJid(getAttribute("jid"));
		user.setNick(getAttribute("nick"));
		user.setDateline(getAttribute("dateline"));
		user.setFlowers(getAttribute("flowers"));
		user.setAvatar(getAttribute("avatar"));

		senderList.getRecords().add(user);

	}

}
