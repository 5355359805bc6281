/*
 * Reads a reason text and a list of user entries with car attributes from a response. When the
 * document ends, it reports them with an error code as a USER_CAR_CHANGE_NOTICE RequestInfo. Both
 * elements are handled in onSetText rather than onResultText. parse makes a new user list and
 * clears the reason before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.UserProfile;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class UserCarChangeParser extends BaseIqParser implements XmlHandler{
	private String reason;
	private ArrayList users;
	
	private final String errorElement = "error";
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		super.parse(p, data, l);
		callback = l;
		resultCode = 0;
		users = null;
		users = new ArrayList();
		reason = null;
		super.runParser(p, data, this);
	}

	/**
	 * Kept apart from the inherited errorCode. Only this field reaches the flags.
	 */
	private int resultCode;

	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorElement)){
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {
		if ("reason".equals(tag)) {
			// If several reason elements appear, the last one wins. The reason is null when none
			// appears.
			reason = readText();
		} else if ("user".equals(tag)) {
			UserProfile user = new UserProfile();
			// Attributes are paired with UserProfile setters as written here: saddle goes to
			// setSignature, level to setHometown, speed to setCompany and running to setHobby.
			// SpeedPassionListParser uses the same pairing, so readers can share getters.
			user.setId(readAttribute("jid"));
			user.setSignature(readAttribute("saddle"));
			user.setHometown(readAttribute("level"));
			user.setCompany(readAttribute("speed"));
			user.setHobby(readAttribute("running"));
			users.add(user);
		}
	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {


	}

	@Override
	public void endElement(String tag) {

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
		if(callback!=null){
			RequestInfo info = new RequestInfo(EventType.USER_CAR_CHANGE_NOTICE);
			// The RequestInfo slots hold these values: the code in flags, the user list in
			// payload, and the reason in requestId.
			info.setFlags(resultCode);
			info.setPayload(users);
			info.setRequestId(reason);
			callback.onResponse(info);
		}
	}

}
