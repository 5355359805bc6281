/*
 * Parses the reply to a chat bar packet grab. An error element sets the code and message, and a
 * reward element's attributes are stored in a UserTagInfo. At document end the code and reward are
 * sent as a CHATBAR_GRAB_PACKET result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.model.UserTagInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarGrabParser extends BaseIqParser implements XmlHandler {

	private final String logTag = "ChatbarGrabPacketParser";
	private int pending = 0;
	private boolean rewardFlag;
	private String errorMessage;
	private final String errorTag = "error";
	private UserTagInfo reward;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		this.callback = callback;
		errorMessage = "";
		// errorCode is not declared in this class; it is reset here along with the other per-call
		// state.
		errorCode = 0;
		rewardFlag = false;
		// reward is cleared here, so a reply without a reward element returns no reward.
		reward = null;
		runParser(cmd, xml, this);
	}

	public ChatbarGrabParser() {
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
		// Unlike its siblings, this skips super.notifyCallback and sets only the flags and
		// payload.
		if (callback != null) {
			RequestInfo taskResult = new RequestInfo(EventType.CHATBAR_GRAB_PACKET);
            taskResult.setFlags(errorCode);
            taskResult.setPayload(reward);
			callback.onResponse(taskResult);
		}

	}

	@Override
	public void endElement(String tag) {
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag)) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),
					0);
			errorMessage = readText();

		}
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
		if (tag.equals("reward")) {
            reward = new UserTagInfo();
            // The UserTagInfo's name, avatar and description carry the packet id, money type and
            // money amount.
            reward.setName(readAttribute("packetid"));
            reward.setAvatar(readAttribute("moneytype"));
            reward.setDescription(readAttribute("money"));
		}
	}
}
