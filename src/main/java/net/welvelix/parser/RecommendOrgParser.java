/*
 * Parses recommended organizations into a list of RecommendOrgInfo entries plus one optional newly
 * created Organization, and delivers them with an error code to NetCallback.onRecommendOrgs. parse
 * resets the state and runs parseWith with this object as the handler. An entry is built when an
 * item element starts and is added to the list when that element ends, so the two callbacks must
 * come in that order. endDocument calls dispatchResult.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.Organization;
import net.dalrira.RecommendOrgInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class RecommendOrgParser extends IqParser implements XmlHandler {

	/*
	 * <iq type="result">
	 * 
	 * <query xmlns="jabber:iq:search">
	 * 
	 * <item id='XXXXXX' name="XXXX" logo="XXXXX" curnum="xx" maxnum='xxx'
	 * bznick='xxx' level='1' </item>
	 * 
	 * <item id='XXXXXX' name="XXXX" logo="XXXXX" curnum="xx" maxnum='xxx'
	 * bznick='xxx' level='2' </item>
	 * 
	 * <item id='XXXXXX' name="XXXX" logo="XXXXX" curnum="xx" maxnum='xxx'
	 * bznick='xxx' level='3' </item>
	 * 
	 * <newitem id='XXXXXXXXXX' name="XXXX" logo="XXXXX"/>
	 * 
	 * </query>
	 * 
	 * </iq>
	 */
	private ArrayList items;
	private Organization newItem;
	private int errorCode;
	private final String parserName = "GetRecommendOrgParser";
	private final String errorTag = "error";

	public RecommendOrgParser() {
	}

	@Override
	public void parse(Command command, String rawInfo,
			NetCallback responseListener) {
		this.listener = responseListener;
		errorCode = 0;
		// errorCode, newItem and items start fresh on each call.
		newItem = null;
		items = new ArrayList();
		parseWith(command, rawInfo, this);

	}

	@Override
	public void onErrorText(String localname) {
		if (localname.equals(errorTag)) {
			// A missing or unparsable code gives 0.
			errorCode = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String localname) {

	}

	@Override
	public void onGetText(String localname) {
	}

	/**
	 * Holds the entry currently being built, from the start of an item element until its end adds
	 * it to the list.
	 */
	private RecommendOrgInfo item;

	@Override
	public void onResultText(String localName) {
		if ("item".equals(localName)) {
			item = new RecommendOrgInfo();
			item.setOrgId(getAttribute("id"));
			item.setOrgName(getAttribute("name"));
			item.setOrgCurNum(getAttribute("curnum"));
			item.setOrgMaxNum(getAttribute("maxnum"));
			item.setOrgLogo(getAttribute("logo"));
			item.setBzNick(getAttribute("bznick"));
			// A missing or non-numeric level becomes 0.
			item.setOrgLevel(NumberParser.parseIntOrDefault(
					getAttribute("level"), 0));
		} else if ("newitem".equals(localName)) {
			// If several newitem elements appear, the last one wins. If there are none, the
			// listener receives null.
			newItem = new Organization();
			newItem.setId(getAttribute("id"));
			newItem.setName(getAttribute("name"));
			newItem.setLogo(getAttribute("logo"));
		}
	}

	@Override
	public void endElement(String localName) {
		if ("item".equals(localName)) {
			// An end tag with no matching start would add the previous entry again, or null on the
			// first one.
			items.add(item);
		}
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
			listener.onRecommendOrgs(errorCode, items, newItem);
		}
	}

}
