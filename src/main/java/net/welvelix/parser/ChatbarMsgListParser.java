/*
 * Parses a chat bar message list reply in two stages. While parsing, each msg element's attributes
 * are stored in a ChatbarMember and the offset element's text is kept; at notify time each stored
 * entry is turned into a Message2 by MessageConverter. The error element sets the code. The
 * result, sent as GET_CHATBAR_MSG_LIST, carries the code as flags, the messages as payload and the
 * offset as request id.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.liaoba.ChatbarMember;
import com.elvavan.cnmeach.liaoba.MessageConverter;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.Message2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarMsgListParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private ArrayList rawMessages;
	private ArrayList messages;
	private String offset;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		errorCode = 0;
		rawMessages = new ArrayList();
		messages = new ArrayList();
		// The offset stays "0" when the reply has no offset element.
		offset = "0"; 
		runParser(cmd, xml, this);
	}

	public ChatbarMsgListParser() {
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
		// Conversion runs only when a callback is set, so with no callback the messages list stays
		// empty.
		if (callback != null) {
			RequestInfo taskResult = new RequestInfo(EventType.GET_CHATBAR_MSG_LIST);
            taskResult.setFlags(errorCode);
			// Each converted message goes to the front, so the list ends up in reverse of the received order.
			for (ChatbarMember raw : (ArrayList<ChatbarMember>) rawMessages){
				Message2 m = MessageConverter.toMessage(raw);
				messages.add(0, m);
			}
            taskResult.setPayload(messages);
            taskResult.setRequestId(offset);
			callback.onResponse(taskResult);
		}
	}

	@Override
	public void endElement(String tag) {
	}

	@Override
	public void onErrorText(String tag) {
		if (errorTag.equals(tag)) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),
					0);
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
		if ("offset".equals(tag)) {
			offset = readText();
		} 
		if ("msg".equals(tag)) {
			ChatbarMember rawMessage = new ChatbarMember();

			// The setters' names do not match the attributes: msg_id goes to nickName, bar_id to
			// signature, sender to city, nick to province, and the rest follow the same pattern
			// down to dateline in school.
			rawMessage.setNickName(readAttribute("msg_id"));

			rawMessage.setSignature(readAttribute("bar_id"));

			rawMessage.setCity(readAttribute("sender"));

			rawMessage.setProvince(readAttribute("nick"));

			rawMessage.setAge(readAttribute("viplevel"));

			rawMessage.setPictureUrl(readAttribute("avatar"));

			rawMessage.setSex(readAttribute("famouslevel"));

			rawMessage.setBirthday(readAttribute("vauthed"));

			rawMessage.setHeight(readAttribute("type"));

			rawMessage.setWeight(readAttribute("body"));

			rawMessage.setJob(readAttribute("fileid"));

			rawMessage.setHobby(readAttribute("atusers"));

			rawMessage.setIncome(readAttribute("file_size"));

			rawMessage.setEducation(readAttribute("len"));

			rawMessage.setMarriage(readAttribute("thumb"));

			rawMessage.setIntro(readAttribute("top"));

			rawMessage.setLocation(readAttribute("is_system"));

			rawMessage.setSchool(readAttribute("dateline"));

			// extraThree repeats the sender nick already stored in province, read back through
			// getProvince.
			rawMessage.setExtraThree(rawMessage.getProvince());
			rawMessage.setExtraTwo(readAttribute("atnick"));
			rawMessage.setRemark(readAttribute("sex"));
			rawMessage.setCompany(readAttribute("age"));

			rawMessages.add(rawMessage);
		}
	}

}
