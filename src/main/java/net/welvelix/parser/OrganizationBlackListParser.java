/*
 * Parses an organisation blacklist reply into UserInfo2 objects. When the document ends, it
 * reports the error code, the more flag and the list through onOrganizationBlackList. A users
 * element sets more, each item element adds one user, and an error element sets the code.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.ContactInfo3;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 公会黑名单解析
 * 
 * 
 */
public class OrganizationBlackListParser extends IqParser implements
		XmlHandler {

	private String parserName = "GetOrganizationBlackList";
	private final String errorKey = "error";
	private ArrayList users;
	private int resultCode = 0;
	private boolean more;

	public OrganizationBlackListParser() {
	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		this.listener = listener;
		resultCode = 0;
		users = null;
		users = new ArrayList();
		more = false;

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorKey)) {
			// The code attribute must be a decimal integer, because Integer.parseInt is given no
			// default value.
			resultCode = Integer.parseInt(getAttribute("code"));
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
		if (tag.equals("users")) {
			// more is true only for the exact string "true"; the users element is expected to
			// carry a more attribute.
			more=getAttribute("more").equals("true")?true:false;
		} else if (tag.equals("item")) {
			UserInfo2 user = new UserInfo2();
			user.setJid(getAttribute("jid"));
			user.setNick(getAttribute("nick"));
			user.setSex(getAttribute("sex"));
			user.setAvatar(getAttribute("avatar"));
			// The user's contact list gets one ContactInfo3 whose address is the avatar attribute,
			// the same value that is given to setAvatar.
			ArrayList addrs = new ArrayList();
			ContactInfo3 addr = new ContactInfo3();
			addr.setAddress(getAttribute("avatar"));
			addrs.add(addr);
			user.setContactInfos(addrs);
			users.add(user);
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
		super.dispatchResult();
		if (null != listener) {
			listener.onOrganizationBlackList(resultCode, more, users);
		}
	}

}
