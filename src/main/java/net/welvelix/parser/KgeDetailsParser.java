/*
 * Parses a ranking reply into one RankUserInfo that holds the current user's own entry and the
 * ranked list, then reports it with the error code as an ORG_K_GE_RANK RequestInfo. An items
 * element starts a new list and sets the more flag. Each item element builds an
 * OrganizationKgeRankItem, which endElement appends. The closing items tag attaches the list to
 * mine. A mine element fills mine's own fields. items, item and mine are shared across these
 * callbacks, so item elements must sit inside an items element.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.OrganizationKgeRankItem;
import net.dalrira.RankUserInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 发现——K歌之王 解析 排行榜
 * 
 * 
 */
public class KgeDetailsParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "GetKgeDetailsParser";
	private final String errorKey = "error";
	private RankUserInfo mine;
	private ArrayList items;
	private OrganizationKgeRankItem item;
	private int resultCode;

	public KgeDetailsParser() {
	}

	@Override
	public void parse(Command command, String xml, ResultListener listener) {
		this.callback = listener;
		resultCode = 0;
		// mine is created before parsing because both the items and the mine elements write into
		// it, in either order.
		mine = new RankUserInfo();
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
		if ("items".equals(tag)) {
			String more = readAttribute("more");
			// Only the exact string "true" sets more; a missing attribute or "TRUE" gives false.
			if ("true".equals(more)) {
				mine.setMore(true);
			} else {
				mine.setMore(false);
			}
			// A fresh list is made for each items element. It reaches mine only when the matching
			// end tag arrives in endElement.
			items = new ArrayList();
		} else if ("item".equals(tag)) {
			item = new OrganizationKgeRankItem();
			item.bubble = readAttribute("bubble");
			item.setJid(readAttribute("jid"));
			item.setNick(readAttribute("nick"));
			item.setAvatar(readAttribute("avatar"));
			item.setScore(readAttribute("score"));
			// Rank is parsed to an int here with default 0, while mine keeps its own rank as the
			// raw attribute string.
			item.setRank(
					NumberParser.parseIntOrDefault(
							readAttribute("rank"), 0));
			item.setOrgId(readAttribute("orgid"));
			item.setOrgName(readAttribute("orgname"));
			item.setFamousLevel(NumberParser.parseIntOrDefault(
					readAttribute("famouslevel"), 0));
			item.setVauthed(NumberParser.parseIntOrDefault(
					readAttribute("vauthed"), 0));
			item.setVipLevel(NumberParser.parseIntOrDefault(
					readAttribute("viplevel"), 0));
		} else if ("mine".equals(tag)) {
			String jid = readAttribute("jid");
			mine.setJid(jid);
			// empty shows whether the user has an own entry. TextUtils.isEmpty makes it true when
			// the jid attribute is missing or an empty string.
			if (TextUtils.isEmpty(mine.getJid())) {
				mine.setEmpty(true);
			} else {
				mine.setEmpty(false);
			}
			mine.setNick(readAttribute("nick"));
			mine.setAvatar(readAttribute("avatar"));
			mine.setScore(readAttribute("score"));
			mine.setRank(readAttribute("rank"));
			mine.setOrgId(readAttribute("orgid"));
			mine.setOrgName(readAttribute("orgname"));

			mine.setFamousLevel(NumberParser.parseIntOrDefault(
					readAttribute("famouslevel"), 0));
			mine.setVauthed(NumberParser.parseIntOrDefault(
					readAttribute("vauthed"), 0));
			mine.setVipLevel(NumberParser.parseIntOrDefault(
					readAttribute("viplevel"), 0));
			mine.setMeiliLevel(NumberParser.parseIntOrDefault(
					readAttribute("meililevel"), 0));
			mine.setAreaMeiliLevel(NumberParser.parseIntOrDefault(
					readAttribute("areameililevel"), 0));
			mine.setNvshenLevel(NumberParser.parseIntOrDefault(
					readAttribute("nvshenlevel"), 0));
			mine.setAreaNvshenLevel(NumberParser.parseIntOrDefault(
					readAttribute("areanvshenlevel"), 0));

		}
	}

	@Override
	public void endElement(String tag) {
		if ("items".equals(tag)) {
			mine.setItems(items);
		} else if ("item".equals(tag)) {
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
			RequestInfo info = new RequestInfo(EventType.ORG_K_GE_RANK);
			info.setFlags(resultCode);
			info.setPayload(mine);
			callback.onResponse(info);
		}
	}

}
