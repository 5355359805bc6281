/*
 * Builds the zone home page model from a reply. parse resets the code and the section and creates
 * a SettingsBundle. onResultText fills the bundle's flags and strings directly and builds the
 * banner and room lists, and endElement attaches each finished list to the bundle when its element
 * closes. The section field carries state between calls: each hot, star or recommend element sets
 * it, and every later room element goes into the list it selects. endDocument sends the bundle and
 * the error code to the callback.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.AdInfo;
import net.dalrira.SettingsBundle;
import net.dalrira.ZoneRoom;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ZoneMainHomeParser extends BaseIqParser implements XmlHandler {

	private SettingsBundle zoneInfo;
	// list the following rooms go to: 1 hot, 2 star, 3 recommend
	private int section;
	private ArrayList adBanners;
	private ArrayList hotRooms;
	private ArrayList recommendRooms;
	private ArrayList starRooms;
	private ZoneRoom room;
	private AdInfo banner;

	@Override
	public void parse(Command command, String data, ResultListener callback) {
		this.errorCode = 0;
		this.callback = callback;
		this.zoneInfo = new SettingsBundle();
		this.section = 0;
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
		if ("ownerroomid".equals(name)) {
			String roomId = this.readText();
			int id = NumberParser.parseIntOrDefault(roomId, 0);
			// Any nonzero ownerroomid enables the bundle; 0, a missing id or a non-numeric id
			// disables it. For example, the text 12 gives true.
			switch (id) {
			case 0:
				this.zoneInfo.enabled = false;
				break;
			default:
				this.zoneInfo.enabled = true;
				break;
			}
		} else if ("createcondition".equals(name)) {
			// The lev attribute goes to mode and the jindou attribute to timeout, both as raw
			// strings.
			String cost = this.readAttribute("lev");
			this.zoneInfo.mode = cost;
			String single = this.readAttribute("jindou");
			this.zoneInfo.timeout = single;
		} else if ("online".equals(name)) {
			String online = this.readText();
			// The online text is stored unparsed in title.
			this.zoneInfo.title = online;
		} else if ("ad".equals(name)) {
			// The list is created on the ad element and filled by later banner elements, so each
			// banner expects an ad element before it.
			this.adBanners = new ArrayList<AdInfo>();
		} else if ("banner".equals(name)) {
			this.banner = new AdInfo();
			String imgUrl = this.readAttribute("pic");
			this.banner.setImageId(imgUrl);
			String redirectUrl = this.readAttribute("link");
			this.banner.setUrl(redirectUrl);
			this.adBanners.add(banner);
		} else if ("hot".equals(name)) {
			// Each section element replaces its list and switches the target, so a repeated
			// section element starts that list over.
			this.hotRooms = new ArrayList<ZoneRoom>();
			this.section = 1;
		} else if ("star".equals(name)) {
			this.starRooms = new ArrayList<ZoneRoom>();
			this.section = 2;
		} else if ("recommend".equals(name)) {
			this.recommendRooms = new ArrayList<ZoneRoom>();
			this.section = 3;
		} else if ("room".equals(name)) {
			this.room = new ZoneRoom();
			String id = this.readAttribute("id");
			this.room.id = id;
			String anchor = this.readAttribute("anchor");
			this.room.anchor = anchor;
			String anchorName = this.readAttribute("anchornick");
			this.room.anchorNick = anchorName;
			String anchorOnline = this.readAttribute("anchoronline");
			// anchorOnline is set only for the text 1; any other value keeps the default of the
			// new ZoneRoom.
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

			// Example: after a star element, section is 2, so each room goes to starRooms until
			// another section element changes the target.
			switch (this.section) {
			case 1:
				this.hotRooms.add(this.room);
				break;
			case 2:
				this.starRooms.add(this.room);
				break;
			case 3:
				this.recommendRooms.add(this.room);
				break;
			}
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
		if ("ad".equals(name)) {
			// A list is attached when its element closes: banners go to items, hot rooms to
			// options, star rooms to history and recommended rooms to tags. A bundle field whose
			// element never appears keeps its default.
			this.zoneInfo.items = this.adBanners;
		} else if ("hot".equals(name)) {
			this.zoneInfo.options = this.hotRooms;
		} else if ("star".equals(name)) {
			this.zoneInfo.history = this.starRooms;
		} else if ("recommend".equals(name)) {
			this.zoneInfo.tags = this.recommendRooms;
		}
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
			RequestInfo reqInfo = new RequestInfo(EventType.SHOW_ZONE_MAIN_HOME_PAGER);
			reqInfo.setFlags(errorCode);
			reqInfo.setPayload(this.zoneInfo);
			this.callback.onResponse(reqInfo);
		}
	}

}
