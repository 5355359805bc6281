package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import net.dalrira.AreaTitle;
import net.dalrira.ArticleInfo;
import net.dalrira.ContactInfo;
import net.dalrira.ContactInfo3;
import net.dalrira.Coordinate;
import net.dalrira.FriendRequest;
import net.dalrira.Job;
import net.dalrira.KeyValueEntry;
import net.dalrira.LabelledStrings;
import net.dalrira.MedalItem;
import net.dalrira.OrganizationInfo;
import net.dalrira.PraiseItem;
import net.dalrira.ShopItem;
import net.dalrira.StatusCode;
import net.dalrira.SwornInfo;
import net.dalrira.UserAccount;
import net.dalrira.UserProfile;
import net.dalrira.VoiceIntro;
import net.dalrira.VoteInfo;

import org.xmlpull.v1.XmlPullParser;

/**
 * listener is static, so every instance reports to the same one.
 */
public class ResponseParser extends Thread {

	private XmlStreamParser parser;

	private String text = "";
	public String content = "";

	private String extra = "";
	private static ResponseListener listener = null;
	private final String serverName;

	/**
	 * Reads a vcard response into a profile and hands it to the listener
	 * once the enclosing iq element is reached.
	 */
	private void parseVCard(int cached) throws IOException {
		// Stays null until a vcard start tag is seen; that null is what the listener receives when
		// the response has no vcard.
		UserProfile v = null;

		// These collections live for the whole call and are not reset per vcard, so a second vcard
		// in the same response would append to the same lists that the first profile already
		// holds.
		ArrayList<ContactInfo3> contactList = new ArrayList<ContactInfo3>();
		ArrayList<String> titleList = new ArrayList<String>();
		ArrayList<ShopItem> giftList = new ArrayList<ShopItem>();
		ArrayList<KeyValueEntry> intrstList = new ArrayList<KeyValueEntry>();
		ArrayList<PraiseItem> praiseList = new ArrayList<PraiseItem>();
		ArrayList<PraiseItem> customPraiseList = new ArrayList<PraiseItem>();
		ArrayList<AreaTitle> areaTitleList = new ArrayList<AreaTitle>();
		ArticleInfo articleInfo = new ArticleInfo();

		VoiceIntro user_voiceinfo = new VoiceIntro();
		// The pattern gives exactly one decimal digit, which the distance branch relies on for its
		// "0.0" check.
		DecimalFormat df = new DecimalFormat("0.0");

		ArrayList<MedalItem> medalItems = new ArrayList<MedalItem>();
		ArrayList<String> apprenticesItems = new ArrayList<String>();

		while (true) {
			parser.nextToken();
			String name = parser.getName();
			// Text, whitespace and other unnamed tokens are skipped; only named tags are examined.
			if (name == null) {
				continue;
			}

			if ((parser.getEventType() == XmlPullParser.START_TAG) && name.equals("vcard")) {
				v = new UserProfile();
				while (true) {
					parser.nextToken();
					name = parser.getName();

					if (name == null) {
						continue;
					}

					if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("jid")) {
						v.setJid(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("preferential")) {
						// Missing or non-numeric bodies fall back to 0 here and in the other
						// parseIntOrDefault calls with 0.
						v.preferential = NumberParser.parseIntOrDefault(this.readBodyText(), 0);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("inviteUrl")) {
						v.inviteUrl = this.readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("saddle")) {
						Coordinate coordinate = new Coordinate();
						coordinate.setName(parser.getAttribute("name"));
						coordinate.setLevel(parser.getAttribute("level"));
						v.setSaddle(coordinate);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("chatsences")) {
						v.chatScenes = NumberParser.parseIntOrDefault(this.readBodyText(), 0);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("kge")) {
						v.kgeFlowers = parser.getAttribute("flowers");
						v.kgePraise = parser.getAttribute("praise");
						v.kgeCount = parser.getAttribute("count");
						v.kgeLastLen = parser.getAttribute("lastlen");
						v.kgeBubble = parser.getAttribute("bubble");
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("show")) {
						v.showHost = parser.getAttribute("host");
						v.showPort = parser.getAttribute("port");
						v.showRoomId = parser.getAttribute("roomid");
						v.showLevel = parser.getAttribute("lev");
						v.showScore = parser.getAttribute("score");
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("regtype")) {
						v.regType = readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("vauthdesc")) {
						v.vauthDesc = readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("weibodesc")) {
						v.weiboDesc = readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("activity")) {
						v.setActivityName(parser.getAttribute("name"));
						v.setActivityUrl(parser.getAttribute("url"));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("background")) {
						v.setBackground(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("covergodness")) {
						v.setCoverGoddess(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("meililevel")) {
						v.setCharmLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("nvshenlevel")) {
						v.setGoddessLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("areameililevel")) {
						v.setAreaCharmLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("areanvshenlevel")) {
						v.setAreaGoddessLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("nick")) {
						v.setNick(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("province")) {
						v.setProvince(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("city")) {
						v.setCity(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("phone")) {
						v.setPhone(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("lastlogin")) {
						String lastLogin = this.readBodyText();
						// A blank value is ignored. A non-numeric value is logged and dropped, so
						// lastLogin keeps its previous value.
						if (!StringUtils.isBlank(lastLogin)) {
							try {
								long lastLoginTime = Long.parseLong(lastLogin);

								v.setLastLogin(lastLoginTime);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("email")) {
						v.setEmail(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("sex")) {
						v.setSex(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("birthday")) {
						v.setBirthday(this.readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("height")) {
						v.setHeight(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("weight")) {
						v.setWeight(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("marriystatus")) {
						v.setMarriageStatus(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("brother")) {
						v.setBrother(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("masterhonor")) {
						// Attributes are taken first, while the parser still sits on the start
						// tag; the body read that follows moves it past the tag.
						v.setMasterHonorId(parser.getAttribute("id"));
						String isShow = parser.getAttribute("plaza");

						// Only an exact "1" marks the honour as shown; any other value leaves the
						// flag as it was and never resets it to false.
						if (!TextUtils.isEmpty(isShow)) {
							if (isShow.equals("1")) {
								v.setMasterHonorShown(true);
							}
						}

						v.setMasterHonor(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("masternum")) {
						// Written to the global App.counterCo rather than to the profile, so it
						// changes state outside this response.
						App.counterCo = NumberParser.parseIntOrDefault(
								this.readBodyText(), 0);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("vip")) {
						String bodyText = this.readBodyText();
						// Only an exact "0" clears vip; an empty or any other body turns it on.
						if (bodyText.equals("0")) {
							v.setVip(false);
						} else {
							v.setVip(true);
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("online")) {
						String bodyText = this.readBodyText();
						// Only an exact "false" marks the user offline; any other text counts as
						// online.
						if (bodyText != null) {
							if (bodyText.equals("false")) {
								v.setOnline(false);
							} else {
								v.setOnline(true);
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("sig")) {
						v.setSignature(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("distance")) {
						// The server sends metres; this turns them into kilometres with one
						// decimal. For example, "1234" becomes 1.234, which shows as "1.2km". "40"
						// becomes 0.04, which formats to "0.0" and is raised to "0.1km", so a
						// known distance never shows as zero. "-1" is kept as "-1m". A blank body
						// leaves the distance unset.
						String bodyText = this.readBodyText();
						if (!StringUtils.isBlank(bodyText)) {
							if (bodyText.equals("-1")) {
								v.setDistance("-1m");
							} else {
								bodyText = df.format(Float.parseFloat(bodyText) / 1000.0);
								if (bodyText.equals("0.0")) {
									bodyText = "0.1";
								}
								v.setDistance(bodyText + "km");
							}

						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("relation")) {
						String bodyText = this.readBodyText();
						// Only "true" sets the relation, to "to"; any other body leaves it
						// unchanged.
						if (bodyText.equals("true")) {
							v.setRelation("to");
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("photos")) {
						v.setPhotoCount(NumberParser.parseIntOrDefault(parser.getAttribute("count"), 0));
						// Each nested block reads until it meets a tag with its own container
						// name, normally its end tag. Child start tags are collected, and every
						// other token is skipped.
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("photo")) {

								ContactInfo3 photo = new ContactInfo3();
								photo.setSmallPic(parser.getAttribute("small_pic"));
								photo.setIndex(parser.getAttribute("index"));
								photo.setLargePic(parser.getAttribute("large_pic"));
								contactList.add(photo);
								continue;
							}

							if (m.equals("photos")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("avatar")) {
						String picIndex = parser.getAttribute("picindex");
						String avatar1 = parser.getAttribute("large_avatar");
						String avatar2 = parser.getAttribute("small_avatar");
						// Only when cached is 0 do the avatar fields also overwrite
						// App.currentUser; other values touch only this profile.
						if (cached == 0) {
							App.currentUser.setPicIndex(picIndex);
							App.currentUser.setLargeAvatar(avatar1);
							App.currentUser.setSmallAvatar(avatar2);
						}
						v.setPicIndex(picIndex);
						v.setLargeAvatar(avatar1);
						v.setSmallAvatar(avatar2);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("praises")) {
						// The count comes from the container; each praise child adds an id and
						// count pair to praiseList.
						v.setPraiseCount(parser.getAttribute("count"));
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("praise")) {
								PraiseItem praise = new PraiseItem();
								praise.setId(parser.getAttribute("id"));
								praise.setCount(parser.getAttribute("count"));
								praiseList.add(praise);
								continue;
							}

							if (m.equals("praises")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("popularity")) {
						v.setPopularity(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("honor")) {
						titleList.add(parser.getAttribute("name"));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("praise")) {
						// A lone praise element outside praises overwrites both the count and the
						// id on the profile itself.
						v.setPraiseCount(parser.getAttribute("count"));
						v.setPraiseId(parser.getAttribute("id"));

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("appointmentcount")) {
						v.setAppointmentCount(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("status")) {
						String body = readBodyText();

						// An empty or missing body keeps the previous status.
						if (body != null && !body.equals("")) {
							v.setStatus(Integer.parseInt(body));
						}

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("favorite")) {
						String notename = parser.getAttribute("notename");
						String special = parser.getAttribute("special");

						// special is always overwritten, even with null, whereas notename replaces
						// the stored note only when it is non-empty.
						v.setSpecial(special);

						if (!TextUtils.isEmpty(notename)) {
							v.setNoteName(notename);
						}
						String body = this.readBodyText();

						// This only ever sets favorite to true; a non-"true" body leaves the
						// earlier value in place.
						if (body != null && body.equals("true")) {
							v.setFavorite(true);
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("gifts")) {
						// The gift count is stored as text; the gifts themselves are built from
						// the url2 attribute, not url.
						String giftCount = parser.getAttribute("count");
						v.setGiftCount(giftCount);
						while (true) {
							parser.nextToken();
							String m = parser.getName();
							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("gift")) {
								ShopItem gift = new ShopItem();
								String giftName = parser.getAttribute("name");
								String giftId = parser.getAttribute("id");
								String type = parser.getAttribute("type");
								String picUrl = parser.getAttribute("url2");
								String count = parser.getAttribute("count");
								gift.setName(giftName);
								gift.setId(giftId);
								gift.setType(type);
								gift.setPicUrl(picUrl);
								gift.setCount(count);
								giftList.add(gift);
								continue;
							}

							if (m.equals("gifts")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("interests")) {
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								KeyValueEntry entry = new KeyValueEntry();
								entry.setId(parser.getAttribute("id"));
								entry.setName(parser.getAttribute("name"));
								intrstList.add(entry);
								continue;
							}

							if (m.equals("interests")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("collectingnum")) {
						v.setCollectingNum(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("status")) {
						String body = readBodyText();
						int status = 0;
						if (body != null && body.matches("\\d*")) {
							status = Integer.parseInt(body);
						}

						v.setStatus(status);
					}

					else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("voiceintro")) {
						// The newurl attribute wins; url is used only when newurl is missing or
						// empty.
						String url = parser.getAttribute("newurl");
						if (TextUtils.isEmpty(url)) {
							url = parser.getAttribute("url");
						}
						String scoreStr = parser.getAttribute("score");
						String len = parser.getAttribute("len");

						int score = 0;
						int freq = 0;
						int vol = 0;
						int timbre = 0;
						int tone = 0;

						// Each numeric attribute is accepted only if it is non-empty and all
						// digits. Otherwise it stays 0, so "12a" or "-3" yields 0.
						if (scoreStr != null && scoreStr.length() > 0
								&& scoreStr.matches("\\d*")) {
							score = Integer.parseInt(scoreStr);
						}

						String freqStr = parser.getAttribute("freq");
						if (freqStr != null && freqStr.length() > 0
								&& freqStr.matches("\\d*")) {
							freq = Integer.parseInt(freqStr);
						}

						String volStr = parser.getAttribute("vol");
						if (volStr != null && volStr.length() > 0
								&& volStr.matches("\\d*")) {
							vol = Integer.parseInt(volStr);
						}

						String timbreStr = parser.getAttribute("timbre");
						if (timbreStr != null && timbreStr.length() > 0
								&& timbreStr.matches("\\d*")) {
							timbre = Integer.parseInt(timbreStr);
						}

						String toneStr = parser.getAttribute("tone");
						if (toneStr != null && toneStr.length() > 0
								&& toneStr.matches("\\d*")) {
							tone = Integer.parseInt(toneStr);
						}

						// The single VoiceIntro is overwritten field by field, so a later
						// voiceintro element replaces an earlier one.
						user_voiceinfo.setUrl(url);
						user_voiceinfo.setScore(score);
						user_voiceinfo.setFreq(freq);
						user_voiceinfo.setVolume(vol);
						user_voiceinfo.setTimbre(timbre);
						user_voiceinfo.setTone(tone);
						user_voiceinfo.setLength(NumberParser.parseIntOrDefault(len, 0));

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("inblacklist")) {
						v.setInBlacklist(this.readBodyText().equals("true") ? true : false);
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("position")) {
						v.setPosition(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("profession")) {
						Job job = new Job();
						String id = parser.getAttribute("id");
						String jobname = parser.getAttribute("name");
						job.setId(id);
						job.setName(jobname);
						v.setProfession(job);
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("visits")) {
						v.setVisits(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("exp")) {
						LabelledStrings exp = new LabelledStrings();
						String startLevelExp = parser.getAttribute("cur");
						String nextLevelExp = parser.getAttribute("next");
						String level = parser.getAttribute("level");
						exp.setCurrent(startLevelExp);
						exp.setNext(nextLevelExp);
						exp.setLevel(level);
						v.setExperience(exp);
						// Same rule as for the avatar: the shared current user's experience is
						// replaced only when cached is 0.
						if (cached == 0) {
							App.currentUser.setExperience(exp);
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("glamour")) {
						v.setGlamour(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("vauthed")) {
						// A missing or unparsable index gives -1, not 0, so "no index" can be told
						// apart from index 0.
						int auth_index = NumberParser.parseIntOrDefault(
								parser.getAttribute("index"), -1);
						v.setVauthIndex(auth_index);
						String bodyText = this.readBodyText();
						// The vauthed flag is set only for a non-empty all-digit body; otherwise
						// the previous value is kept.
						if (bodyText != null && bodyText.length() > 0
								&& bodyText.matches("\\d*")) {
							v.setVauthed(Integer.parseInt(bodyText));
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("viplevel")) {
						String bodyText = this.readBodyText();
						// A blank or non-digit body leaves vipLevel unchanged.
						if (!StringUtils.isBlank(bodyText)
								&& bodyText.matches("\\d*")) {
							v.setVipLevel(Integer.parseInt(bodyText));
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("points")) {
						v.setPoints(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("gold")) {
						v.setGold(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("jindou")) {
						v.setJindou(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("custompraise")) {
						String customCount = parser.getAttribute("count");
						v.setCustomPraiseCount(customCount);
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								PraiseItem praise = new PraiseItem();
								praise.setHallOfFame(parser.getAttribute("halloffame"));
								praise.setDateline(NumberParser.parseLongOrDefault(
										parser.getAttribute("dateline"), 0));
								// The item's attributes are read before its body, because reading
								// the content moves the parser off the start tag.
								praise.setContent(this.readBodyText());
								customPraiseList.add(praise);
								continue;
							}

							if (m.equals("custompraise")) {
								break;
							}
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("homepage")) {
						v.setHomepagePic(parser.getAttribute("pic"));
						v.setHomepageAppear(NumberParser.parseIntOrDefault(parser.getAttribute("appear"), 0));
						String effectType = this.readBodyText();
						// The effect type is mapped only when a body was read.
						if (effectType != null) {
							v.setHomepageEffect(UiHelper.toHomepageEffectType(effectType));
						}

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("chattools")) {
						v.setChatTools(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("custitles")) {
						String taFileId = parser.getAttribute("fileid");
						String taName = parser.getAttribute("name");
						String taUrl = parser.getAttribute("url");
						String taNumber = parser.getAttribute("number");
						if (!TextUtils.isEmpty(taName)
								&& !TextUtils.isEmpty(taUrl)) {
							ContactInfo ci = new ContactInfo();
							ci.setFileId(taFileId);
							ci.setName(taName);
							ci.setUrl(taUrl);
							ci.setNumber(taNumber);
						}
					} else if (name.equals("vcard")) {

						v.setPhotos(contactList);
						v.setHonors(titleList);
						v.setGifts(giftList);
						v.setInterests(intrstList);
						v.setVoiceIntro(user_voiceinfo);
						v.setPraises(praiseList);

						v.setCustomPraises(customPraiseList);
						v.setMedals(medalItems);
						v.setApprenticeAvatars(apprenticesItems);
						v.setAreaTitles(areaTitleList);
						v.setArticleInfo(articleInfo);
						break;
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("titles")) {
						// The map is built fresh for each titles element and replaces the
						// profile's map as a whole.
						HashMap<String, Boolean> titleMaps = new HashMap<String, Boolean>();
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								String key = parser.getAttribute("id");
								// Only plaza "1" gives true; any other value or a missing
								// attribute gives false. A repeated id keeps the last item.
								boolean value = "1".equals(parser
										.getAttribute("plaza")) ? true : false;
								titleMaps.put(key, value);
								continue;
							}

							if (m.equals("titles")) {
								break;
							}
						}

						v.setTitles(titleMaps);

					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("newtitles")) {
						HashMap<String, ContactInfo> titleMaps = new HashMap<String, ContactInfo>();

						String taFileId, taName, taUrl, taNumber;
						ContactInfo title;
						while (true) {
							parser.nextToken();
							String m = parser.getName();
							taFileId = parser.getAttribute("fileid");
							taName = parser.getAttribute("name");
							taUrl = parser.getAttribute("url");
							taNumber = parser.getAttribute("number");
							if (m == null) {
								continue;
							}
							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								taFileId = parser.getAttribute("fileid");
								taName = parser.getAttribute("name");
								taUrl = parser.getAttribute("url");
								taNumber = parser.getAttribute("number");
								title = new ContactInfo();
								title.setFileId(taFileId);
								title.setName(taName);
								title.setUrl(taUrl);
								title.setNumber(taNumber);
								String key = parser.getAttribute("id");
								String isShow = parser.getAttribute("plaza");
								title.setPlaza(isShow);
								// Titles are keyed by id, so a duplicate id replaces the earlier
								// entry.
								titleMaps.put(key, title);

								continue;
							}

							if (m.equals("newtitles")) {
								break;
							}
						}

						v.setNewTitles(titleMaps);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("undisturbedstatus")) {
						v.setUndisturbedStatus(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("isfriend")) {
						v.setIsFriend(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("apprentice")) {
						StatusCode sc = new StatusCode(
								NumberParser.parseIntOrDefault(readBodyText(), 0));
						v.setApprentice(sc);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("master")) {
						// The master details go into articleInfo, which reaches the profile only
						// when the vcard closes.
						articleInfo.setMasterSex(parser.getAttribute("sex"));
						articleInfo.setMasterJid(parser.getAttribute("jid"));
						articleInfo.setMasterNick(parser.getAttribute("nick"));
						articleInfo.setMasterAvatar(parser.getAttribute("avatar"));
						articleInfo.setMasterOrganizationName(parser.getAttribute("organizationname"));
						// A missing vauthed gives -1, matching the profile's own vauthed index
						// rule.
						int auth_index = NumberParser.parseIntOrDefault(
								parser.getAttribute("vauthed"), -1);
						articleInfo.setMasterVauthed(auth_index);
						String viplevel = parser.getAttribute("viplevel");
						// The master's VIP level is set only for a non-blank all-digit value.
						if (!StringUtils.isBlank(viplevel)
								&& viplevel.matches("\\d*")) {
							articleInfo.setMasterVipLevel(Integer.parseInt(viplevel));
						}
						articleInfo.setMasterHallOfFame(parser.getAttribute("halloffame"));
						articleInfo.setMasterStarLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("starlevel"), 0));
						articleInfo.setMasterBirthday(parser.getAttribute("birthday"));

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("starlevel"))) {
						v.setStarLevel(NumberParser.parseIntOrDefault(readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("halloffame"))) {
						v.setHallOfFame(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("famouslevel"))) {
						// The default here is -1 rather than 0, so an absent level is distinct
						// from level 0.
						v.setFamousLevel(NumberParser.parseIntOrDefault(readBodyText(), -1));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("honors"))) {
						String att = parser.getAttribute("count");
						// The count is parsed only when present. The item loop below runs either
						// way, filling medalItems.
						if (!StringUtils.isEmpty(att)) {
							v.setHonorCount(Integer.parseInt(att));
						}

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								String fileid = parser.getAttribute("fileid");
								String light = parser.getAttribute("light");

								MedalItem item = new MedalItem(light, fileid);
								medalItems.add(item);

								continue;
							}

							if (m.equals("honors")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("apprentices"))) {
						String att = parser.getAttribute("count");
						// As with honors, the count is optional. Each item contributes just its
						// avatar string.
						if (!StringUtils.isEmpty(att)) {
							v.setApprenticeCount(Integer.parseInt(att));
						}

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								apprenticesItems.add(parser
										.getAttribute("avatar"));
								continue;
							}

							if (m.equals("apprentices")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("organization"))) {
						String id = parser.getAttribute("id");
						String logo = parser.getAttribute("logo");
						String orgName = parser.getAttribute("name");
						String title = parser.getAttribute("title");
						String level = parser.getAttribute("level");
						String orgTitle = parser.getAttribute("orgtitle");
						OrganizationInfo org = new OrganizationInfo(id, logo,
								orgName, title, orgTitle);
						org.setLevel(level);
						org.setLevelNum(NumberParser.parseIntOrDefault(
								parser.getAttribute("levelnum"), 0));
						v.setOrganization(org);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("weibo"))) {
						// The binded attribute becomes the weibo binding status.
						int status = Integer.valueOf(parser.getAttribute("binded"));
						String nickName = parser.getAttribute("nick");
						String uid = parser.getAttribute("uid");

						v.setWeiboBound(status);
						v.setWeiboUid(uid);
						v.setWeiboNick(nickName);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("emailbind"))) {
						// binded is parsed before the body is read, while the parser is still on
						// the start tag.
						int status = Integer.valueOf(parser.getAttribute("binded"));

						v.setBoundEmail(readBodyText());
						v.setEmailBound(status);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("event"))) {
						VoteInfo vote = new VoteInfo();
						String fileid = parser.getAttribute("fileid");
						String url = parser.getAttribute("url");
						String number = parser.getAttribute("number");
						String tile = parser.getAttribute("title");
						String desc = parser.getAttribute("desc");
						String type = parser.getAttribute("type");
						vote.setFileId(fileid);
						vote.setUrl(url);
						vote.setNumber(number);
						vote.setTitle(tile);
						vote.setDesc(desc);
						vote.setType(type);

						v.setEvent(vote);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("stressgift"))) {
						ShopItem item = new ShopItem();
						String id = parser.getAttribute("id");
						String giftName = parser.getAttribute("name");
						String fileid1 = parser.getAttribute("fileid");
						String fileid2 = parser.getAttribute("fileid2");
						String appear = parser.getAttribute("appear");
						String jid = parser.getAttribute("senderjid");
						String nick = parser.getAttribute("sendernick");
						String avatar = parser.getAttribute("senderavatar");

						item.setId(id);
						item.setName(giftName);
						item.setPicUrl(fileid1);
						item.setFileId2(fileid2);
						item.setAppear(appear);
						item.setSenderJid(jid);
						item.setSenderNick(nick);
						item.setSenderAvatar(avatar);

						v.setStressGift(item);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("areatitles"))) {
						while (true) {
							parser.nextToken();
							String m = parser.getName();
							// Only item start tags add the new AreaTitle; it is discarded for
							// every other token.
							AreaTitle areaItem = new AreaTitle();
							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								areaItem.setId(Integer.valueOf(parser
										.getAttribute("id")));
								areaItem.setArea(parser.getAttribute("area"));
								areaItem.setPlaza(Integer.valueOf(parser
										.getAttribute("plaza")));
								areaTitleList.add(areaItem);
								continue;
							}

							if (m.equals("areatitles")) {
								break;
							}
						}
					}

					else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("qinmiuser")) {
						UserAccount account = new UserAccount();

						account.setNick(parser.getAttribute("nick"));
						account.setAvatar(parser.getAttribute("avatar"));
						account.setSex(parser.getAttribute("sex"));
						account.setHotDegree(parser.getAttribute("hotdegree"));
						account.setVipLevel(parser.getAttribute("viplevel"));
						account.setFamousLevel(parser.getAttribute("famouslevel"));
						account.setVauthed(parser.getAttribute("vauthed"));
						account.setGoddessLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("nvshenlevel"), 0));
						account.setAreaGoddessLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("areanvshenlevel"), 0));
						account.setCharmLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("meililevel"), 0));
						account.setAreaCharmLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("areameililevel"), 0));
						v.setIntimateUser(account);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("hotdegree"))) {
						v.setHotDegree(parser.getAttribute("value"));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("jiebai"))) {
						// The jiebai attributes are captured up front because the fellow loop
						// moves the parser away from this start tag. The sworn fields are set only
						// after all fellows are collected.
						SwornInfo sworn = new SwornInfo();
						String id = parser.getAttribute("id");
						String jiebaiNick = parser.getAttribute("name");
						String status = parser.getAttribute("status");
						String callName = parser.getAttribute("callname");
						String isjoin = parser.getAttribute("ismejoin");

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}
							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("fellow")) {
								FriendRequest fellow = new FriendRequest();
								String avatar = parser.getAttribute("avatar");
								String join = parser.getAttribute("isjoin");

								fellow.setAvatar(avatar);
								// A missing or unparsable isjoin counts as 0.
								fellow.setJoined(NumberParser.parseIntOrDefault(join, 0));

								sworn.getFellows().add(fellow);
								continue;
							}

							if (m.equals("jiebai")) {
								break;
							}
						}

						sworn.setId(id);
						sworn.setName(jiebaiNick);
						sworn.setStatus(status);
						sworn.setCallName(callName);
						sworn.setMeJoined(NumberParser.parseIntOrDefault(isjoin, 0));
						articleInfo.setSworn(sworn);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("hat"))) {

						String fileid = parser.getAttribute("fileid");
						v.setHat(fileid);

					}

					else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("protector"))) {

						ArrayList<UserProfile> breastList = new ArrayList<UserProfile>();

						String mine = parser.getAttribute("mine");
						String other = parser.getAttribute("other");
						int protectlev = NumberParser.parseIntOrDefault(
								parser.getAttribute("protectlev"), 0);

						articleInfo.setProtectLevel(protectlev);

						articleInfo.setStoneId(parser.getAttribute("stoneid"));
						articleInfo.setStoneState(NumberParser.parseIntOrDefault(parser.getAttribute("stonestate"), 0));

						String isProtectTo = parser.getAttribute("protectto");
						// Each protector flag is true only for an exact "true"; absent or other
						// values give false.
						if ("true".equals(mine)) {
							articleInfo.setProtectMine(true);
						} else {
							articleInfo.setProtectMine(false);
						}

						if ("true".equals(other)) {
							articleInfo.setProtectOther(true);
						} else {
							articleInfo.setProtectOther(false);
						}
						
						if ("true".equals(isProtectTo)) {
							articleInfo.setProtectTo(true);
						} else {
							articleInfo.setProtectTo(false);
						}

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("user")) {
								// Each protector gets its own profile and ArticleInfo, which carry
								// only the jid, the avatar, the protection days and the level.
								UserProfile breast = new UserProfile();
								ArticleInfo article = new ArticleInfo();
								breast.setJid(parser.getAttribute("jid"));
								breast.setAvatar(parser.getAttribute("avatar"));
								int days = NumberParser.parseIntOrDefault(
										parser.getAttribute("days"), 0);
								article.setProtectDays(days);

								int level = NumberParser.parseIntOrDefault(
										parser.getAttribute("level"), 0);
								article.setUserLevel(level);
								breast.setArticleInfo(article);
								breastList.add(breast);
								continue;
							}

							if (m.equals("protector")) {
								break;
							}
						}

						// The protector list replaces any earlier one on articleInfo.
						articleInfo.setProtectors(breastList);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("marry")) {
						String id = parser.getAttribute("id");
						int status = NumberParser.parseIntOrDefault(
								parser.getAttribute("status"), 0);
						int level = NumberParser.parseIntOrDefault(
								parser.getAttribute("level"), 0);
						String lover = parser.getAttribute("lover");
						String avatar = parser.getAttribute("avatar");
						String applicant = parser.getAttribute("applicant");
						String desc = parser.getAttribute("desc");
						String color = parser.getAttribute("color");

						// The marriage fields are written to the shared articleInfo. The status
						// and level default to 0 when they are missing.
						articleInfo.setMarryDesc(desc);
						articleInfo.setMarryColor(color);
						articleInfo.setMarryLevel(level);
						articleInfo.setMarryStatus(status);
						articleInfo.setLover(lover);
						articleInfo.setLoverAvatar(avatar);
						articleInfo.setMarryId(id);
						articleInfo.setApplicant(applicant);

					} else if (parser.getEventType() == XmlPullParser.START_TAG && name.equals("blackme")) {
						boolean parseBoolean = BoolStringUtils.isTrue(this.readBodyText());
						v.setBlackMe(parseBoolean);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("jf")) {
						v.setJf(BoolStringUtils.isOne(this.readBodyText()));
					}
				}
			}
			// Reaching any tag named iq, start or end, ends the method and reports once; v is
			// still null if no vcard start tag came before it.
			if (name.equals("iq")) {
				listener.onVCardReceived(cached, v);
				break;
			}

		}
	}
}
