/*
 * Collects the item elements of a result reply into AttentionUser objects holding jid, nick and
 * avatar. It records the code of any error element in the inherited errorCode. At the end of the
 * document it sends both to the ResultListener as a GET_KEY_ATTENTION_LIST RequestInfo.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.AttentionUser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 重点关注列表解析
 * 
 * 
 */
public class KeyAttentionParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "GetKeyAttentionIQParser";
	private final String errorKey = "error";
	private ArrayList attentions;

	public KeyAttentionParser() {

	}

	@Override
	public void parse(Command command, String xml, ResultListener listener) {
		this.callback = listener;
		attentions = new ArrayList();
		// errorCode is inherited, and resetting it keeps a code from an earlier reply out of this
		// one.
		errorCode = 0;
		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorKey)) {
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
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
		if (tag.equals("item")) {
			AttentionUser attention = new AttentionUser();
			attention.setJid(readAttribute("jid"));
			attention.setNick(readAttribute("nick"));
			attention.setAvatar(readAttribute("avatar"));
			attentions.add(attention);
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
		notifyCallback();
	}

	/**
	 * super.notifyCallback is not called here; only the response is built. flags carry the error
	 * code and payload carries the list of attention users.
	 */
	@Override
	protected void notifyCallback() {
		if (null != callback) {
			RequestInfo info = new RequestInfo(EventType.GET_KEY_ATTENTION_LIST);
			info.setFlags(errorCode);
			info.setPayload(attentions);
			callback.onResponse(info);
		}
	}

}
