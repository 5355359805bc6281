/*
 * Reads one FriendRequest from a user element inside a set-type response and delivers it with an
 * error code to NetCallback.onSwornStatus. parse creates an empty request before parsing so that
 * onSetText has an object to fill.
 */
package net.welvelix.parser;

import net.dalrira.FriendRequest;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SwornStatusParser extends IqParser implements XmlHandler {
	private int errorCode = 0;	
	private FriendRequest user;
	private String parserName = "GetSwornStatus";

	public SwornStatusParser() {}

	@Override
	public void parse(Command command, String rawInfo,
			NetCallback responseListener) {
		this.listener = responseListener;
		errorCode = 0;
		user = new FriendRequest();
		this.parseWith(command, rawInfo, this);
	}

	@Override
	public void onErrorText(String localname) {
		if (localname.equals(errorTag)) {
			errorCode = Integer.parseInt(getAttribute("code"));
			// After an error element, the listener receives a null user together with the parsed
			// code.
			user = null;
		}
	}

	@Override
	public void onSetText(String localname) {
		if ("user".equals(localname)) {
			user.setUsername(getAttribute("username"));
			user.setNick(getAttribute("nick"));
			// The reply attribute is passed as a string to FriendRequest.decide.
			user.decide(getAttribute("reply"));
		}
	}

	@Override
	public void onGetText(String localname) {
	}

	@Override
	public void onResultText(String localName) {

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
			listener.onSwornStatus(errorCode, user);
	}

}
