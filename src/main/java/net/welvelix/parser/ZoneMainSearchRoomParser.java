/*
 * Parses one page of room search results. parse clears the code and the more flag, creates an
 * empty room list and runs itself as handler. Every room element becomes a ZoneRoom appended in
 * document order, and the more element says whether further results exist. endDocument hands the
 * list, the flag and the code to the callback through notifyCache.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.ZoneRoom;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ZoneMainSearchRoomParser extends BaseIqParser implements XmlHandler {

	private boolean hasMore;
	private ArrayList rooms;
	private ZoneRoom room;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		this.errorCode = 0;
		this.callback = callback;
		this.hasMore = false;
		// A fresh list on each run means a search with no matches reports an empty list, not null
		// or an earlier page.
		this.rooms = new ArrayList<ZoneRoom>();
		this.runParser(command, data, this);
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		if ("more".equals(name)) {
			String more = this.readText();
			// hasMore is reset, then set only for the exact text true; other values such as 1 or
			// True leave it false.
			this.hasMore = false;
			if ("true".equals(more)) {
				this.hasMore = true;
			}
		} else if ("room".equals(name)) {
			this.room = new ZoneRoom();
			String roomId = this.readAttribute("id");
			this.room.id = roomId;
			String anchorId = this.readAttribute("anchor");
			this.room.anchor = anchorId;
			String anchornick = this.readAttribute("anchornick");
			this.room.anchorNick = anchornick;
			String anchorOnline = this.readAttribute("anchoronline");
			// anchorOnline becomes true only for 1; otherwise it keeps the ZoneRoom default. The
			// remaining attributes are copied as raw strings, with no number parsing.
			if ("1".equals(anchorOnline)) {
				this.room.anchorOnline = true;
			}
			String level = this.readAttribute("roomlevel");
			this.room.roomLevel = level;
			String avatar = this.readAttribute("avatar");
			this.room.avatar = avatar;
			String online = this.readAttribute("online");
			this.room.online = online;
			String tag = this.readAttribute("tag");
			this.room.tag = tag;
			String xmppHost = this.readAttribute("host");
			this.room.host = xmppHost;
			String xmppPort = this.readAttribute("port");
			this.room.port = xmppPort;
			// Results keep the order of their room elements in the reply.
			this.rooms.add(room);
		}
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals("error")) {
			String code = this.readAttribute("code");
			int errorCode = NumberParser.parseIntOrDefault(code, 0);
			this.errorCode = errorCode;
			
		}
	}

	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.notifyCache();
	}

	@Override
	protected void notifyCache() {
		super.notifyCache();

		if (this.callback != null) {
			RequestInfo reqInfo = new RequestInfo(EventType.SHOW_ZONE_MAIN_SEARCH_ROOM);
			reqInfo.setFlags(this.errorCode);
			// The more flag is carried in the encrypted slot, next to the error code in the flags
			// and the rooms as payload.
			reqInfo.setEncrypted(this.hasMore);
			reqInfo.setPayload(this.rooms);
			this.callback.onResponse(reqInfo);
		}
	}

}
