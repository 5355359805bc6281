/*
 * Builds a KgeHomeInfo for one user's page from a result reply. The user, org and kge elements
 * fill profile, organisation and rank fields, and items starts a list of AudioItem entries.
 * endElement appends each item and attaches the list when items closes. The filled object goes
 * with the error code to the ResultListener as a GE_REN_K_GE_DETAILS RequestInfo.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.AudioItem;
import net.dalrira.KgeHomeInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 个人K歌详情 解析
 * 
 * 
 */
public class KgePersonalDetailsParser extends BaseIqParser implements
		XmlHandler {

	private final String parserName = "GetKgePersonalDetailsParser";
	private final String errorKey = "error";
	private int resultCode;
	private KgeHomeInfo details;
	private ArrayList items;
	private AudioItem item;

	public KgePersonalDetailsParser() {
	}

	@Override
	public void parse(Command command, String xml, ResultListener listener) {
		this.callback = listener;
		resultCode = 0;
		// A new KgeHomeInfo is made for each parse, so the object passed to the previous callback
		// is not written to again.
		details = new KgeHomeInfo();
		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorKey)) {
			resultCode = NumberParser.parseIntOrDefault(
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
		if ("user".equals(tag)) {
			details.setJid(readAttribute("jid"));
			details.setNick(readAttribute("nick"));
			details.setAvatar(readAttribute("avatar"));
			details.setKgeSig(readAttribute("kgesig"));
		} else if ("org".equals(tag)) {
			details.setOrgId(readAttribute("id"));
			details.setOrgName(readAttribute("name"));
		} else if ("kge".equals(tag)) {
			details.setRank(readAttribute("rank"));
			details.setScore(readAttribute("score"));
		} else if ("items".equals(tag)) {
			String more = readAttribute("more");
			// As in the ranking reply, only the exact text "true" sets more.
			if ("true".equals(more)) {
				details.setMore(true);
			} else {
				details.setMore(false);
			}
			items = new ArrayList();
		} else if ("item".equals(tag)) {
			item = new AudioItem();
			item.bubble = readAttribute("bubble");
			item.setSongId(readAttribute("songid"));
			item.setLen(readAttribute("len"));
			item.setUrl(readAttribute("url"));
			// praise and flowers are parsed as ints, with 0 as the default given.
			item.setPraise(NumberParser.parseIntOrDefault(
					readAttribute("praise"), 0));
			item.setFlowers(NumberParser.parseIntOrDefault(
					readAttribute("flowers"), 0));
		}
	}

	@Override
	public void endElement(String tag) {
		if ("items".equals(tag)) {
			details.setItems(items);
		} else if ("item".equals(tag)) {
			// item elements must be nested inside items, which creates the list this appends to.
			items.add(item);
		}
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
		if (null != callback) {
			RequestInfo info = new RequestInfo(EventType.GE_REN_K_GE_DETAILS);
			info.setFlags(resultCode);
			info.setPayload(details);
			callback.onResponse(info);
		}
	}

}
