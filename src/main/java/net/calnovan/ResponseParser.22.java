package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import java.io.IOException;
import java.util.ArrayList;

import net.dalrira.AddressInfo;
import net.dalrira.RankData;
import net.dalrira.UserInfo2;

/**
 * Builds and sends this client's IQ requests. Each method opens an iq element, sets id, to and
 * type, nests one query element with its own xmlns, then hands the finished string to the
 * connection in a single write call.
 */
public class ResponseParser extends Thread {
	private final String password;
	private final String domain;
	private String loginName2 = "";
	private String text = "";
	public String content = "";
	private String lang = "";
	public String avatarUrl = null;
	/**
	 * Every request writes through this field, so it must be set before any request method runs.
	 * If it is null, the write throws NullPointerException, which the IOException handlers do not
	 * catch.
	 */
	private XmlWriter connection;
	private static IqPacketRouter cache;
	private String account;
	private final int mode;
	private static ResultListener config = null;
	private final int heartbeatInterval;
	private final String serverName2;
	private UserInfo2 packet;
	private final int connectTimeout;
	private final int maxRetries;
	private AddressInfo account2;
	private final int flags;
	private final int pageSize;

	public void requestGoldPriceList() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			// A new 8-character id is made for each request and is neither stored nor returned.
			// Nothing in this method ties a reply back to this call.
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "goldprice.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:charge:amount:list");
			xmlfactory.openTag("platform");
			xmlfactory.appendText("android");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			// closeTag takes no name, so the closes must match the opens one for one, in reverse
			// order: platform, then query, then iq. Adding a child element means adding exactly
			// one more closeTag in the matching place.
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestSelfCard() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "vcard2.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:selfcenter");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the received-gifts ranking for the index range from rank to role. The jid element
	 * is optional.
	 */
	public void requestGiftRanking(String jid, int rank, int role) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "ranking.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:ranking:recvgifts");
			// TextUtils.isEmpty is true for null as well as "". In both cases the jid element is
			// left out entirely rather than sent empty.
			if (!TextUtils.isEmpty(jid)) {
				xmlfactory.openTag("jid");
				xmlfactory.appendText(jid);
				xmlfactory.closeTag();
			}
			xmlfactory.openTag("index");
			// rank and role go out as the start and end attributes in decimal text. For example,
			// rank 0 and role 19 give start="0" end="19", and a negative value passes through as
			// "-1".
			xmlfactory.addAttribute("start", "" + rank);
			xmlfactory.addAttribute("end", "" + role);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestFavorites(int start, int end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "favorites.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:friends");
			xmlfactory.openTag("index");
			xmlfactory.addAttribute("start", "" + start);// 索引开始
			xmlfactory.addAttribute("end", "" + end);// 索引结束
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests user info for several jids in one stanza, with one item element per jid that is not
	 * empty.
	 */
	public void requestUserInfoMass(ArrayList jids) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "favorites.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:userinfo:mass");
			// The raw list is cast to ArrayList<String> without a check. A non-String element
			// throws ClassCastException when the loop reaches it, and a null list throws
			// NullPointerException. Neither is caught here, since only IOException is.
			for (String jid : (ArrayList<String>) jids) {
				// Null and empty entries are skipped. An empty list, or one holding only blanks,
				// still sends a query with no item children.
				if (!TextUtils.isEmpty(jid)) {
					xmlfactory.openTag("item");
					xmlfactory.addAttribute("jid", jid);
					xmlfactory.closeTag();
				}
			}
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setOrgAdmin(String jid) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:setadmin");
			xmlfactory.openTag("jid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestMiniVcard(String jid) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "vcard2.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:minivcard");
			xmlfactory.openTag("jid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void setChatType(String jid, boolean isEncounter) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chat.mk");
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:chat:settype");
			xmlfactory.openTag("destjid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.openTag("type");
			// true sends "encounter"; false sends "flowerball". These are the only two values this
			// method can produce.
			if (isEncounter) {
				xmlfactory.appendText("encounter");
			} else {
				xmlfactory.appendText("flowerball");
			}
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for the friend list against a version string, limited to pageSize2 entries.
	 */
	public void requestFriendsVersion(String version, int pageSize2) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "favorites.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:friends:ver");
			xmlfactory.openTag("version");
			xmlfactory.appendText(version);// 版本
			xmlfactory.closeTag();
			xmlfactory.openTag("count");
			// pageSize2 is sent as decimal text, so 20 becomes "20". This parameter sets the
			// count; the pageSize field is not read here.
			xmlfactory.appendText("" + pageSize2);// 取的个数
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * start and count are copied into the attributes unchanged, so their format is up to the
	 * caller.
	 */
	public void requestSongHistory(String jid, String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "orgrank.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:plaza:songs:history");
			xmlfactory.openTag("jid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendRaw(String request) {
		try {

			// The string is written exactly as given, with no iq wrapper, id or escaping added.
			// Any stanza framing is up to the caller.
			this.connection.write(request);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestRecruitHome() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:recruit:home");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void requestRecruitList(String start, String cont) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:recruit:list");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("cont", cont);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendRecruit(String recruitDesc) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:recruit:send");
			xmlfactory.openTag("desc");
			xmlfactory.appendText(recruitDesc);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests a page of the new ranking list. The ranking kind, area and scope come from data.
	 */
	public void requestRankingNew(RankData data, String start, String end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			// Unlike the fixed ".mk" targets, this address is built from domain: a domain of "d"
			// sends to "ranking.d".
			xmlfactory.addAttribute("to", "ranking." + this.domain);
			xmlfactory.addAttribute("type", "get");
			// The id is added after to and type here. XML gives attribute order no meaning, so the
			// request is unchanged by this.
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:rankingnew:list");
			xmlfactory.openTag("maintype");
			// The three RankData values are sent as element text in this order. A null data
			// argument throws NullPointerException before anything is written.
			xmlfactory.appendText(data.getRankName());
			xmlfactory.closeTag();
			xmlfactory.openTag("area");
			xmlfactory.appendText(data.getArea());
			xmlfactory.closeTag();
			xmlfactory.openTag("scope");
			xmlfactory.appendText(data.getRankUsers());
			xmlfactory.closeTag();

			xmlfactory.openTag("index");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("end", end);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestCurrentWeddings(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "marriage.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:marriage:curweddings");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestMarriageRank(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "marriage.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:marriage:rank");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestIntimateRecord(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "intimate.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:intimate:record");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestIntimateList(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "intimate.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:intimate:list");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestHomeAll() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			// The screen size goes with the home request so the reply can fit the device.
			xmlfactory.addAttribute("to", "functions." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:home:all");
			xmlfactory.openTag("screen");
			// Width and height are read from App when this runs and sent as decimal text. A value
			// of 0 is sent as "0" if App has not set them yet.
			xmlfactory.addAttribute("width", "" + App.screenWidth);
			xmlfactory.addAttribute("height", "" + App.screenHeight);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests a page of the latest users. Only start and end are written into the stanza.
	 */
	public void requestLatestUsers(String getVersion5, String start, String end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "vcard."+this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblve:vauth:users:latest");

			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			// The end argument is sent as the count attribute, not as an end index.
			xmlfactory.addAttribute("count", end);
			xmlfactory.closeTag();

			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the interest list for the home screen. The first parameter is sent as the text of
	 * the sex element, and start and end become the index attributes.
	 */
	public void requestHomeInterest(String requestVcardCount, String start, String end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "functions." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:home:interest");
			xmlfactory.openTag("index");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("end", end);
			xmlfactory.closeTag();
			xmlfactory.openTag("sex");
			xmlfactory.appendText(requestVcardCount);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestMediaVideo() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "functions." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblve:media:fetch");
			xmlfactory.openTag("type");
			xmlfactory.appendText("video");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestLastLogin() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "operation." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:recusers:lastlogin");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestSaddleMileageRank(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:rank:mileage");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestSaddlePassiveRank(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:rank:passive");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for last week's mileage ranking. start is sent as the timeline element's text rather
	 * than as a page attribute.
	 */
	public void requestSaddleLastWeek(String start) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:rank:mileage:lastweek");
			xmlfactory.openTag("timeline");
			xmlfactory.appendText(start);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a saddle upgrade. saddleId becomes sadid and upgradeExp becomes level, both as element
	 * text.
	 */
	public void upgradeSaddle(String saddleId, String upgradeExp) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:saddle:upgrade");
			xmlfactory.openTag("sadid");
			xmlfactory.appendText(saddleId);
			xmlfactory.closeTag();
			xmlfactory.openTag("level");
			xmlfactory.appendText(upgradeExp);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends an empty query; only the xmlns distinguishes subscribing from unsubscribing.
	 */
	public void subscribeSaddle() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:sub");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void unsubscribeSaddle() {

		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:unsub");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends an empty query in the saddle state namespace with type "result".
	 */
	public void requestSaddleState() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "result");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:state");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * gasType is sent unchanged as element text, so the caller picks the value.
	 */
	public void addSaddleGas(String gasType) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:addgas");
			xmlfactory.openTag("gastype");
			xmlfactory.appendText(gasType);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * size is written before version, and both are sent as element text.
	 */
	public void requestChatSences(String version, String size) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chatsences." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:chatsences:list");
			xmlfactory.openTag("size");
			xmlfactory.appendText(size);
			xmlfactory.closeTag();
			xmlfactory.openTag("version");
			xmlfactory.appendText(version);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks one chat scene as the default by its id.
	 */
	public void setDefaultChatSence(String sencesId) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chatsences." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:chatsences:defaultset");
			xmlfactory.openTag("sencesid");
			xmlfactory.appendText(sencesId);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Buys one chat scene by its id. Like every other request here, nothing is returned, so the
	 * outcome must come back through a server reply.
	 */
	public void buyChatSence(String sencesId) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chatsences." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:chatsences:buy");
			xmlfactory.openTag("sencesid");
			xmlfactory.appendText(sencesId);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
