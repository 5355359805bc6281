package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.model.KeyValueItem;
import com.elvavan.cnmeach.newpack.model.MagicItem;
import com.elvavan.cnmeach.newpack.model.StringTriple;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.Conversation;
import net.dalrira.ReplyItem;
import net.dalrira.SkillInfo;
import net.dalrira.TweetGame;
import net.dalrira.TweetTruewords;
import net.dalrira.UserProfile;

import java.io.IOException;
import java.util.ArrayList;

public class ResponseParser extends Thread {
	private XmlReader parser;
	/**
	 * Static, so every parser instance reports to the same listener.
	 */
	private static ConnectionListener2 listener = null;
	private String text = "";
	public String content = "";

	/**
	 * Collects every comment element into one Conversation. It is reported as successful when an
	 * iq tag is reached, and a response with no comments yields an empty one.
	 */
	private void parseComments() throws IOException {
		Conversation con = new Conversation();
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			// Event type 2 is the start of an element. The iq test below checks no event type, so
			// the first iq tag of either kind ends the loop.
			if ((parser.getEventType() == 2) && (s.equals("comment"))) {
				ReplyItem model = new ReplyItem();
				model.setText(parser.getAttribute("text"));
				// The dateline is multiplied by 1000, taking seconds to milliseconds: 1500 becomes
				// 1500000. A missing or unparseable value gives 0.
				long time = NumberParser.parseLongOrDefault(
						parser.getAttribute("dateline"), 0) * 1000L;
				model.setTime(time);
				con.addItem(model);
				continue;
			}
			if (s.equals("iq")) {
				listener.onCommentsResult(true, con, "");
				return;
			}
		}
	}

	/**
	 * If operate or jid appears more than once, the last body wins. When one is absent it is
	 * reported as "".
	 */
	private void parseOperateJid() throws IOException {
		String operate = "";
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("operate"))) {
				operate = readBodyText();
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("iq")) {
				listener.onOperateResult(true, operate, jid, null);
				return;
			}
		}
	}

	/**
	 * Reports the last jid body seen, or "" if none, once any iq tag is reached.
	 */
	private void parseJidOnly2() throws IOException {
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("iq")) {
				listener.onJidResult(true, jid, null);
				return;
			}
		}
	}

	/**
	 * The rest of the element is skipped first, so the reader has moved past it when the listener
	 * is called.
	 */
	private void finishWithoutArgs() throws IOException {
		skipToEndTag();
		listener.onRequestResult(true, null);
	}

	/**
	 * Skips to the end tag before notifying, as in finishWithoutArgs, but uses the finished
	 * callback instead of a result.
	 */
	private void finishAndCount() throws IOException {
		skipToEndTag();
		listener.onRequestFinished();
	}

	/**
	 * Stops at a query tag instead of an iq tag. The operate and jid values follow the same
	 * last-wins, empty-default rule as the iq variant.
	 */
	public void parseQuery() throws IOException {
		String operate = "";
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("operate"))) {
				operate = readBodyText();
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("query")) {
				listener.onQueryOperate(operate, jid);
				return;
			}
		}
	}

	/**
	 * Stops at a query tag. The jid is "" if no jid element came before it.
	 */
	public void parseQueryJid() throws IOException {
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("query")) {
				listener.onQueryJid(jid);
				return;
			}
		}
	}

	/**
	 * Builds one Tweet per item element. Child elements such as voiceflower, coming, gift, magic
	 * and jieyi attach to the most recent item opened. Any that arrive before the first item are
	 * read and then dropped. The list goes to the listener when any iq tag is reached.
	 */
	private void parseItemList() throws IOException {
		Tweet tweet = null;
		ArrayList<Tweet> li = new ArrayList<Tweet>();
		String group = null;
		String orgId = null;
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("item"))) {
				Tweet m2 = new Tweet();
				// The id must be a decimal long. A missing or non-numeric value throws
				// NumberFormatException out of this method instead of using a default.
				long id = Long.parseLong(parser.getAttribute("id"));
				String username = parser.getAttribute("username");
				String vip = parser.getAttribute("vip");
				String vauthed = parser.getAttribute("vauthed");
				String nick = parser.getAttribute("nick");
				String avatar = parser.getAttribute("avatar");
				String time = parser.getAttribute("time");
				String color = parser.getAttribute("color");
				String color2 = parser.getAttribute("color2");
				String body = parser.getAttribute("body");
				String topmost = parser.getAttribute("topmost");
				String type = parser.getAttribute("type");
				String subtype = parser.getAttribute("subtype");
				String title = parser.getAttribute("title");
				String titlecolor = parser.getAttribute("titlecolor");
				String halloffame = parser.getAttribute("halloffame");
				String meililevel = parser.getAttribute("meililevel");
				String nvshenlevel = parser.getAttribute("nvshenlevel");
				String orgname = parser.getAttribute("orgname");
				String orgrank = parser.getAttribute("orgrank");
				String starlevel = parser.getAttribute("starlevell");
				String sex = parser.getAttribute("sex");

				// Missing or non-numeric levels become 0 instead of throwing.
				int shenLevel = NumberParser.parseIntOrDefault(
						parser.getAttribute("shen"), 0);
				int famLevel = NumberParser.parseIntOrDefault(
						parser.getAttribute("famlv"), 0);
				int famousLevel = NumberParser.parseIntOrDefault(
						parser.getAttribute("famouslevel"), 0);

				String saddle = parser.getAttribute("saddle");

				UserProfile mp = new UserProfile();
				mp.setJid(parser.getAttribute("nick"));
				mp.setNick(parser.getAttribute("avatar"));
				mp.setMood(parser.getAttribute("famlev"));
				mp.setHometown(parser.getAttribute("oldlevel"));
				mp.setEmail(parser.getAttribute("newlevel"));
				SkillInfo ski = new SkillInfo();
				ski.setSkid(parser.getAttribute("skid"));
				ski.setFromavatar(parser.getAttribute("fromavatar"));

				tweet = new Tweet(id, username, vip, vauthed, nick, avatar,
						time, color, body, topmost, type, mp, ski);

				tweet.setSubtype(subtype);
				tweet.setTitle(title);
				tweet.setColor2(color2);
				tweet.setTitlecolor(titlecolor);
				tweet.setHalloffame(halloffame);
				tweet.setMeililevel(meililevel);
				tweet.setNvshenlevel(nvshenlevel);
				tweet.setOrgname(orgname);
				tweet.setOrgrank(orgrank);
				tweet.setStarState(NumberParser.parseIntOrDefault(starlevel, 0));
				tweet.setFameLv(famLevel);
				tweet.setFamouslevel(famousLevel);
				tweet.setSex(sex);
				tweet.setShenLevel(shenLevel);
				tweet.setSaddle(saddle);

				if (tweet != null) {
					tweet.setIdentifyColor(parser
							.getAttribute("identifycolor"));
					tweet.setIdentify(parser
							.getAttribute("identify"));
					tweet.setIdCard(NumberParser.parseIntOrDefault(
							parser.getAttribute("idcard"), 0));
				}

				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("voiceflower"))) {
				KeyValueItem keyvalue = new KeyValueItem();
				keyvalue.setCount(NumberParser.parseLongOrDefault(
						parser.getAttribute("flowers"), 0));
				keyvalue.setKey(parser.getAttribute("sender"));
				keyvalue.setValue(parser.getAttribute("receiver"));
				if (tweet != null) {
					tweet.setVoiceFlowers(keyvalue);
					MagicItem magicItem = tweet.getMagicItem();
					// Only fills in a magic item when none is set yet. A voiceflower after a
					// coming, gift or magic element keeps the earlier one, so child order decides
					// the result.
					if (magicItem == null) {
						magicItem = new MagicItem();
						tweet.setSubtype("2");
						// The long count is narrowed to int before matching. 999 gives id "20",
						// while 99 and every other count give "19".
						switch ((int) keyvalue.getCount()) {
						case 99:
							magicItem.setId("19");
							break;
						case 999:
							magicItem.setId("20");
							break;
						default:
							magicItem.setId("19");
							break;
						}
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
					}
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("skill"))) {
				SkillInfo skill = new SkillInfo();
				skill.setSkid(parser.getAttribute("skid"));
				skill.setFromavatar(parser.getAttribute("fromavatar"));
				if (tweet != null) {
					tweet.setSkill(skill);
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("coming"))) {
				int ani = NumberParser.parseIntOrDefault(
						parser.getAttribute("ani"), 0);
				// The body is read before the null check so the text is consumed either way, and
				// the loop resumes after it.
				String text = readBodyText();
				if (tweet != null) {
					tweet.setAnimate(ani);
					tweet.setComing(text);
					// The magic item is replaced unconditionally, so a coming element overrides
					// any earlier voiceflower, gift or magic item on this tweet.
					MagicItem magicItem = new MagicItem();
					tweet.setMagicItem(magicItem);
					// Maps ani to a magic id. From -2 to 7 the id is ani plus 11, with 0 left out
					// (3 gives "13"). 8, 9 and 10 give 25, 30 and 31. 33–47 and 61–77 keep the
					// same number. Any other ani still leaves the new, empty MagicItem on the
					// tweet, and the subtype is not changed.
					switch (ani) {
					case -2:
						tweet.setSubtype("2");
						magicItem.setId("9");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case -1:
						tweet.setSubtype("2");
						magicItem.setId("10");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 1:
						tweet.setSubtype("2");
						magicItem.setId("11");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 2:
						tweet.setSubtype("2");
						magicItem.setId("12");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 3:
						tweet.setSubtype("2");
						magicItem.setId("13");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 4:
						tweet.setSubtype("2");
						magicItem.setId("14");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 5:
						tweet.setSubtype("2");
						magicItem.setId("15");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 6:
						tweet.setSubtype("2");
						magicItem.setId("16");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 7:
						tweet.setSubtype("2");
						magicItem.setId("17");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 8:
						tweet.setSubtype("2");
						magicItem.setId("25");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 9:
						tweet.setSubtype("2");
						magicItem.setId("30");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 10:
						tweet.setSubtype("2");
						magicItem.setId("31");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 33:
						tweet.setSubtype("2");
						magicItem.setId("33");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 34:
						tweet.setSubtype("2");
						magicItem.setId("34");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 35:
						tweet.setSubtype("2");
						magicItem.setId("35");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 36:
						tweet.setSubtype("2");
						magicItem.setId("36");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 37:
						tweet.setSubtype("2");
						magicItem.setId("37");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 38:
						tweet.setSubtype("2");
						magicItem.setId("38");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 39:
						tweet.setSubtype("2");
						magicItem.setId("39");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 40:
						tweet.setSubtype("2");
						magicItem.setId("40");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 41:
						tweet.setSubtype("2");
						magicItem.setId("41");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 42:
						tweet.setSubtype("2");
						magicItem.setId("42");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 43:
						tweet.setSubtype("2");
						magicItem.setId("43");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 44:
						tweet.setSubtype("2");
						magicItem.setId("44");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 45:
						tweet.setSubtype("2");
						magicItem.setId("45");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 46:
						tweet.setSubtype("2");
						magicItem.setId("46");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 47:
						tweet.setSubtype("2");
						magicItem.setId("47");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 61:
						tweet.setSubtype("2");
						magicItem.setId("61");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 62:
						tweet.setSubtype("2");
						magicItem.setId("62");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 63:
						tweet.setSubtype("2");
						magicItem.setId("63");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 64:
						tweet.setSubtype("2");
						magicItem.setId("64");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 65:
						tweet.setSubtype("2");
						magicItem.setId("65");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 66:
						tweet.setSubtype("2");
						magicItem.setId("66");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 67:
						tweet.setSubtype("2");
						magicItem.setId("67");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 68:
						tweet.setSubtype("2");
						magicItem.setId("68");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 69:
						tweet.setSubtype("2");
						magicItem.setId("69");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 70:
						tweet.setSubtype("2");
						magicItem.setId("70");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 71:
						tweet.setSubtype("2");
						magicItem.setId("71");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 72:
						tweet.setSubtype("2");
						magicItem.setId("72");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 73:
						tweet.setSubtype("2");
						magicItem.setId("73");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 74:
						tweet.setSubtype("2");
						magicItem.setId("74");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 75:
						tweet.setSubtype("2");
						magicItem.setId("75");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 76:
						tweet.setSubtype("2");
						magicItem.setId("76");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 77:
						tweet.setSubtype("2");
						magicItem.setId("77");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					}

				}
				continue;
			}
			// A gift always replaces any magic item with id "18" and sets no nick or avatar on it.
			if ((parser.getEventType() == 2) && (s.equals("gift"))) {
				String giftId = parser.getAttribute("id");
				String gold = parser.getAttribute("gold");
				if (tweet != null) {
					tweet.setGiftid(giftId);
					MagicItem magicItem = new MagicItem();
					magicItem.setId("18");
					tweet.setMagicItem(magicItem);
					tweet.setSubtype("2");
				}
				continue;
			}
			// Sender and receiver details go on the tweet itself. The magic item "22" replaces any
			// earlier one and carries no nick or avatar.
			if ((parser.getEventType() == 2) && (s.equals("gongdian"))) {
				String sendNick = parser.getAttribute("sendnick");
				String sendAvatar = parser.getAttribute("sendavatar");
				String recvNick = parser.getAttribute("recvnick");
				String recvAvatar = parser.getAttribute("recvavatar");
				if (tweet != null) {
					tweet.setPalaceSendNick(sendNick);
					tweet.setPalaceSendAvatar(sendAvatar);
					tweet.setPalaceRecvNick(recvNick);
					tweet.setPalaceRecvAvatar(recvAvatar);
					MagicItem magicItem = new MagicItem();
					magicItem.setId("22");
					tweet.setMagicItem(magicItem);
					tweet.setSubtype("2");
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("jieyi"))) {
				String teamName = parser.getAttribute("teamname");
				ArrayList<StringTriple> swornlist = new ArrayList<StringTriple>();
				StringTriple swornItem = null;
				// Collects jieyiitem entries until any jieyi tag is reached. The last entry read
				// is also stored as the completing one. With no entries the list is empty and that
				// entry is null.
				while (true) {
					parser.nextToken();
					s = parser.getName();
					if (s == null)
						continue;
					if ((parser.getEventType() == 2)
							&& (s.equals("jieyiitem"))) {
						swornItem = new StringTriple();
						swornItem.setFirst(parser.getAttribute("jid"));
						swornItem.setSecond(parser.getAttribute("nick"));
						swornItem.setThird(parser.getAttribute("avatar"));
						swornlist.add(swornItem);
						continue;
					}
					// Tags other than jieyiitem inside this element are passed over. The outer
					// loop resumes only after the jieyi tag.
					if (s.equals("jieyi")) {
						if (tweet != null) {
							tweet.setTeamName(teamName);
							tweet.setSwornComplete(swornItem);
							tweet.setSwornCompleteList(swornlist);
							MagicItem magicItem = new MagicItem();
							tweet.setSubtype("2");
							magicItem.setId("21");
							magicItem.setNick(tweet.getNick());
							magicItem.setAvatar(tweet.getAvatar());
							tweet.setMagicItem(magicItem);
						}
						break;
					}
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("voice"))) {
				String len = parser.getAttribute("len");
				String flowers = parser.getAttribute("flowers");
				String playCount = parser.getAttribute("playcount");
				String praiseCount = parser.getAttribute("praisecount");
				String bubble = parser.getAttribute("bubble");
				// The voice element's body text is kept as the audio URL. Its attributes give the
				// length and counts.
				String text = readBodyText();
				if (tweet != null) {
					tweet.bubble = bubble;
					tweet.setAudioLen(len);
					tweet.setAudioUrl(text);
					tweet.setFlowers(flowers);
					tweet.setPlayCount(playCount);
					tweet.setHeartCount(praiseCount);
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("magic"))) {
				String id = parser.getAttribute("id");
				String jid = parser.getAttribute("jid");
				String nick = parser.getAttribute("nick");
				String desc = parser.getAttribute("desc");
				String sex = parser.getAttribute("sex");
				String avatar = parser.getAttribute("avatar");
				String ani = parser.getAttribute("ani");
				MagicItem mi = new MagicItem(id, jid, nick, desc, sex, avatar,
						ani);

				// Ids from the server are remapped first and the ani override runs after it.
				// Swapping the two blocks would turn an ani-derived "7" or "8" into "23" or "24".
				// Without an ani of "1" or "2", ids 7, 8 and 9 become 23, 24 and 26, and all
				// others pass through.
				if (mi.getId().equals("7")) {
					mi.setId("23");
				} else if (mi.getId().equals("8")) {
					mi.setId("24");
				} else if (mi.getId().equals("9")) {
					mi.setId("26");
				}

				if (!TextUtils.isEmpty(ani)) {
					if ("1".equals(ani)) {
						mi.setId("7");
					} else if ("2".equals(ani)) {
						mi.setId("8");
					}
				}

				// A magic element replaces whatever magic item the tweet already holds.
				if (tweet != null) {
					tweet.setMagicItem(mi);
				}
				continue;
			}
			// Only the last group and orgid bodies are reported. group is also copied onto each
			// item as that item closes.
			if ((parser.getEventType() == 2) && (s.equals("group"))) {
				group = readBodyText();
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("orgid"))) {
				orgId = readBodyText();
				continue;
			}
			// Identify values were already taken from the item attributes, so the element is only
			// passed over here.
			if ((parser.getEventType() == 2) && (s.equals("identify"))) {
				// identify data is read from the item's attributes
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("game"))) {
				String typeStr = parser.getAttribute("type");
				String arg1Str = parser.getAttribute("arg1");
				// A missing or empty type or arg1 defaults to 1. A non-numeric value throws
				// NumberFormatException.
				int type = 1;
				int arg1 = 1;
				if (!StringUtils.isEmpty(typeStr)) {
					type = Integer.parseInt(typeStr);
				}
				if (!StringUtils.isEmpty(arg1Str)) {
					arg1 = Integer.parseInt(arg1Str);
				}
				TweetGame tg = new TweetGame(type, arg1);
				if (tweet != null) {
					tweet.setTweetGame(tg);
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("newgame"))) {
				String typeStr = parser.getAttribute("type");
				String arg1Str = parser.getAttribute("arg1");
				// Same defaults as game, but the result is stored as the tweet's maoXianGame
				// field.
				int type = 1;
				int arg1 = 1;
				if (!StringUtils.isEmpty(typeStr)) {
					type = Integer.parseInt(typeStr);
				}
				if (!StringUtils.isEmpty(arg1Str)) {
					arg1 = Integer.parseInt(arg1Str);
				}
				TweetGame tg = new TweetGame(type, arg1);
				if (tweet != null) {
					tweet.maoXianGame = tg;
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("truewords"))) {
				String q = parser.getAttribute("q");
				String attacker = parser.getAttribute("attacker");
				String attackerNick = parser.getAttribute("attackernick");
				String defenser = parser.getAttribute("defenser");
				String defenserNick = parser.getAttribute("defensernick");
				TweetTruewords tg = new TweetTruewords(q, attacker,
						attackerNick, defenser, defenserNick);
				if (tweet != null) {
					tweet.setTweetTruewords(tg);
				}
				continue;
			}
			// Event type 3 closes the item. The group current at this point is attached, so an
			// item closed before any group element gets null. A later group element does not touch
			// items already added.
			if ((parser.getEventType() == 3) && (s.equals("item"))) {
				tweet.setGroup(group);
				li.add(tweet);
				continue;
			}
			if (s.equals("iq")) {
				listener.onTweetListResult(li, group, orgId, null);
				return;
			}
		}
	}

}
