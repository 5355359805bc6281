/*
 * Parses a medal list in which each medal is a GroupInfo carrying its level list as members. parse
 * starts an empty medal list, sets the callback and runs the base parser. An item start tag
 * creates a new medal and a new level list, and level tags append MedalLevel entries to it. The
 * item end tag attaches the levels and adds the medal to the list. At document end the list is
 * sent as a MEDAL_LIST event; error elements are not read.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.GroupInfo;
import net.dalrira.MedalLevel;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

/**
 * 勋章列表
 * 
 */
public class MedalListParser extends BaseIqParser implements XmlHandler {
	protected final String parserName = "MedalIQPackactParser";

	private final String itemTag = "item";

	/**
	 * The medal whose item element is open; set at each item start and added to the list at its
	 * end.
	 */
	GroupInfo medal;
	private ArrayList medals;
	private ArrayList levels;

	@Override
	public void onErrorText(String var) {
	}

	@Override
	public void onSetText(String var) {
	}

	@Override
	public void onGetText(String var) {
	}

	@Override
	public void onResultText(String var) {
		if (var.equals(itemTag)) {
			// A fresh level list per item keeps one medal's levels out of the next.
			levels = new ArrayList();
			medal = new GroupInfo();
			medal.setId(readAttribute("id"));
			// GroupInfo fields hold medal data: fileid in title, fileid2 in url, desc in banner,
			// exp in description, glamour in icon and curfileid in notice.
			medal.setTitle(readAttribute("fileid"));
			medal.setUrl(readAttribute("fileid2"));
			medal.setName(readAttribute("name"));
			medal.setBanner(readAttribute("desc"));
			medal.setDescription(readAttribute("exp"));
			medal.setIcon(readAttribute("glamour"));
			medal.setNotice(readAttribute("curfileid"));
			// A lighten value that parses to 1 marks the medal pinned.
			boolean lighten = NumberParser.parseIntOrDefault(
					readAttribute("lighten"), 0) == 1 ? true : false;
			medal.setPinned(lighten);
			boolean canLight = NumberParser.parseIntOrDefault(
					readAttribute("canlight"), 0) == 1 ? true : false;

			// canlight is read again here: the exact string "1" sets joined, and its parsed value
			// also sets open below, so both fields follow the same attribute.
			String isFriend = readAttribute("canlight");
			if (!TextUtils.isEmpty(isFriend) && isFriend.equals("1")) {
				medal.setJoined(true);
			}

			// canupgrade equal to "1" sets muted; any other value leaves it at its default.
			isFriend = readAttribute("canupgrade");
			if (!TextUtils.isEmpty(isFriend) && isFriend.equals("1")) {
				medal.setMuted(true);
			}

			medal.setOpen(canLight);
			medal.setTag(readAttribute("curlevel"));

			String type = readAttribute("type");
			// type becomes groupId and process becomes memberCount, each 0 when missing or
			// non-numeric.
			medal.groupId = NumberParser.parseIntOrDefault(type, 0);

			String process=readAttribute("process");
			medal.memberCount=NumberParser.parseIntOrDefault(process, 0);
		}

		// Each level is appended to the list created by the most recent item start tag.
		if (var.equals("level")) {
			MedalLevel medalLevel = new MedalLevel();
			medalLevel.setLevel(readAttribute("lv"));
			medalLevel.setDesc(readAttribute("desc"));
			medalLevel.setExp(readAttribute("exp"));
			medalLevel.setImage(readAttribute("fileid"));
			medalLevel.setGlamour(readAttribute("glamour"));

			// Lighten and canlight each become true only when they parse to 1.
			if (NumberParser.parseIntOrDefault(readAttribute("lighten"), 0) == 1) {
				medalLevel.setLighten(true);
			} else {
				medalLevel.setLighten(false);
			}

			if (NumberParser.parseIntOrDefault(readAttribute("canlight"), 0) == 1) {
				medalLevel.setCanLight(true);
			} else {
				medalLevel.setCanLight(false);
			}

			levels.add(medalLevel);

		}
	}

	@Override
	public void endElement(String var) {
		// The medal is added only on the item end tag, so a medal whose element never closes is
		// not reported.
		if (var.equals(itemTag)) {
			medal.setMembers(levels);
			addMedal(medal);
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
		if (callback != null) {
			RequestInfo request = new RequestInfo(EventType.MEDAL_LIST);
			request.setPayload(medals);
			callback.onResponse(request);
		}
	}

	@Override
	public void parse(Command command, String values, ResultListener runner) {
		// A new list per parse; the callback is replaced, but no error code is tracked.
		medals = new ArrayList();
		callback = runner;
		runParser(command, values, this);
	}

	@Override
	protected void runParser(Command command, String values, IqElementHandler handler) {
		super.runParser(command, values, handler);
	}

	private void addMedal(GroupInfo medalInfo) {
		medals.add(medalInfo);
	}
}
