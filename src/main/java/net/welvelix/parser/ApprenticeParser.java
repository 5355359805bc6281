/*
 * Collects user entries and the bounds of one page from a result reply, and reports them to a
 * ResultListener. parse resets the list and both bounds before it hands this object to runParser
 * as the element handler. Each item element becomes a UserInfo2 through parseItem, and an index
 * element sets the bounds. When the document ends, notifyCallback puts the list and both bounds
 * into one RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ApprenticeParser extends BaseIqParser implements XmlHandler {
	protected final String parserName = "ApprenticeParser";

	private final String itemTag = "item";
	private final String indexTag = "index";

	/**
	 * parseItem fills this list in document order, and each parse call replaces it, so one reply
	 * never carries entries from an earlier one.
	 */
	private ArrayList items;
	private int startIndex = 0;
	private int endIndex = 0;
	@Override
	public void parse(Command command, String nameSpace, ResultListener l) {
		items = new ArrayList();
		startIndex = 0;
		endIndex = 0;
		callback = l;
		runParser(command, nameSpace, this);
	}

	@Override
	protected void runParser(Command command, String nameSpace, IqElementHandler realParser) {
		super.runParser(command, nameSpace, realParser);
	}

	@Override
	public void onErrorText(String name) {

	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	/**
	 * An item is read only from attributes, never from text. The index start and end pass through
	 * parseIntOrDefault with 0 as the fallback, so start="20" end="" gives 20 and 0.
	 */
	@Override
	public void onResultText(String name) {
		if(itemTag.equals(name)){
			parseItem();
		}else if(indexTag.equals(name)){
			String start = readAttribute("start");
			startIndex = NumberParser.parseIntOrDefault(start, 0);
			String end = readAttribute("end");
			endIndex = NumberParser.parseIntOrDefault(end, 0);
		}
	}

	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		notifyCallback();// notify the call back
	}

	/**
	 * The bounds go into general slots: start is stored as the sequence and end as the state, so
	 * receivers must read them from there.
	 */
	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if(callback != null){
			RequestInfo ret = new RequestInfo(EventType.OTHER_TUDI_LIST);
			ret.setPayload(items);
			ret.setSequence(startIndex);
			ret.setState(endIndex);
	    	callback.onResponse(ret);
		}
	}

	/**
	 * Only viplevel, vauthed and famouslevel become ints, each with 0 as the fallback; the rest
	 * are stored as the strings read. The shen attribute goes to the public remark field.
	 */
	private void parseItem() {
		UserInfo2 user = new UserInfo2();
		
		String jid = readAttribute("jid");
		user.setJid(jid);
		
		String avatar = readAttribute("avatar");
		user.setAvatar(avatar);
		
		String nick = readAttribute("nick");
		user.setNick(nick);
		
		String sex = readAttribute("sex");
		user.setSex(sex);
		
		String age = readAttribute("age");
		user.setAge(age);
		
		String sign = readAttribute("sig");
		user.setSignature(sign);
		
		String viplevel = readAttribute("viplevel");
		user.setVipLevel(NumberParser.parseIntOrDefault(viplevel, 0));
		
		String vauthed = readAttribute("vauthed");
		user.setVauthed(NumberParser.parseIntOrDefault(vauthed, 0));
		
		String halloffame = readAttribute("halloffame");
		user.setHallOfFame(halloffame);
		
		String famouslevel = readAttribute("famouslevel");
		user.setFamousLevel(NumberParser.parseIntOrDefault(famouslevel, 0));
		
		String remark = readAttribute("shen");
		user.remark = remark;
		items.add(user);
	}
}
