/*
 * Parses a rank page of zone rooms together with the caller's own rank. parse clears the code, the
 * more flag and the rank, creates an empty list and runs itself as handler. Each room element
 * becomes a ZoneRoom carrying extra rank fields, the more element sets the paging flag, and myrank
 * gives the caller's position. endDocument sends all of these to the callback through notifyCache.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.ZoneRoom;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ZoneMainThreeRankParser extends BaseIqParser implements
		XmlHandler {

	private boolean hasMore;
	private ZoneRoom room;
	private ArrayList rooms;
	private String myRank;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		this.errorCode = 0;
		this.callback = callback;
		this.hasMore = false;
		this.rooms = new ArrayList<ZoneRoom>();
		// The rank starts empty rather than null, so a reply without myrank reports an empty
		// request id.
		this.myRank = "";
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
			// Only the exact text true sets hasMore; anything else, including a missing element,
			// keeps it false.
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
			// anchorOnline is set only for 1; host, port, level and online stay strings.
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
			
			// vip and famouslevel are parsed to ints, each 0 when missing or non-numeric; supports
			// and roomname stay strings.
			int vip = NumberParser.parseIntOrDefault(this.readAttribute("vip"), 0);
			this.room.vip = vip;
			int famousLevel = NumberParser.parseIntOrDefault(this.readAttribute("famouslevel"), 0);
			this.room.famousLevel = famousLevel;
			String sporters = this.readAttribute("supports");
			this.room.supports = sporters;
			String roomName = this.readAttribute("roomname");
			this.room.roomName = roomName;
			String anchorLive = this.readAttribute("anchorlive");
			// anchorLive is set to false first and turned true only for the text 1, so it always
			// ends with a definite value.
			this.room.anchorLive = false;
			if ("1".equals(anchorLive)) {
				this.room.anchorLive = true;
			}
			this.rooms.add(room);
		} else if ("myrank".equals(name)) {
			String rank = this.readText();
			// The myrank text is stored as given, with no number parsing.
			this.myRank = rank;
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
			RequestInfo reqInfo = new RequestInfo(EventType.SHOW_ZONE_MAIN_THREE_RANK);
			reqInfo.setFlags(this.errorCode);
			// The more flag goes in the encrypted slot and the rank in the request id, next to the
			// code in the flags and the rooms as payload.
			reqInfo.setEncrypted(this.hasMore);
			reqInfo.setRequestId(this.myRank);
			reqInfo.setPayload(this.rooms);
			this.callback.onResponse(reqInfo);
		}
	}

}
