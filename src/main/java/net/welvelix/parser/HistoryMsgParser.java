/*
 * Reads a page of chat history into a Category. A msgs element starts a new list and records minid
 * as the category name. Each msg element builds an ArticleInfo2, which body and voice elements
 * then complete, and the closing msg element adds it to the list. Closing msgs attaches the list,
 * msgtype text sets the category code, and endDocument reports the history with the error code
 * through onHistoryMsgs.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ArticleInfo2;
import net.dalrira.Category;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class HistoryMsgParser extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingHistoryMsgIqParser";

	private Category history;
	private ArrayList msgs;
	private ArticleInfo2 msg;
	private int code;

	public void parse(Command command, String response, NetCallback listener) {
		super.parse(command, response, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;
		history = new Category();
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
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
		if("msgs".equals(key)){
			String minid = getAttribute("minid");
			history.setName(minid);
			// A msg element must sit inside msgs, and body and voice inside msg, because those
			// objects are created only when their opening elements are seen.
			msgs = new ArrayList();
		}else if("msg".equals(key)){
			msg = new ArticleInfo2();
			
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
			// The liked flag marks voice content when fileid or len is non-empty; each msg gets a
			// fresh object, so text messages keep the default.
			if(!TextUtils.isEmpty(fileid) || !TextUtils.isEmpty(len))
				msg.setLiked(true);
		}else if("msgtype".equals(key)){
			// This local code holds the msgtype text and shadows the int error-code field, which
			// stays unchanged here.
			String code = readText();
			history.setCode(code);
		}
	}

	@Override
	public void endElement(String key) {
		if("msgs".equals(key)){
			history.setItems(msgs);
		}else if("msg".equals(key)){
			msgs.add(msg);
		}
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
			listener.onHistoryMsgs(history, code);
	}
}
