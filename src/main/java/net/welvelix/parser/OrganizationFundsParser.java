/*
 * Parses an organization funds list into OrganizationMember entries and delivers them, with an
 * error code and a has-more flag, to NetCallback.onOrganizationFundsList. parse resets the code,
 * flag and list, then runs parseWith with this object as the handler. Each item element adds one
 * member, and endDocument calls dispatchResult.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;
import java.util.Date;

import net.dalrira.OrganizationMember;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationFundsParser extends IqParser implements XmlHandler {

	public OrganizationFundsParser() {
	}

	private String parserName = "GetOrganizationFundsList";

	@Override
	public void parse(Command command, String rawInfo,
			NetCallback responseListener) {
		this.listener = responseListener;
		errorCode = 0;
		more = false;
		items = new ArrayList();
		this.parseWith(command, rawInfo, this);
	}

	// <iq type="result">
	// <query xmlns="jabber:iq:group">
	// <items more='true'>
	// <item jid='1恋城主' nick='1恋城主' avatar='110011.png' desc='恋城主' gold='true'
	// dateline='1234567'/>
	// <item jid='1男人车' nick='1男人车' avatar='110011.png' desc='给女人车' gold='false'
	// dateline='1234567'/>
	// </items>
	// </query>
	// </iq>

	private ArrayList items;
	private boolean more;
	private int errorCode;

	@Override
	public void onErrorText(String localname) {
		if (localname.equals(errorTag)) {
			// Integer.parseInt throws NumberFormatException if the code attribute is missing or
			// not numeric.
			errorCode = Integer.parseInt(getAttribute("code"));
		}
	}

	@Override
	public void onSetText(String localname) {

	}

	@Override
	public void onGetText(String localname) {

	}

	@Override
	public void onResultText(String localName) {
		// The flag is read from the text of a more element.
		if (localName.equals("more"))
			setMore(readText());
		else if (localName.equals("item")) {
			OrganizationMember om = new OrganizationMember();
			om.setJid(getAttribute("jid"));
			om.setAvatar(getAttribute("avatar"));

			// The desc attribute is stored as the badge, and gold is kept as a raw string.
			om.setBadge(getAttribute("desc"));

			om.setAuthTag(getAttribute("gold"));
			// dateline is in seconds and is multiplied as a long into milliseconds. For example,
			// 1234567 becomes 1234567000 ms, and a missing value gives 0, the epoch date.
			long longval = NumberParser.parseLongOrDefault(getAttribute("dateline"), 0);

			om.setJoinDate(new Date(longval * 1000));

			items.add(om);
		}

	}

	@Override
	public void endElement(String localName) {

	}

	@Override
	public void startDocument() {

	}

	private final String errorTag = "error";

	@Override
	public void endDocument() {
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null)
			listener.onOrganizationFundsList(errorCode, items, more);
	}

	private void setMore(String readText) {
		// Any text other than exactly "true", including null, sets false, so the last more element
		// seen wins.
		if ("true".equals(readText))
			more = true;
		else
			more = false;
	}

}
