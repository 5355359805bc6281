/*
 * Builds one ArticleInfo2 from an incoming chat message. onSetText fills it from the msg
 * attributes, the body text and the voice attributes. endDocument then calls dispatchResult, which
 * passes the message and the error code to onChatMsgReceived. The values go into setters whose
 * names differ from the attributes (id into description, fromjid into title, nick into subtitle,
 * actor into author, type into date, time into thumbUrl), so readers must use the same mapping.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ArticleInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ChatMsgServerParser extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingChatMsgServerIqParser";

	private ArticleInfo2 msg;
	private int code;

	public void parse(Command command, String response, NetCallback listener) {
		super.parse(command, response, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		// A fresh message per parse keeps values from an earlier response on this instance out of
		// this one.
		msg = new ArticleInfo2();
		parseWith(command, response, this);
	}

	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
		if("msg".equals(key)){
			String id = getAttribute("id");
			msg.setDescription(id);
			String fromjid = getAttribute("fromjid");
			msg.setTitle(fromjid);
			String nick = getAttribute("nick");
			msg.setSubtitle(nick);
			String actor = getAttribute("actor");
			msg.setAuthor(actor);
			String type = getAttribute("type");
			msg.setDate(type);
			// Only the exact string "true" in system sets the flag, which is stored through
			// setPublished.
			if ("true".equals(getAttribute("system")))
				msg.setPublished(true);
			else
				msg.setPublished(false);
			
			String time = getAttribute("time");
			msg.setThumbUrl(time);
		}else if("body".equals(key)){
			String body = readText();
			msg.setCoverUrl(body);
		}else if("voice".equals(key)){
			String fileid = getAttribute("fileid");
			msg.setLink(fileid);
			String len = getAttribute("len");
			msg.setShareUrl(len);
			// The liked flag marks a voice message when either fileid or len is non-empty; it is
			// never cleared here, so it relies on the fresh object made in parse.
			if(!TextUtils.isEmpty(fileid) || !TextUtils.isEmpty(len))
				msg.setLiked(true);
		}
	}

	@Override
	public void onGetText(String key) {
	}

	@Override
	public void onResultText(String key) {
	}

	@Override
	public void endElement(String key) {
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
		if (listener != null)
			listener.onChatMsgReceived(msg, code);
	}
}
