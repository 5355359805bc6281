/*
 * Parses a chat bar member list reply. A members element's more attribute sets hasMore, each
 * member element becomes a UserInfo2 appended in order, and an error element sets the code. At
 * document end the list goes out as the payload of a CHATBAR_MEMBER_LIST result, with the code in
 * its flags and hasMore in its encrypted field.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarMemberListParser extends BaseIqParser implements XmlHandler {

	private int errorCode = 0;
	private final String errorTag = "error";
	private ArrayList memberList;
	private boolean hasMore;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		super.parse(cmd, xml, callback);
		this.callback = callback;
		errorCode = 0;
		memberList = new ArrayList();
		// hasMore starts false, so a reply without a members element reports no more.
		hasMore = false;
		runParser(cmd, xml, this);
	}

	public ChatbarMemberListParser() {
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
		if (callback != null) {
			RequestInfo taskResult = new RequestInfo(EventType.CHATBAR_MEMBER_LIST);
            taskResult.setFlags(errorCode);
            taskResult.setPayload(memberList);
            // The encrypted field carries the more-members flag, so readers of this result must
            // take the flag from there.
            taskResult.setEncrypted(hasMore);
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
		// These are separate ifs, but members and member differ, so one tag reaches only one
		// branch.
		if ("members".equals(tag)) {
			hasMore = BoolStringUtils.isTrueText(readAttribute("more"));

		} 
		if ("member".equals(tag)) {
			UserInfo2 userInfo = new UserInfo2();
			userInfo.setUsername(readAttribute("username"));
			userInfo.setNick(readAttribute("nick"));
			userInfo.setSex(readAttribute("sex"));
			userInfo.setFavorite(BoolStringUtils.isTrueText(readAttribute("isfavorite")));
			userInfo.setAvatar(readAttribute("avatar"));
			userInfo.setAge(readAttribute("age"));
			// The levels and vauthed use 0 as their fallback.
			userInfo.setVipLevel(NumberParser.parseIntOrDefault(readAttribute("viplevel"),0));
			userInfo.setFamousLevel(NumberParser.parseIntOrDefault(readAttribute("famouslevel"),0));
			userInfo.setVauth(NumberParser.parseIntOrDefault(readAttribute("vauthed"),0));
			memberList.add(userInfo);
		}
	}
}
