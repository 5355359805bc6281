/*
 * Parses a new chat bar message result into a ChatbarMember that serves as a field holder.
 * MessageConverter turns the holder into a Message2, which goes to the ResultListener as a
 * CHATBAR_MSG_NEW event and is then stored through App.sessionStore. The msg element's attributes
 * fill the holder and the iq element supplies its id. The text of an effect_packet_num element
 * travels in the request's sequence slot. parse resets state and runs the base parser with this
 * object as handler, and endDocument triggers the one notification.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.ChatbarMember;
import com.elvavan.cnmeach.liaoba.MessageConverter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.Message2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarMsgNewParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	private ChatbarMember chatMsg;
	private int errorCode = 0;
	/**
	 * parse does not reset this, so it keeps its last value until a later response contains
	 * effect_packet_num.
	 */
	private int effectPacketNum = 0;
	
	public ChatbarMsgNewParser() {
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		super.parse(commend, topElement, callback);
		this.callback = callback;
		errorCode = 0;
		chatMsg = null;
		// A new holder for each parse, so attributes from an earlier message do not carry into
		// this one.
		chatMsg = new ChatbarMember();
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
		// The iq element's id attribute is kept as the user id. This check stands apart from the
		// chain below, so it runs whatever else matches.
		if("iq".equals(parentName)) {
			chatMsg.setUserId(this.readAttribute("id"));
		}
		if ("msg".equals(parentName)) {
			// Attributes are stored slot by slot in ChatbarMember setters. The inline notes, not
			// the setter names, say what each one holds.
			chatMsg.setNickName(this.readAttribute("msg_id"));		//消息id
			chatMsg.setSignature(this.readAttribute("bar_id"));	//聊吧id
			chatMsg.setCity(this.readAttribute("sender"));	//发消息人的id
			chatMsg.setProvince(this.readAttribute("nick"));		//发消息人的昵称
			chatMsg.setAge(this.readAttribute("viplevel"));		//发消息人的vip
			chatMsg.setPictureUrl(this.readAttribute("avatar"));	//发送人头像地址
			chatMsg.setSex(this.readAttribute("famous"));			//fromuser发消息人的红人
			chatMsg.setBirthday(this.readAttribute("vauthed"));	//发消息人的加v
			chatMsg.setHeight(this.readAttribute("type"));			//消息属性
			chatMsg.setWeight(this.readAttribute("body"));			//消息内容
			chatMsg.setJob(this.readAttribute("fileid"));			//语音文件id
			chatMsg.setHobby(this.readAttribute("atusers"));			//atuser
			chatMsg.setIncome(this.readAttribute("file_size"));	//语音文件大小，语音消息用
			chatMsg.setEducation(this.readAttribute("len"));		//语音文件长度，语音消息用
			chatMsg.setMarriage(this.readAttribute("thumb"));		//当type为photo时为照片缩略图
			chatMsg.setIntro(this.readAttribute("top"));
			chatMsg.setLocation(this.readAttribute("is_system"));	//是否是系统消息
			chatMsg.setSchool(this.readAttribute("dateline"));		//消息时间戳
			chatMsg.setExtraOne(this.readAttribute("islast"));		//是否是最后一条
			chatMsg.setExtraTwo(this.readAttribute("atnick"));
			chatMsg.setExtraThree(this.readAttribute("sendnick"));
			// skillid is the only attribute converted to a number here, and missing or malformed
			// values become 0.
			chatMsg.setLevel(NumberParser.parseIntOrDefault(this.readAttribute("skillid"), 0));
			chatMsg.setTitle(this.readAttribute("toavatar"));
			chatMsg.setSchool(this.readAttribute("dateline"));			//消息产生的时间
			chatMsg.setRemark(this.readAttribute("sex"));				//发消息人的性别
			chatMsg.setCompany(this.readAttribute("age"));
		}else if("effect_packet_num".equals(parentName)) {
			// Read from element text, not from an attribute; non-numeric text gives 0.
			effectPacketNum = NumberParser.parseIntOrDefault(this.readText(), 0);
		}else if("isfavorite".equals(parentName)) { //是否收藏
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
			RequestInfo requestInfo = new RequestInfo(EventType.CHATBAR_MSG_NEW);
			requestInfo.setFlags(errorCode);

			// Conversion runs only after the whole document is parsed, so every attribute is
			// already in the holder.
			final Message2 message = MessageConverter.toMessage(chatMsg);;
			requestInfo.setPayload(message);
			// The effect packet count is carried in the sequence field.
			requestInfo.setSequence(effectPacketNum);
			callback.onResponse(requestInfo);
			// The message is stored after the callback returns, and only when a callback is
			// registered.
			App.sessionStore.addChatbarMessage(message);
		}
	}
}
