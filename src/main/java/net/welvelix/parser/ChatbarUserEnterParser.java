/*
 * Parses the user who entered a chat bar into a UserInfo2 and reports it to the ResultListener as
 * a CHATBAR_USER_ENTER event with the error code. Only the attributes of the user element are
 * read. parse creates a new UserInfo2 each time, and endDocument triggers the notification.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.Coordinate;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarUserEnterParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	private UserInfo2 userInfo;
	private int errorCode = 0;
	
	public ChatbarUserEnterParser() {
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		super.parse(commend, topElement, callback);
		this.callback = callback;
		errorCode = 0;
		// If no user element arrives, the listener receives a blank UserInfo2 rather than null.
		userInfo = new UserInfo2();
		this.runParser(commend, topElement, this);
	}
	
	@Override
	public void onErrorText(String parentName) {
		if (errorKey.equals(parentName)) {
			errorCode = NumberParser.parseIntOrDefault(
					this.readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String parentName) {

	}

	@Override
	public void onGetText(String parentName) {

	}

	@Override
	public void onResultText(String parentName) {
		if ("user".equals(parentName)) {
			// Name, nick, sex, avatar and age are kept as raw attribute strings.
			userInfo.setUsername(this.readAttribute("username"));	
			userInfo.setNick(this.readAttribute("nick"));	
			userInfo.setSex(this.readAttribute("sex"));	
			userInfo.setAvatar(this.readAttribute("avatar"));	
			userInfo.setAge(this.readAttribute("age"));	
			// viplevel, famouslevel and vauthed are converted to ints, each falling back to 0 when
			// missing or not numeric.
			userInfo.setVipLevel(NumberParser.parseIntOrDefault(this.readAttribute("viplevel"), 0));	
			userInfo.setFamousLevel(NumberParser.parseIntOrDefault(this.readAttribute("famouslevel"), 0));	
			userInfo.setVauth(NumberParser.parseIntOrDefault(this.readAttribute("vauthed"), 0));	
			// The saddle attribute is stored as the latitude of a new Coordinate, and no other
			// coordinate value is set here.
			Coordinate location = new Coordinate();
			location.setLatitude(this.readAttribute("saddle"));
			userInfo.setLocation(location);
		}
	}

	@Override
	public void endElement(String parentName) {


	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.CHATBAR_USER_ENTER);
			requestInfo.setFlags(errorCode);
			requestInfo.setPayload(userInfo);
			callback.onResponse(requestInfo);
		}
	}
}
