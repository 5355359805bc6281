/*
 * Parses the reply to an add-sworn-member request into a result code and a SwornInfo, then hands
 * both to the listener's onAddSwornMember. parse resets the state and passes this object to
 * parseWith as the XmlHandler. The tag callbacks then fill the code and the member list, and
 * endDocument triggers the dispatch. Members can come from user elements in both the error
 * callback and the result callback.
 */
package net.welvelix.parser;

import net.dalrira.FriendRequest;
import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 添加结拜好友解析
 */
public class AddSwornMemberParser extends IqParser implements XmlHandler {
	private String parserName18 = "AddSwornMember";
	/** errorcode标签 */
	private final String errorTag38 = "error";

	private int code = 0;
	private SwornInfo intimacyInfo;

	public AddSwornMemberParser() {
		super();
	}

	public void parse(Command command, String result, NetCallback listener) {
		this.listener = listener;
		code = 0;
		// A fresh SwornInfo on each call keeps members from an earlier reply out of this one.
		intimacyInfo = new SwornInfo();
		parseWith(command, result, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag38)) {
			// Integer.parseInt throws NumberFormatException if the code attribute is missing or
			// not a number, unlike the NumberParser defaults used by the other parsers here.
			this.code = Integer.parseInt(getAttribute("code"));
		} else if (tag.equals("user")) {
			FriendRequest friend = new FriendRequest();
			// Attributes map onto FriendRequest fields as they stand: type into from, username2
			// into note and avataruser2 into status.
			friend.setFrom(this.getAttribute("type"));
			friend.setUsername1(this.getAttribute("username1"));
			friend.setAvatarUser1(this.getAttribute("avataruser1"));
			friend.setNote(this.getAttribute("username2"));
			friend.setStatus(this.getAttribute("avataruser2"));
			friend.setHotDegree(this.getAttribute("hotdegree"));
			this.intimacyInfo.getMembers().add(friend);
		}

	}

	public void onSetText(String tag) {
	}

	public void onGetText(String tag) {
	}

	public void onResultText(String tag) {
		if ("intimate".equals(tag)) {
			this.intimacyInfo.setId(this.getAttribute("id"));
		} else if ("user".equals(tag)) {
			FriendRequest friend = new FriendRequest();
			// Only the jid attribute is kept, and it is stored as the request's message.
			friend.setMessage(this.getAttribute("jid"));
			this.intimacyInfo.getMembers().add(friend);
		}

	}

	public void endElement(String tag) {

	}

	public void startDocument() {
	}

	public void endDocument() {
		dispatchResult();
	}
	
	@Override
	protected void dispatchResult() {
	    // The base dispatch runs before the listener is told.
	    super.dispatchResult();
	    if (listener != null) {
	    	listener.onAddSwornMember(code, intimacyInfo);
	    }
	}
}
