/*
 * Parses a user list and a requirement value from a response. When the document ends, it hands the
 * error code, the users and a RoomConfig to the NetCallback's onResult. It runs through parseWith
 * and reports through dispatchResult on the IqParser base. Each item element becomes a UserInfo2,
 * and its propose info is filled in place.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.RoomConfig;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

import java.util.ArrayList;

public class StoneUserListParser extends IqParser implements XmlHandler{
	private final String parserName = "StoneUserListParse";
	/**
	 * A private field of this class that holds the code from the error element's attribute. 0
	 * means no code was read.
	 */
	private int errorCode;
	private ArrayList users;
	private RoomConfig requirement;
	
	private final String errorElement = "error";

	@Override
	public void parse(Command p, String data, NetCallback l) {
		listener = l;
		this.errorCode = 0;
		users = null;
		requirement = null;
		// A new RoomConfig and a new list are made on each call, so results already given to a
		// listener stay as they were.
		requirement = new RoomConfig();
		users = new ArrayList();
		super.parseWith(p, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorElement)){
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {


	}

	@Override
	public void onResultText(String tag) {
		if(tag.equals("item")){
			UserInfo2 user = new UserInfo2();
			user.setJid(readAttribute("jid"));
			user.setNick(readAttribute("nick"));
			user.setAvatar(readAttribute("avatar"));
			// These values land in the object that getProposeInfo returns. They stick only if
			// UserInfo2 returns the same instance on each call.
			user.getProposeInfo().setStoneId(readAttribute("stoneid"));
			user.getProposeInfo().setStoneLevel(NumberParser.parseIntOrDefault(readAttribute("stonelevel"), 0));
			user.getProposeInfo().setStatus(NumberParser.parseIntOrDefault(readAttribute("status"), 0));
			user.getProposeInfo().setQinmiRank(NumberParser.parseIntOrDefault(readAttribute("qinmirank"), 0));
			user.getProposeInfo().setMarryId(readAttribute("marryid"));
			users.add(user);
		}else if(tag.equals("require")){
			// The require element's qinmirank attribute is stored through setMagic. A value that
			// cannot be parsed becomes 0.
			int magic = NumberParser.parseIntOrDefault(readAttribute("qinmirank"), 0);
			requirement.setMagic(magic);
		}
		
	}

	@Override
	public void endElement(String tag) {

		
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
		// The base dispatchResult runs first, and then the listener receives the three values.
		super.dispatchResult();
		if(this.listener!=null){
			listener.onResult(errorCode, users, requirement);
		}
	}

}
