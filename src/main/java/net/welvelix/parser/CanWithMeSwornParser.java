/*
 * Parses a paged user list into one GroupInfo2. A users element sets the page's open flag and
 * stores the start and count attributes, and each item element adds a FriendRequest built from its
 * attributes to the page's members. At document end dispatchResult passes the error code and the
 * page to the listener's onUsersLoaded.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import java.util.ArrayList;

import net.dalrira.FriendRequest;
import net.dalrira.GroupInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class CanWithMeSwornParser extends IqParser implements XmlHandler {
	private int code = 0;
	private String parserName = "CanWithMeSwornParse";
	private final String errorKey = "error";
	private ArrayList users;
	private GroupInfo2 userPage;

	@Override
	public void parse(Command command, String data, NetCallback resultListener) {
		this.listener = resultListener;
		code = 0;
		// Reset so a reused parser starts a new page and code 0 for each reply.
		userPage = null;
		this.users = null;
		parseWith(command, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorKey)) {
			// Integer.parseInt throws NumberFormatException when the code attribute is missing or
			// not a number.
			code = Integer.parseInt(getAttribute("code"));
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
		// one page collects the "users" attributes and all following items
		if (userPage == null) {
			userPage = new GroupInfo2();
		}
		if ("users".equals(tag)) {
			String more = getAttribute("more");
			// more is applied only when present: "true" sets open, any other non-empty value
			// clears it, and an absent attribute leaves GroupInfo2's default.
			if (!TextUtils.isEmpty(more)) {
				if (more.equals("true")) {
					this.userPage.setOpen(true);
				} else {
					this.userPage.setOpen(false);
				}
			}
			// start and count are stored as strings in the page's name and notice fields, so
			// receivers read paging data from those.
			this.userPage.setName(getAttribute("start"));
			this.userPage.setNotice(getAttribute("count"));

			users = new ArrayList();
		} else if ("item".equals(tag)) {
			addUserEntry();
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
		if (listener != null) {
			// userPage is null only when no result tag arrived, since the page is created on the
			// first result tag of any name.
			listener.onUsersLoaded(code, userPage);
		}
	}

	private void addUserEntry() {
		FriendRequest request = new FriendRequest();
		request.setUsername(this.getAttribute("username"));
		request.setNick(this.getAttribute("nick"));
		request.setSex(this.getAttribute("sex"));
		request.setAvatar(this.getAttribute("avatar"));
		request.setIntimate(this.getAttribute("intimate"));

		// Relies on getMembers returning a non-null list; nothing here creates it.
		userPage.getMembers().add(request);
	}

}
