package net.welvelix.parser;

import net.dalrira.FriendRequest;
import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * Reads a sworn-friends reply into one SwornInfo and passes it, with an error code, to the
 * listener's onSwornResult at document end. The error code and the user entries are both read in
 * onErrorText, and the intimate id is read in onResultText. parse makes a new SwornInfo and resets
 * code before every run.
 */
public class WithMyFriendSwornParser extends IqParser implements XmlHandler {
	private SwornInfo sworn;
	private int code = 0;

	private String parserName = "WithMyFriendSwornParse";
	private final String errorTag = "error";

	public WithMyFriendSwornParser() {
		super();
	}

	@Override
	public void parse(Command command, String xmlString, NetCallback ul) {
		this.listener = ul;
		code = 0;
		// A fresh SwornInfo per parse, so friends from an earlier reply are not mixed in.
		sworn = new SwornInfo();
		this.parseWith(command, xmlString, this);
	}

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = getAttribute("code");
			// Integer.parseInt throws NumberFormatException on code text that is not a decimal
			// integer.
			code = Integer.parseInt(codeStr);
		} else if (elementName.equals("user")) {
			// Each user element adds one FriendRequest. FriendRequest fields are reused: type goes
			// to from, username2 to note, and avataruser2 to status.
			FriendRequest friend = new FriendRequest();
			String type = getAttribute("type");
			friend.setFrom(type);
			String username1 = getAttribute("username1");
			friend.setUsername1(username1);
			String avataruser1 = getAttribute("avataruser1");
			friend.setAvatar1(avataruser1);
			String username2 = getAttribute("username2");
			friend.setNote(username2);
			String avataruser2 = getAttribute("avataruser2");
			friend.setStatus(avataruser2);
			String hotdegree = getAttribute("hotdegree");
			friend.setHotDegree(hotdegree);
			
			// Appended in document order, so the list keeps the order of the user elements.
			// Duplicates are kept.
			sworn.getFriends().add(friend);
		}

	}

	@Override
	public void onSetText(String elementName) {

	}

	@Override
	public void onGetText(String elementName) {

	}

	@Override
	public void onResultText(String elementName) {
		if ("intimate".equals(elementName)) {
			String id = getAttribute("id");
			// Only the id attribute of the intimate element is read.
			sworn.setId(id);
		}

	}

	@Override
	public void endElement(String elementName) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.dispatchResult();
	}
	
	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (this.listener != null) {
			// The argument order here is code first, then the SwornInfo.
			listener.onSwornResult(code, sworn);
		}
	}

}
