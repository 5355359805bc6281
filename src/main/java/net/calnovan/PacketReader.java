/*
 * Turns server response stanzas read from an XML pull stream into strings, flags and model
 * objects, and hands them to a single static callback. Each read method starts with the parser
 * already inside one response and pulls tokens in a loop. It fills local values from the start
 * tags it recognizes, skips every other token, and stops at the first token with its terminator
 * name, "iq" or "query". readSingleLabel is the shared helper that consumes a simple element and
 * leaves the parser on its closing token, so the caller's next nextToken moves past it. Each
 * method then reports what it collected through the listener, in most cases with one call.
 */
package net.calnovan;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class PacketReader extends Thread {
	/**
	 * Single cursor that every read method advances; the methods assume they run one at a time,
	 * each picking up wherever the stream currently stands.
	 */
	private XmlReader parser;
	private String text = "";
	/**
	 * Static, so it is shared by every instance; each read method calls it without a null check,
	 * so it has to be set before any parse runs.
	 */
	private static NetCallback listener = null;
	private String serverName;
	private String username;

	/**
	 * Call with the parser on a start tag: returns the text up to the matching end tag.
	 */
	private String readSingleLabel() throws IOException {
		// Captured before advancing, since getName changes with each token.
		String name = parser.getName();
		int eventType = parser.nextToken();
		StringBuffer value = new StringBuffer("");
		// Stops on the next token with the same name, normally the end tag; text events in between
		// are concatenated, so <url>ab</url> yields "ab" and an empty element yields an empty
		// string.
		while (!(name.equals(parser.getName()))) {
			// 4: text event
			if (eventType == 4) {
				value.append(parser.getText());
			}
			eventType = parser.nextToken();
		}
		return value.toString();
	}

	/**
	 * Collects the two image URLs plus the vavatar element's index attribute and text; anything
	 * absent is reported as an empty string, and the loop ends on any token named iq, whether
	 * start or end.
	 */
	private void readVoiceAvatar() throws IOException {
		String url = "";
		String smallUrl = "";
		String type = "";
		String id = "";
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("url")) {
				url = readSingleLabel();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("vavatar")) {
				// The index attribute is read before readSingleLabel, because afterwards the
				// parser sits on the end tag, where attributes are not available.
				type = parser.getAttributeValue("index");
				id = readSingleLabel();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("smallurl")) {
				smallUrl = readSingleLabel();
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		listener.onVoiceAvatar(url, smallUrl, id, type);
	}

	private void readItemList() throws IOException {
		ArrayList<String> datas = new ArrayList<String>();

		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("item")) {
				String item = readSingleLabel();
				// Skips items whose text is null or empty, so <item>a</item><item></item> reports
				// the one-element list ["a"].
				if (!TextUtils.isEmpty(item)) {
					datas.add(item);
				}
			} else if (nodeName.equals("iq")) {
				break;
			}
		}

		listener.onItemList(datas);
	}

	/**
	 * If several jid elements appear the last one wins; with none, onJid receives an empty string.
	 */
	private void readIqJid() throws IOException {
		String jid = "";

		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jid")) {
				jid = readSingleLabel();
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		listener.onJid(jid);
	}

	/**
	 * Ends on any token named query, so it must be entered after the opening query tag has been
	 * consumed; otherwise it would stop at once and report a freshly constructed balance. Values
	 * are stored as raw text.
	 */
	private void readPointsInfo() throws IOException {
		net.dalrira.AccountBalance accountMoneyRotationInfo = new net.dalrira.AccountBalance();
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("points")) {
				accountMoneyRotationInfo.setPoints(readSingleLabel());
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("gold")) {
				accountMoneyRotationInfo.setGold(readSingleLabel());
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jindou")) {
				accountMoneyRotationInfo.setJindou(readSingleLabel());
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onAccountBalance(accountMoneyRotationInfo);
	}

	/**
	 * Reports null when no mediaserver element appears; if several appear, the last one's ip and
	 * port are kept.
	 */
	private void readMediaServer() throws IOException {
		net.dalrira.MediaServerInfo mediaServerInfo = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("mediaserver")) {
				mediaServerInfo = new net.dalrira.MediaServerInfo();
				mediaServerInfo.setIp(parser.getAttributeValue("ip"));
				mediaServerInfo.setPort(parser.getAttributeValue("port"));
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onMediaServer(mediaServerInfo);
	}

	private void readSwitchState(String command) throws IOException {
		boolean state = false;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("state")) {
				String s = readSingleLabel();
				// Only the exact, case-sensitive text "on" sets the flag, and nothing resets it,
				// so one "on" among several state elements makes the result true; "ON" or "off"
				// leave it false. command is passed through unchanged.
				if (s != null && s.equals("on")) {
					state = true;
				}
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onSwitchState(command, state);
	}

	/**
	 * The argument is the fallback jid, replaced by a jid element if one is present; status stays
	 * -1 when the element is absent or empty.
	 */
	private void readStatusUpdate(String string) throws IOException {
		int status = -1;
		String jid = string;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("status")) {
				String s = readSingleLabel();
				if (s != null && !s.equals("")) {
					// Non-numeric text makes Integer.parseInt throw NumberFormatException, which
					// is unchecked and leaves the method without any callback.
					status = Integer.parseInt(s);
				}
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jid")) {
				jid = readSingleLabel();
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onStatusChanged(jid, status);
	}

	/**
	 * The AccountInfo exists only once a kicker start tag has been seen, so jid and state are
	 * expected after kicker; with no kicker at all, onKicked receives null.
	 */
	private void readKickerResponse() throws IOException {
		net.dalrira.AccountInfo accountInfo = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("kicker")) {
				accountInfo = new net.dalrira.AccountInfo();
				accountInfo.setNick(parser.getAttributeValue("nick"));
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jid")) {
				accountInfo.setJid(readSingleLabel());
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("state")) {
				accountInfo.setState(readSingleLabel());
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onKicked(accountInfo);
	}

	/**
	 * All four values come from the praise element's attributes; the last praise element wins, and
	 * without one the empty-string defaults are reported.
	 */
	private void readPraiseResponse() throws IOException {
		String jid = "";
		String id = "";
		String praisecount = "";
		String moneyToRich = "";
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("praise")) {
				jid = parser.getAttributeValue("praiser");
				id = parser.getAttributeValue("id");
				praisecount = parser.getAttributeValue("count");
				moneyToRich = parser.getAttributeValue("gold");
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onPraise(jid, id, praisecount, moneyToRich);
	}

	/**
	 * Builds one AccountInfo from user or appointment attributes, optionally with a nested flower
	 * ball, then chooses the callback from the type text. "standup" reports onStandUp and drops
	 * any parsed ball; anything else attaches the ball and reports onAppointment with zeros.
	 */
	private void readFlowerBallResponse() throws IOException {
		net.dalrira.AccountInfo acInfo = new net.dalrira.AccountInfo();
		// Pattern "0.0" keeps one decimal place, used below to turn metres into kilometres.
		NumberFormat df = new DecimalFormat("0.0");
		boolean isType = false;
		net.dalrira.FlowerBall flowerBall = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {
				acInfo.setJid(parser.getAttributeValue("jid"));
				acInfo.setNick(parser.getAttributeValue("nick"));
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("type")) {
				String s = readSingleLabel();
				// Only standup changes the outcome; sitdown and any other text keep isType false
				// and lead to onAppointment.
				if (s != null && s.equals("standup")) {
					isType = true;
				} else if (s != null && s.equals("sitdown")) {
				}
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("appointment")) {
				// Replaces the object, so jid and nick taken from an earlier user element are
				// discarded; flags set on the old object, such as the flower-ball owner flag, are
				// also lost if appointment follows flowerball.
				acInfo = new net.dalrira.AccountInfo();
				acInfo.setScene(parser.getAttributeValue("scene"));
				acInfo.setJid(parser.getAttributeValue("jid"));
				acInfo.setSex(parser.getAttributeValue("sex"));
				acInfo.setNick(parser.getAttributeValue("nick"));
				acInfo.setAvatar(parser.getAttributeValue("avatar"));
				String distance = parser.getAttributeValue("distance");
				if (distance != null) {
					// "-1" is kept as the marker "-1m". Other values are metres divided by 1000
					// with one decimal: "1500" gives "1.5km", and "30" gives 0.03, formatted "0.0"
					// and raised to "0.1km" so a nearby user never shows zero.
					if (distance.equals("-1")) {
						acInfo.setDistance("-1m");
					} else {
						distance = df
								.format(Float.parseFloat(distance) / 1000.0);
						if (distance.equals("0.0")) {
							distance = "0.1";
						}
						acInfo.setDistance(distance + "km");
					}
				}
				String favour = parser.getAttributeValue("favour");
				// Only the exact text "true" sets favour; isEmpty also guards against null.
				if (!TextUtils.isEmpty(favour) && "true".equals(favour)) {
					acInfo.setFavour(true);
				}
				String isVip = parser.getAttributeValue("vip");
				if (isVip != null) {
					// vip is true only for "1"; any other present value sets it false, and an
					// absent one leaves it untouched.
					acInfo.setVip(isVip.equals("1"));
				}
				String popularity = parser.getAttributeValue("popularity");
				acInfo.setPopularity(popularity);
				String brotherInfo = parser.getAttributeValue("brother");
				// The level-style attributes go through NumberParser.parseIntOrDefault with 0 as
				// the default argument.
				acInfo.setBrother(NumberParser.parseIntOrDefault(brotherInfo, 0));

				String status = parser.getAttributeValue("status");
				if (status != null && !status.equals("")) {
					int tmpStatus = Integer.parseInt(status);
					acInfo.setStatus(tmpStatus);
				}
				String vtauthed = parser.getAttributeValue("vauthed");
				if (vtauthed != null) {
					acInfo.setVauthed(vtauthed);
				}
				String viplevel = parser.getAttributeValue("viplevel");
				if (viplevel != null) {
					acInfo.setVipLevel(viplevel);
				}
				String fastLover = parser.getAttributeValue("isfast");
				// isfast "true" sets both the fast flag and the match type "fast".
				if (!TextUtils.isEmpty(fastLover)
						&& fastLover.equals("true")) {
					acInfo.setFast(true);
					acInfo.setMatchType("fast");
				}

				String halloffame = parser.getAttributeValue("halloffame");
				if (halloffame != null) {
					acInfo.setHallOfFame(halloffame);
				}
				
				String orgInfo = parser.getAttributeValue("orgname");
				acInfo.setOrgName(orgInfo);
				
				String meililevel = parser.getAttributeValue("meililevel");
				acInfo.setCharmLevel(NumberParser.parseIntOrDefault(meililevel, 0));
				
				String nvshenlevel = parser.getAttributeValue("nvshenlevel");
				acInfo.setGoddessLevel(NumberParser.parseIntOrDefault(nvshenlevel, 0));
				
				String fameegg = parser.getAttributeValue("areameililevel");
				acInfo.setAreaCharmLevel(NumberParser.parseIntOrDefault(fameegg, 0));
				
				String legendegg = parser.getAttributeValue("areanvshenlevel");
				acInfo.setAreaGoddessLevel(NumberParser.parseIntOrDefault(legendegg, 0));
				
				String starlevel = parser.getAttributeValue("starlevel");
				acInfo.setStarLevel(NumberParser.parseIntOrDefault(starlevel, 0));
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("flowerball")) {
				// Reset on the current acInfo before the inner loop, which may set it back to true
				// from ballowner.
				acInfo.setFlowerBallOwner(false);
				flowerBall = new net.dalrira.FlowerBall();
				// Inner loop stays inside the flowerball element and leaves at the next token
				// named flowerball, its end tag, so the outer loop resumes after it.
				while (true) {
					parser.nextToken();
					nodeName = parser.getName();
					if (nodeName == null) {
						continue;
					}

					if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("ballid")) {
						flowerBall.setBallId(readSingleLabel());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("ballowner")) {
						String ballOwner = readSingleLabel();
						flowerBall.setBallOwner(ballOwner);
						// the current user owns this flower ball
						if (!TextUtils.isEmpty(flowerBall.getBallOwner()) && flowerBall
								.getBallOwner().equals(username)) {
							acInfo.setFlowerBallOwner(true);
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("responser")) {
						flowerBall.setResponser(readSingleLabel());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("balltext")) {
						flowerBall.setBallText(readSingleLabel());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("ballvoice")) {
						// length is an attribute of the start tag, so it is read before
						// readSingleLabel moves the parser to the end tag.
						flowerBall.setVoiceLength(parser.getAttributeValue("length"));
						flowerBall.setBallVoice(readSingleLabel());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("resptext")) {
						flowerBall.setResponseText(readSingleLabel());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("respvoice")) {
						flowerBall.setResponseVoice(readSingleLabel());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("gift")) {
						flowerBall.setGiftId(parser.getAttributeValue("id"));
						flowerBall.setGiftUrl(parser.getAttributeValue("url2"));
						flowerBall.setGiftName(parser.getAttributeValue("name"));
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("gold")) {
						flowerBall.setGold(readSingleLabel());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("jindou")) {
						String gold = readSingleLabel();
						// gold is kept as text, while jindou is converted to an int with 0 as the
						// default argument.
						flowerBall.setJindou(NumberParser.parseIntOrDefault(gold, 0));
					} else if (nodeName.equals("flowerball")) {
						break;
					}
				}
			}
			else if (nodeName.equals("query")) {
				break;
			}
		}
		if (isType) {
			listener.onStandUp(acInfo);
		} else {
			acInfo.setFlowerBall(flowerBall);
			if (flowerBall != null) {
				// Appointment type 2 is set only when a flower ball was parsed; otherwise the
				// object's own type is left as it was.
				acInfo.setAppointmentType(2);
			}
			listener.onAppointment(0, 0, acInfo);
		}
	}

	/**
	 * Gathers a requester from user, a partner from appointment, an operate keyword and a jid,
	 * then at the query token decides which callbacks to fire before leaving the loop.
	 */
	private void readAppointmentResponse() throws IOException {
		int type = -1;
		net.dalrira.AccountInfo acInfo = new net.dalrira.AccountInfo();
		net.dalrira.AccountInfo subAcInfo = null;
		String operate = null;
		String jid = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {
				acInfo.setJid(parser.getAttributeValue("jid"));
				acInfo.setNick(parser.getAttributeValue("nick"));
				acInfo.setAvatar(parser.getAttributeValue("avatar"));
				acInfo.setPhoto(parser.getAttributeValue("photo"));
				acInfo.setSignature(parser.getAttributeValue("sig"));
				acInfo.setSex(parser.getAttributeValue("sex"));
				String vtauthed = parser.getAttributeValue("vauthed");
				if (vtauthed != null) {
					acInfo.setVauthed(vtauthed);
				}
				String viplevel = parser.getAttributeValue("viplevel");
				if (viplevel != null) {
					acInfo.setVipLevel(viplevel);
				}
				String halloffame = parser.getAttributeValue("halloffame");
				if (halloffame != null) {
					acInfo.setHallOfFame(halloffame);
				}
				
				String starlevel = parser.getAttributeValue("starlevel");
				acInfo.setStarLevel(NumberParser.parseIntOrDefault(starlevel, 0));
				
				// A user element selects a request (type 0) unless an operate value overrides it
				// at the end.
				type = 0;

			} else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("postscript")) {
				String sig = readSingleLabel();
				if (sig == null || sig.equals("")) {
					sig = "";
				}
				acInfo.setPostscript(sig);
			}
			
			else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("operate")) {
				operate = readSingleLabel();
			}
			
			else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("jid")) {
				jid = readSingleLabel();
			}
			
			else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("appointment")) {
				// Fresh object for the partner, separate from the requester in acInfo.
				subAcInfo = new net.dalrira.AccountInfo();
				String brotherInfo = parser.getAttributeValue("brother");
				subAcInfo.setBrother(NumberParser.parseIntOrDefault(brotherInfo, 0));
				subAcInfo.setScene(parser.getAttributeValue("scene"));
				subAcInfo.setJid(parser.getAttributeValue("jid"));
				subAcInfo.setSex(parser.getAttributeValue("sex"));
				subAcInfo.setNick(parser.getAttributeValue("nick"));
				subAcInfo.setAvatar(parser.getAttributeValue("avatar"));
				String d = parser.getAttributeValue("distance");
				// Same metres-to-kilometres rule as the flower-ball parse: "-1" becomes "-1m",
				// "800" becomes "0.8km", and a result formatted as "0.0" is shown as "0.1km".
				if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(d)) {
					if (d.equals("-1")) {
						subAcInfo.setDistance("-1m");
					} else {
						NumberFormat df = new DecimalFormat("0.0");
						double distanceDou = Float.parseFloat(d) / 1000d;
						d = df.format(distanceDou);
						if (d.equals("0.0")) {
							d = "0.1";
						}
						subAcInfo.setDistance(d + "km");
					}
				}
				String isVip = parser.getAttributeValue("vip");
				if (isVip != null) {
					subAcInfo.setVip(isVip.equals("1"));
				}
				String popularity = parser.getAttributeValue("popularity");
				subAcInfo.setPopularity(popularity);

				String status = parser.getAttributeValue("status");
				if (status != null && !status.equals("")) {
					int tmpStatus = Integer.parseInt(status);
					subAcInfo.setStatus(tmpStatus);
				}
				String vtauthed = parser.getAttributeValue("vauthed");
				if (vtauthed != null) {
					subAcInfo.setVauthed(vtauthed);
				}
				String viplevel = parser.getAttributeValue("viplevel");
				if (viplevel != null) {
					subAcInfo.setVipLevel(viplevel);
				}
				String isfriend = parser.getAttributeValue("isfriend");
				if (isfriend != null) {
					subAcInfo.setIsFriend(isfriend);
				}
				String halloffame = parser.getAttributeValue("halloffame");
				if (halloffame != null) {
					subAcInfo.setHallOfFame(halloffame);
				}
				String favour = parser.getAttributeValue("favour");
				if (!TextUtils.isEmpty(favour) && "true".equals(favour)) {
					subAcInfo.setFavour(true);
				}
				
				String starlevel = parser.getAttributeValue("starlevel");
				subAcInfo.setStarLevel(NumberParser.parseIntOrDefault(starlevel, 0));
				
				String meililevel = parser.getAttributeValue("meililevel");
				subAcInfo.setCharmLevel(NumberParser.parseIntOrDefault(meililevel, 0));
				
				String nvshenlevel = parser.getAttributeValue("nvshenlevel");
				subAcInfo.setGoddessLevel(NumberParser.parseIntOrDefault(nvshenlevel, 0));
				
				String fameegg = parser.getAttributeValue("areameililevel");
				subAcInfo.setAreaCharmLevel(NumberParser.parseIntOrDefault(fameegg, 0));
				
				String legendegg = parser.getAttributeValue("areanvshenlevel");
				subAcInfo.setAreaGoddessLevel(NumberParser.parseIntOrDefault(legendegg, 0));
				
				String rank = parser.getAttributeValue("orgname");
				subAcInfo.setOrgName(rank);
			} 
			else if (nodeName.equals("query")) {
				// Maps operate to a flag: refuse 1, agree 2, cancel 3; any other text leaves the
				// flag at -1 and type unchanged.
				if (operate != null) {
					int flag = -1;
					if (operate.equals("refuse")) {
						flag = 1;
					} else if (operate.equals("agree")) {
						flag = 2;

						// onAppointmentAgreed fires as soon as "agree" is seen, even when no
						// appointment element was parsed and subAcInfo is null.
						listener.onAppointmentAgreed(subAcInfo);

					} else if (operate.equals("cancel")) {
						flag = 3;
					}

					switch (flag) {
					case 1:
						type = 1;
						break;
					case 2:
						// Without an appointment element, agree does not switch to type 2, so type
						// keeps its earlier value: 0 if a user element was seen, else -1.
						if (subAcInfo == null) {
							break;
						}
						type = 2;
						break;
					case 3:
						type = 3;
						break;
					}

				}

				// Type -1 fires nothing. For example, operate "agree" with an appointment element
				// triggers onAppointmentAgreed and then onAppointment(0, 0, partner): two
				// callbacks for one stanza.
				switch (type) {
				case 0: {
					listener.onAppointmentRequest(acInfo);

				}
					break;
				case 1: {
					// Refused and cancelled report the jid element's text, or null if no jid
					// element appeared.
					listener.onAppointmentRefused(jid, "");
				}
					break;
				case 2: {
					int sceneType = 0;
					listener.onAppointment(sceneType, 0,
							subAcInfo);
				}
					break;
				case 3: {
					listener.onAppointmentCancelled(jid);
				}
					break;
				}

				// This break leaves the read loop only after the callbacks, because this method
				// reports from inside the loop.
				break;
			}
		}
	}

	private void readGiftQuery() throws IOException {
		String gold = "";
		String type = "";
		String giftId = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("gold")) {
				gold = readSingleLabel();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("type")) {
				type = readSingleLabel();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("giftid")) {
				giftId = readSingleLabel();
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		// type must be present and numeric: the default "" or any non-digit text makes
		// Integer.parseInt throw NumberFormatException before onGiftGold runs. giftId stays null
		// and gold stays "" when their elements are absent.
		listener.onGiftGold(gold, giftId, Integer.parseInt(type));
	}

	/**
	 * The last token element wins; an empty string is reported when none appears.
	 */
	private void readTokenQuery() throws IOException {
		String token = "";
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("token")) {
				token = readSingleLabel();
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onToken(token);
	}

	/**
	 * Reports null without a gift element; with several, the last wins. customize equal to "1"
	 * marks the gift as customized, and any other value or none leaves it false.
	 */
	private void readGiftInfo() throws IOException {
		net.dalrira.Gift gift = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("gift")) {
				gift = new net.dalrira.Gift();
				gift.setNick(parser.getAttributeValue("nick"));
				gift.setId(parser.getAttributeValue("id"));
				gift.setJid(parser.getAttributeValue("jid"));
				gift.setName(parser.getAttributeValue("name"));
				gift.setUrl(parser.getAttributeValue("url"));
				gift.setType(parser.getAttributeValue("type"));
				gift.setExchangeCount(parser.getAttributeValue("exchangecount"));
				gift.setGold(parser.getAttributeValue("gold"));
				gift.setEarnPoints(parser.getAttributeValue("earnpoints"));
				gift.setCustomized("1".equals(parser.getAttributeValue("customize")));
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onGiftInfo(gift);
	}

	/**
	 * Builds one AccountInfo per user element plus a more flag; this list ends at a token named iq
	 * rather than query.
	 */
	private void readUserListPlain() throws IOException {
		ArrayList<net.dalrira.AccountInfo> userList = new ArrayList<net.dalrira.AccountInfo>();
		boolean more = false;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {
				net.dalrira.AccountInfo user = new net.dalrira.AccountInfo();
				user.setJid(parser.getAttributeValue("jid"));
				user.setAvatar(parser.getAttributeValue("avatar"));
				user.setSex(parser.getAttributeValue("sex"));
				user.setNick(parser.getAttributeValue("nick"));
				user.age = parser.getAttributeValue("age");
				user.zodiac = parser.getAttributeValue("zodiac");
				user.shenLevel = parser.getAttributeValue("shenlev");
				user.fameLevel = parser.getAttributeValue("famlev");
				String vtauthed = parser.getAttributeValue("vauthed");
				user.setVauthed(vtauthed);
				// viplev is applied first and is overwritten by viplevel when that attribute is
				// present.
				String viplevel = parser.getAttributeValue("viplev");
				user.setVipLevel(viplevel);

				user.getSaddleInfo().setSaddle(parser.getAttributeValue("saddle"));
				user.getSaddleInfo().setSaddleLevel(parser.getAttributeValue("sdlev"));

				String vip = parser.getAttributeValue("vip");
				if (vip != null) {
					user.setVip(vip.equals("1"));
				}
				String busy = parser.getAttributeValue("busy");
				if (busy != null) {
					user.setBusy(busy.equals("1"));
				}

				String undisturbed = parser.getAttributeValue("undisturbed");
				if (undisturbed != null) {
					user.setUndisturbed(undisturbed.equals("1"));
				}
				String status = parser.getAttributeValue("status");
				if (status != null) {
					// A non-numeric status is logged and skipped, leaving the status as
					// constructed, and parsing continues with the next user.
					try {
						int tmpStatus = Integer.parseInt(status);
						user.setStatus(tmpStatus);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				String viplevel0 = parser.getAttributeValue("viplevel");
				if (viplevel0 != null) {
					user.setVipLevel(viplevel0);
				}

				user.getSaddleInfo().setSaddle(parser.getAttributeValue("saddle"));
				user.getSaddleInfo().setSaddleLevel(parser.getAttributeValue("sdlev"));

				userList.add(user);
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("more")) { // 剩余是否还有未加载的用户
				String moreStr = readSingleLabel();
				// more becomes true only for the exact text "true"; otherwise the reported flag
				// stays false.
				if (moreStr.equals("true")) {
					more = true;
				}
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		listener.onUserList(userList, more);
	}

	/**
	 * Reads the same per-user fields as readUserListPlain, plus desk and a formatted distance, and
	 * reports them through onNearbyUserList instead.
	 */
	private void readUserListWithMore() throws IOException {
		ArrayList<net.dalrira.AccountInfo> userList = new ArrayList<net.dalrira.AccountInfo>();
		boolean more = false;
		NumberFormat df = new DecimalFormat("0.0");
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {

				net.dalrira.AccountInfo user = new net.dalrira.AccountInfo();
				user.setJid(parser.getAttributeValue("jid"));
				user.setDesk(parser.getAttributeValue("desk"));
				user.setAvatar(parser.getAttributeValue("avatar"));
				user.setSex(parser.getAttributeValue("sex"));
				user.setNick(parser.getAttributeValue("nick"));
				user.age = parser.getAttributeValue("age");
				user.zodiac = parser.getAttributeValue("zodiac");
				user.shenLevel = parser.getAttributeValue("shenlev");
				user.fameLevel = parser.getAttributeValue("famlev");
				String vtauthed = parser.getAttributeValue("vauthed");
				user.setVauthed(vtauthed);
				String viplevel = parser.getAttributeValue("viplev");
				user.setVipLevel(viplevel);

				String distance = parser.getAttributeValue("distance");
				// Unlike the appointment parses, there is no "-1" case here: metres are shown in
				// kilometres with one decimal, so "2500" gives "2.5km", and a result of "0.0" is
				// shown as "0.1km".
				if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(distance)) {
					distance = df.format(Float.parseFloat(distance) / 1000.0);
					if (distance.equals("0.0")) {
						distance = "0.1";
					}
					user.setDistance(distance + "km");
				}

				String vip = parser.getAttributeValue("vip");
				if (vip != null) {
					user.setVip(vip.equals("1"));
				}
				String busy = parser.getAttributeValue("busy");
				if (busy != null) {
					user.setBusy(busy.equals("1"));
				}

				String undisturbed = parser.getAttributeValue("undisturbed");
				if (undisturbed != null) {
					user.setUndisturbed(undisturbed.equals("1"));
				}
				String status = parser.getAttributeValue("status");
				if (status != null) {
					try {
						int tmpStatus = Integer.parseInt(status);
						user.setStatus(tmpStatus);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				userList.add(user);
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("more")) { // 剩余是否还有未加载的用户
				String moreStr = readSingleLabel();
				if (moreStr.equals("true")) {
					more = true;
				}
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		// When no user elements appear, an empty list is reported, with more false unless a more
		// element said "true".
		listener.onNearbyUserList(userList, more);
	}
}
