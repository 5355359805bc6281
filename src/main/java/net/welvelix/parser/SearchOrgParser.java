/*
 * Parses an organization search result into a list of UserProfile3 entries and a has-more flag,
 * then hands them with a result code to the ResultListener in one RequestInfo. parse resets the
 * code, list and flag and runs runParser with this object as the handler. An entry is built when
 * an item element starts and is appended when it ends, and endDocument calls notifyCallback.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.UserProfile3;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class SearchOrgParser extends BaseIqParser implements XmlHandler {

	/*
	 * <iq type="result">
	 * 
	 * <query xmlns="jabber:iq:search">
	 * 
	 * <item id='XXXXXX' name="XXXX" logo="XXXXX" largelogo='xxxx.png'
	 * namecolor="xxxx" weekgp="1234" level="1" leveltitle='xxxxxx' curnum="xx"
	 * maxnum='xxx' bznick='xxx' sex='xxx' dsx='xxx'/>
	 * 
	 * <more>true</more>
	 * 
	 * </query>
	 * 
	 * </iq>
	 */
	private int resultCode;
	private final String parserName = "GetSearchOrgParser";
	private ArrayList items;
	private boolean more;
	private final String errorTag = "error";

	public SearchOrgParser() {
	}

	@Override
	public void parse(Command command, String rawInfo,
			ResultListener responseListener) {
		this.callback = responseListener;
		resultCode = 0;
		items = new ArrayList();
		more = false;
		runParser(command, rawInfo, this);
	}

	@Override
	public void onErrorText(String localname) {
		if (localname.equals(errorTag)) {
			resultCode = NumberParser
					.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String localname) {

	}

	@Override
	public void onGetText(String localname) {
	}

	private UserProfile3 item;

	@Override
	public void onResultText(String localName) {
		if ("item".equals(localName)) {
			item = new UserProfile3();
			// Organization attributes are stored in UserProfile3 setters by position: id into
			// name, logo into nickname, largelogo into phone, name into email, namecolor into
			// address and weekgp into city. bznick, sex and dsx are not read.
			item.setName(readAttribute("id"));
			item.setNickname(readAttribute("logo"));
			item.setPhone(readAttribute("largelogo"));
			item.setEmail(readAttribute("name"));
			item.setAddress(readAttribute("namecolor"));
			item.setCity(readAttribute("weekgp"));
			// level is parsed to an int, with 0 if it is missing or invalid. leveltitle, curnum
			// and maxnum follow into remark, birthday and hometown.
			item.setAge(NumberParser.parseIntOrDefault(readAttribute("level"),
					0));
			item.setRemark(readAttribute("leveltitle"));
			item.setBirthday(readAttribute("curnum"));
			item.setHometown(readAttribute("maxnum"));
		} else if ("more".equals(localName)) {
			// Each more element overwrites the flag, and only the exact text "true" gives true.
			if ("true".equals(readText()))
				more = true;
			else
				more = false;
		}
	}

	@Override
	public void endElement(String localName) {
		if ("item".equals(localName))
			items.add(item);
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
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.SEARCH_ORG);
			// flags carries resultCode and encrypted carries the more flag.
			info.setFlags(resultCode);
			info.setPayload(items);
			info.setEncrypted(more);
			callback.onResponse(info);
		}
	}

}
