package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.dalrira.FlowerBall;
import net.dalrira.MagicInfo;
import net.dalrira.TrueWordAnswer;
import net.dalrira.TrueWordAsk;
import net.dalrira.TweetGame;
import net.dalrira.UserInfo2;

/**
 * Reads response stanzas from parser and hands the results to the shared listener. Builds request
 * stanzas and writes them through connection.
 */
public class ResponseParser extends Thread {
	/**
	 * Static, so every instance reports to the same listener, whichever was set last.
	 */
	private static ConnectionListener2 listener = null;
	private XmlReader parser;
	private XmlWriter connection;
	private UserInfo2 packet;
	private String deviceModel = "";
	private String downFrom = "";
	private String text = "";
	public String content = "";
	private String lang = "";
	private String extra = "";
	private int state = -1;
	private String accessToken = null;
	public String serverName = null;
	public String avatarUrl = null;
	private final String domain;
	private final String serverName2;
	private String username;
	private final String password;
	private final String deviceId;

	private void readPickupReply() throws IOException {
		FlowerBall flowerball = new FlowerBall();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			// Events with no name are skipped so the name comparisons below never see null.
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("cost")) {
				flowerball.setCost(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jindou")) {
				flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
			} else if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				flowerball.setBallId(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("plazafree")) {
				String seconds = parser.getAttribute("seconds");
				// Only an all-digit attribute is parsed. Any other value leaves the free seconds
				// unset.
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("orgplazafree")) {
				String seconds = parser.getAttribute("seconds");
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setOrgPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onPickupReply(flowerball, null);
	}

	private void readBallMessage() throws IOException {
		FlowerBall flowerball = new FlowerBall();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				flowerball.setBallId(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				flowerball.setFromJid(readBodyText());
				// The sender is also recorded as the peer, so the message is filed under the
				// sender's jid.
				flowerball.setPeerJid(flowerball.getFromJid());
			} else if (parser.getEventType() == 2 && elementName.equals("time")) {
				String time = readBodyText();
				if (time != null && time.matches("\\d*")) {
					// seconds to milliseconds
					flowerball.setTime(new Date(Long.parseLong(time + "000")));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("nick")) {
				flowerball.setFromNick(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("avatar")) {
				flowerball.setFromAvatar(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("text")) {
				flowerball.setText(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("voice")) {
				flowerball.setVoiceLength(parser.getAttribute("length"));
				flowerball.setVoice(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("gift")) {
				flowerball.setGiftId(parser.getAttribute("id"));
				flowerball.setGiftUrl(parser.getAttribute("url2"));
			} else if (parser.getEventType() == 2 && elementName.equals("gold")) {
				flowerball.setGold(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jindou")) {
				flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
			} else if (parser.getEventType() == 2 && elementName.equals("sex")) {
				flowerball.setSex(readBodyText());
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallMessage(flowerball, null);
	}

	private void readBallRecord() throws IOException {
		FlowerBall flowerball = new FlowerBall();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				flowerball.setBallId(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				// The sender is also recorded as the peer, and that peer jid is handed to the
				// listener with the record.
				flowerball.setFromJid(readBodyText());
				flowerball.setPeerJid(flowerball.getFromJid());
			} else if (parser.getEventType() == 2 && elementName.equals("time")) {
				String time = readBodyText();
				if (time != null && time.matches("\\d*")) {
					// seconds to milliseconds
					flowerball.setTime(new Date(Long.parseLong(time + "000")));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("nick")) {
				flowerball.setFromNick(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("avatar")) {
				flowerball.setFromAvatar(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("text")) {
				// The same body text is stored both as the text and as the display text.
				String text = readBodyText();
				flowerball.setText(text);
				flowerball.setDisplayText(text);
			} else if (parser.getEventType() == 2 && elementName.equals("voice")) {
				flowerball.setVoiceLength(parser.getAttribute("length"));
				flowerball.setVoice(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("gift")) {
				flowerball.setGiftId(parser.getAttribute("id"));
				flowerball.setGiftUrl(parser.getAttribute("url2"));
				flowerball.setGiftName(parser.getAttribute("name"));
			} else if (parser.getEventType() == 2 && elementName.equals("gold")) {
				flowerball.setGold(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jindou")) {
				flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
			} else if (parser.getEventType() == 2 && elementName.equals("plazafree")) {
				String seconds = parser.getAttribute("seconds");
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("exp")) {
				String exp = readBodyText();
				// Only an all-digit body is parsed. Any other value leaves exp unset.
				if (exp != null && exp.matches("\\d*")) {
					flowerball.setExp(Integer.parseInt(exp));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("glamour")) {
				String glamour = readBodyText();
				if (glamour != null && glamour.matches("\\d*")) {
					flowerball.setGlamour(Integer.parseInt(glamour));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("orgplazafree")) {
				String seconds = parser.getAttribute("seconds");
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setOrgPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallRecord(flowerball, null, flowerball.getPeerJid());
	}

	private void readBallList() throws IOException {
		ArrayList<FlowerBall> flowerballs = new ArrayList<>();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			} else if (parser.getEventType() == 2 && elementName.equals("ball")) {
				FlowerBall flowerball = new FlowerBall();
				flowerball.setBallId(parser.getAttribute("ballid"));
				flowerball.setFromJid(parser.getAttribute("fromjid"));
				flowerball.setFromNick(parser.getAttribute("fromnick"));
				flowerball.setFromAvatar(parser.getAttribute("fromavatar"));
				flowerball.setText(parser.getAttribute("text"));
				flowerball.setVoice(parser.getAttribute("voice"));
				flowerball.setVoiceLength(parser.getAttribute("voicelength"));
				flowerball.setGiftId(parser.getAttribute("giftid"));
				flowerball.setGold(parser.getAttribute("gold"));
				// A missing or non-numeric jindou attribute becomes 0.
				flowerball.setJindou(NumberParser.parseIntOrDefault(parser.getAttribute("jindou"), 0));
				String time = parser.getAttribute("time");
				if (time != null && time.matches("\\d*")) {
					// seconds to milliseconds
					flowerball.setTime(new Date(Long.parseLong(time + "000")));
				}
				flowerball.setToJid(parser.getAttribute("tojid"));
				flowerball.setToNick(parser.getAttribute("tonick"));
				flowerball.setToAvatar(parser.getAttribute("toavatar"));
				String responsetime = parser.getAttribute("responsetime");
				if (responsetime != null && responsetime.matches("\\d*")) {
					// Appending "000" turns seconds into milliseconds: "90" becomes 90000, a Date
					// 90 seconds after the epoch.
					flowerball.setResponseTime(new Date(Long.parseLong(responsetime + "000")));
				}
				flowerball.setResponse(parser.getAttribute("response"));
				flowerball.setResponseVoice(parser.getAttribute("responsevoice"));
				flowerball.setResponseVoiceLength(parser.getAttribute("responsevoicelen"));
				// the peer is whichever side is not the current user
				if (!flowerball.getFromJid().equals(App.Session.getJid())) {
					flowerball.setPeerJid(flowerball.getFromJid());
				} else {
					flowerball.setPeerJid(flowerball.getToJid());
				}
				flowerballs.add(flowerball);
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallList(flowerballs);
	}

	/**
	 * Reads the ball id and jid from a lock reply and reports them with a null third argument.
	 */
	private void readBallLockStatus() throws IOException {
		String ballId = null;
		String jid = null;
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			// If an element repeats, the last value wins. An element that never arrives stays null
			// in the callback.
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				ballId = readBodyText();
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				jid = readBodyText();
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallLockStatus(ballId, jid, null);
	}

	/**
	 * time is passed on as the raw body text, without the seconds-to-milliseconds conversion the
	 * other readers apply.
	 */
	private void readBallTimeStatus() throws IOException {
		String time = null;
		String jid = null;
		String ballId = null;
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				ballId = readBodyText();
			} else if (parser.getEventType() == 2 && elementName.equals("time")) {
				time = readBodyText();
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				jid = readBodyText();
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallTimeStatus(ballId, time, jid, null);
	}

	/**
	 * Each void wrapper below catches IOException and only prints it, so the caller gets no sign
	 * that the request was not written.
	 */
	public void fetchFeed() {
		try {
			listFlowerBalls();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void queueBall(FlowerBall flowerball) {
		try {
			queueFlowerBall(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void submitBall(FlowerBall flowerball) {
		try {
			submitFlowerBall(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes target on to pickupFlowerBall.
	 */
	public void sendStringRequest(String target) {
		try {
			pickupFlowerBall(target);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendBallRecord(FlowerBall flowerball) {
		try {
			respondFlowerBall(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendBallLock(String ballId) {
		try {
			XmlStanzaBuilder pckt = new XmlStanzaBuilder();
			pckt.openTag("iq");
			pckt.addAttribute("to", "flowerball.mk");
			pckt.addAttribute("type", "get");
			// Each lock request gets a fresh random 8-character id, unlike the fixed ids used by
			// the plaza requests.
			pckt.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			pckt.openTag("query");
			pckt.addAttribute("xmlns", "jabber:iq:flowerball:pickup:lock");
			pckt.openTag("ballid");
			pckt.appendText(ballId);
			pckt.closeTag();
			pckt.closeTag();
			pckt.closeTag();
			connection.write(pckt.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes both arguments on to deleteFlowerBall in the same order.
	 */
	public void sendPairRequest(String inObject, String object1) {
		try {
			deleteFlowerBall(inObject, object1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendQueuedBall(FlowerBall flowerball) {
		try {
			sendBallMessage(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Throws IOException to the caller. setPlazaTitleAsync is the variant that swallows it. The id
	 * is always "setTitles", so every title change carries the same id.
	 */
	public void setPlazaTitle(String titleId, boolean enable) throws IOException {
		XmlStanzaBuilder pckt = new XmlStanzaBuilder();
		pckt.openTag("iq");
		pckt.addAttribute("to", "vcard.mk");
		pckt.addAttribute("type", "set");
		pckt.addAttribute("id", "setTitles");
		pckt.openTag("query");
		pckt.addAttribute("xmlns", "jabber:iq:moblove:vcard:titles");
		pckt.openTag("item");
		pckt.addAttribute("id", titleId);
		// plaza is sent as "1" to enable the title and "0" to disable it.
		if (enable) {
			pckt.addAttribute("plaza", "1");
		} else {
			pckt.addAttribute("plaza", "0");
		}
		pckt.closeTag();
		pckt.closeTag();
		pckt.closeTag();
		connection.write(pckt.build());
	}

	private void readTitleMap() throws IOException {
		HashMap<String, String> hashMap = new HashMap<>();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("item")) {
				// A repeated id overwrites the earlier entry, so the last plaza value for an id
				// wins. A missing attribute is stored as whatever getAttribute returns.
				hashMap.put(parser.getAttribute("id"), parser.getAttribute("plaza"));
			} else if (parser.getEventType() == 2 && elementName.equals("titles2")) {
				// skip the whole titles2 block
				do {
					parser.nextToken();
					elementName = parser.getName();
				} while (elementName == null || !elementName.equals("titles2"));
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onTitleMap(hashMap);
	}

	public void setPlazaTitleAsync(String titleId, boolean enable) {
		try {
			setPlazaTitle(titleId, enable);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void queryPlazaEffects(String group, String orgId) {
		try {
			XmlStanzaBuilder iq = new XmlStanzaBuilder();
			iq.openTag("iq");
			iq.addAttribute("to", "plaza.mk");
			iq.addAttribute("type", "get");
			iq.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			iq.openTag("query");
			iq.addAttribute("xmlns", "jabber:iq:plaza:presence:effect:query");
			// TextUtils.isEmpty treats null and "" alike, so each optional element is left out in
			// both cases.
			if (!TextUtils.isEmpty(group)) {
				iq.openTag("group");
				iq.appendText(group);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(orgId)) {
				iq.openTag("orgid");
				iq.appendText(orgId);
				iq.closeTag();
			}
			iq.closeTag();
			iq.closeTag();
			connection.write(iq.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void praiseVoice(String msgId, String orgId, String receiver) {
		try {
			// orgId is set to "0" before the orgid check below, so the orgid element is always
			// sent.
			if (TextUtils.isEmpty(orgId)) {
				orgId = "0";
			}
			XmlStanzaBuilder iq = new XmlStanzaBuilder();
			iq.openTag("iq");
			iq.addAttribute("to", "happyevent.mk");
			iq.addAttribute("type", "set");
			iq.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			iq.openTag("query");
			iq.addAttribute("xmlns", "jabber:iq:plaza:voice:praise");
			if (!TextUtils.isEmpty(msgId)) {
				iq.openTag("msgid");
				iq.appendText(msgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(orgId)) {
				iq.openTag("orgid");
				iq.appendText(orgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(receiver)) {
				iq.openTag("receiver");
				iq.appendText(receiver);
				iq.closeTag();
			}
			iq.closeTag();
			iq.closeTag();
			connection.write(iq.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void listenVoice(String msgId, String orgId, String receiver) {
		try {
			// orgId is set to "0" before the orgid check below, so the orgid element is always
			// sent.
			if (TextUtils.isEmpty(orgId)) {
				orgId = "0";
			}
			XmlStanzaBuilder iq = new XmlStanzaBuilder();
			iq.openTag("iq");
			iq.addAttribute("to", "happyevent.mk");
			iq.addAttribute("type", "set");
			iq.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			iq.openTag("query");
			iq.addAttribute("xmlns", "jabber:iq:plaza:voice:listen");
			if (!TextUtils.isEmpty(msgId)) {
				iq.openTag("msgid");
				iq.appendText(msgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(orgId)) {
				iq.openTag("orgid");
				iq.appendText(orgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(receiver)) {
				iq.openTag("receiver");
				iq.appendText(receiver);
				iq.closeTag();
			}
			iq.closeTag();
			iq.closeTag();
			connection.write(iq.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each try method returns false only when writing throws IOException. A true result means the
	 * stanza was handed to connection, not that the server answered.
	 */
	public boolean tryRequestTweetList(int lastId, int count, int reqType, String group, String orgId) {
		boolean result = true;
		try {
			sendTweetListRequest(lastId, count, reqType, group, orgId);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public boolean tryPublish(boolean top, String color, ArrayList<String> jids, String body, MagicInfo magicInfo, String group, TrueWordAsk ask, TrueWordAnswer answer, TweetGame game, String voice, String voicelen, String orgid) {
		boolean result = true;
		try {
			sendPublish(top, color, jids, body, magicInfo, group, ask, answer, game, voice, voicelen, orgid);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public boolean tryPriceList() {
		boolean result = true;
		try {
			sendPriceList();
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public boolean tryLoginPlaza(String os, String version, String language, String reqtype, String group) {
		boolean result = true;
		try {
			sendLoginPlaza(os, version, language, reqtype, group);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public boolean tryMagicShow() {
		boolean result = true;
		try {
			sendMagicShow();
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public boolean tryGoldEggHit(String id) {
		boolean result = true;
		try {
			sendGoldEggHit(id);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Delegates to sendRedPacketHit with the given id.
	 */
	public void requestMagicShow(String id) {
		try {
			sendRedPacketHit(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void sendLoginPlaza(String os, String version, String language, String reqtype, String group) throws IOException {
		XmlStanzaBuilder iq = new XmlStanzaBuilder();
		iq.openTag("iq");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "loginPlazaIq");
		iq.addAttribute("to", "plaza.mk");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:login");
		iq.openTag("language");
		iq.appendText(language);
		iq.closeTag();
		iq.openTag("os");
		iq.appendText(os);
		iq.closeTag();
		iq.openTag("version");
		iq.appendText(version);
		iq.closeTag();
		iq.openTag("reqtype");
		iq.appendText(reqtype);
		iq.closeTag();
		// group is only checked for null, so an empty string still sends an empty group element.
		// The four fields above are always sent.
		if (group != null) {
			iq.openTag("group");
			iq.appendText(group);
			iq.closeTag();
		}
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}

	private void sendPriceList() throws IOException {
		XmlStanzaBuilder iq = new XmlStanzaBuilder();
		iq.openTag("iq");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "pricelistIq");
		iq.addAttribute("to", "plaza.mk");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:price:list");
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}

	private void sendTweetListRequest(int lastId, int count, int reqType, String group, String orgId) throws IOException {
		XmlStanzaBuilder iq = new XmlStanzaBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "plaza.mk");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "tweetlistIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:tweetlist");
		iq.openTag("lastid");
		// The int arguments are sent as decimal text, e.g. lastId 0 becomes "0".
		iq.appendText("" + lastId);
		iq.closeTag();
		iq.openTag("count");
		iq.appendText("" + count);
		iq.closeTag();
		iq.openTag("reqtype");
		iq.appendText("" + reqType);
		iq.closeTag();
		// group only needs to be non-null, while orgId must also be non-empty before its element
		// is sent.
		if (group != null) {
			iq.openTag("group");
			iq.appendText(group);
			iq.closeTag();
		}
		if (!TextUtils.isEmpty(orgId)) {
			iq.openTag("orgid");
			iq.appendText(orgId);
			iq.closeTag();
		}
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}

	private void sendPublish(boolean top, String color, ArrayList<String> jids, String body, MagicInfo magicInfo, String group, TrueWordAsk ask, TrueWordAnswer answer, TweetGame game, String voice, String voicelen, String orgid) throws IOException {
		XmlStanzaBuilder iq = new XmlStanzaBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "plaza.mk");
		iq.addAttribute("type", "set");
		iq.addAttribute("id", "publishIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:publish");
		// top is always present, as "1" or "0".
		iq.openTag("top");
		if (!top) {
			iq.appendText("0");
		} else {
			iq.appendText("1");
		}
		iq.closeTag();
		if (color != null) {
			iq.openTag("color");
			iq.appendText(color);
			iq.closeTag();
		}
		if (jids != null) {
			// Each jid in the list becomes its own jid element. An empty list adds none.
			for (String jid : jids) {
				iq.openTag("jid");
				iq.appendText(jid);
				iq.closeTag();
			}
		}
		if (body != null) {
			iq.openTag("body");
			iq.appendText(body);
			iq.closeTag();
		}
		if (group != null) {
			iq.openTag("group");
			iq.appendText(group);
			iq.closeTag();
		}
		if (magicInfo != null) {
			iq.openTag("magic");
			iq.addAttribute("id", magicInfo.getId());
			iq.addAttribute("jid", magicInfo.getJid());
			iq.closeTag();
		}
		if (ask != null) {
			iq.openTag("ask");
			iq.addAttribute("q", ask.getQuestion());
			iq.addAttribute("defenser", ask.getDefenser());
			iq.closeTag();
		}
		if (answer != null) {
			iq.openTag("answer");
			iq.addAttribute("answer", answer.getAnswer());
			iq.addAttribute("msgid", answer.getMsgId());
			iq.closeTag();
		}
		if (game != null) {
			iq.openTag("game");
			iq.addAttribute("type", "" + game.getType());
			iq.addAttribute("arg1", "" + game.getArg1());
			iq.closeTag();
		}
		// The voice element is sent only with a non-empty voice. An empty voicelen is sent as
		// len="0" rather than left out.
		if(!TextUtils.isEmpty(voice)){
			iq.openTag("voice");
			if(TextUtils.isEmpty(voicelen))
				voicelen = "0";
			iq.addAttribute("len", voicelen);
			iq.appendText(voice);
			iq.closeTag();
		}
		if(!TextUtils.isEmpty(orgid)){
			iq.openTag("orgid");
			iq.appendText(orgid);
			iq.closeTag();
		}
		
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}

	private void sendMagicShow() throws IOException {
		XmlStanzaBuilder iq = new XmlStanzaBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "plaza.mk");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "magicShowIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:magicshow:llist2");
		// The query always carries an empty v470 child element.
		iq.openTag("v470");
		iq.closeTag();
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}

	private void sendGoldEggHit(String id) throws IOException {
		XmlStanzaBuilder iq = new XmlStanzaBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "happyevent.mk");
		iq.addAttribute("type", "set");
		iq.addAttribute("id", "goldeggHitIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:goldegg:hit");
		// id is sent as the element text, separate from the iq id attribute "goldeggHitIq".
		iq.openTag("id");
		iq.appendText(id);
		iq.closeTag();
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}

}
