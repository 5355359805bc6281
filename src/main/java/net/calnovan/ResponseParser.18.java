package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.KeyValueItem;
import com.elvavan.cnmeach.newpack.model.MagicItem;
import com.elvavan.cnmeach.newpack.model.StringTriple;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.ChatFace;
import net.dalrira.ChatUser;
import net.dalrira.ContactEntry;
import net.dalrira.ContactInfo3;
import net.dalrira.FlowerBall;
import net.dalrira.ItemInfo;
import net.dalrira.Message2;
import net.dalrira.ProfileDetail;
import net.dalrira.SaddleUpgrade;
import net.dalrira.ShopItem;
import net.dalrira.SkillInfo;
import net.dalrira.SlotEntry;
import net.dalrira.UserInfo2;

/**
 * Reads stanzas from an XmlReader and hands the results to the static listener. Every loop
 * advances with nextToken and treats event type 2 as a start tag. A named non-start token, such as
 * the parent's end tag, is where a block's collected values are published.
 */
public class ResponseParser extends Thread {
	/**
	 * Shared by every instance. The parse methods call it without a null check, so it must be set
	 * before any of them runs.
	 */
	private static NetCallback listener = null;

	private XmlReader parser;
	private static final String BODY_KEY_01 = "body";
    private static final String BODY_KEY_02 = "body2";
	private static final String BODY_KEY_03 = "body3";

    private static final String BODY_KEY_04 = "body4";

    private static final String FILE_ID = "fileid";
	private static final String FILE_ID2 = "fileid2";
	private static final String EVENT_ID = "eventid";
	private static final String AWARD_ID = "awardid";
	
	private static final String PRODUCT_ITEM = "item";
	private static final String FLOWER_FRESH_COUNT = "freecount";
	private static final String FLOWER_COUNT = "flowers";
	private static final String PRODUCT_HINIT = "gold";
	private static final String PRODUCT_JINDOU = "jindou";
	
	private static final String TIME_KEY = "time";
	private static final String AVATAR_KEY = "avatar";
	private String avatarUrl2 = "";
	private String downFrom = "";
	private static final String TEXT = "text";
	private String text = "";
	private static final String RECORD_LEN = "length";
	public String content = "";
	private final String label;
	
	private void parseEventQuery() throws IOException{
		String fileId = "";
		String fileId2 = "";
		String eventId = "";
		String awardId = "";
		// Each value stays "" if its child tag is absent. The four values reach App only together,
		// when the next token named query (of any event type) ends the loop.
		while (true) {
			parser.nextToken();
			String tag = parser.getName();
			if (tag != null) {
				// event type 2 is a start tag
				if ((parser.getEventType() == 2)
						&& (tag.equals(FILE_ID))) {
					fileId = readBodyText();
				}  else if ((parser.getEventType() == 2)
						&& (tag.equals(FILE_ID2))) {
					fileId2 = readBodyText();
				}  else if ((parser.getEventType() == 2)
						&& (tag.equals(EVENT_ID))) {
					eventId = readBodyText();
				}  else if ((parser.getEventType() == 2)
						&& (tag.equals(AWARD_ID))) {
					awardId = readBodyText();
				}  else if (tag.equals("query")) {
					// All four App fields are overwritten, including those whose tags were
					// missing.
					App.eventFileId = fileId;
					App.eventFileId2 = fileId2;
					App.eventId = eventId;
					App.eventAwardId = awardId;
					break;
				}
			}
		}
	}
	
	private void parseItemList2() throws IOException {
		ArrayList<ItemInfo> infos = new ArrayList<ItemInfo>();

		do {
			// A fresh item is made for every token, but only item start tags add it to the list.
			ItemInfo info = new ItemInfo();
			parser.nextToken();
			String tag = parser.getName();
			if (tag != null) {
				if ((parser.getEventType() == 2)
						&& (tag.equals(PRODUCT_ITEM))) {
					// The attributes map as they stand: flowers to url, freecount to icon, gold to
					// title and jindou to subtitle.
					info.setUrl(parser.getAttribute(FLOWER_COUNT));
					info.setIcon(parser.getAttribute(FLOWER_FRESH_COUNT));
					info.setTitle(parser.getAttribute(PRODUCT_HINIT));
					info.setSubtitle(parser.getAttribute(PRODUCT_JINDOU));
					infos.add(info);
				} else if (tag.equals("query")) {
					break;
				}
			}
		} while(true);

		// Delivered once, after the query token. The list is empty if no item tags came.
		listener.onItemList(infos);
	}
	
    private void parsePresence() throws IOException {
    	// Both attributes are read before advancing, while the reader still sits on the presence
    	// start tag.
    	String from = parser.getAttribute("from");
    	String type = parser.getAttribute("type");

    	ChatUser chatUser = new ChatUser();
    	chatUser.setHost(from);

    	String name = null;

    	// Every child is fully consumed by readBodyText or skipToEndTag. The next token is
    	// therefore either a sibling start tag or the close of the presence, which ends the loop.
    	while (parser.nextToken() == 2) {
    		name = parser.getName();

    		// For unavailable, every child is skipped without reading it.
    		if ((type != null) && (type.equals("unavailable"))) {
    			if (parser.getAttribute("seconds") != null) {
    				parser.getAttribute("seconds");
    			}
    			skipToEndTag();
    		} else
			
			if (name.equals("status")) {
    			// Status and show are read only to move past them; their text is discarded.
    			readBodyText();
    		} else if (name.equals("show")) {
    			readBodyText();
    		} else if (name.equals("nick")) {
    			String text = readBodyText();
    			chatUser.setSource(text);
    		} else if (name.equals("avatar")) {
    			String text = readBodyText();
    			chatUser.setGroup(text);
    		} else {
    			skipToEndTag();
    		}
    		
        }
    	
    	// Logged before dispatch, so it runs even for the ignored types.
    	logReceivedXml();

    	// No type means online, with the collected user. Unavailable means offline, with no user.
    	// Any other type gets no callback.
    	if (type == null) {
    		listener.onPresence(from, "online", chatUser);
    	} else if (type.equals("unsubscribed")) {
    		// ignored
    	} else if (type.equals("error")) {
    		// ignored
    	} else if (type.equals("subscribe")) {
    		// ignored
    	} else if (type.equals("unavailable")) {
    		listener.onPresence(from, "offline", null);
    	}
    }

    private void parseMessage() throws IOException {
    	 Message2 msg = new Message2();
    	 
    	 String from = parser.getAttribute("from");
    	 // Drops the part after the first slash, for example "a@b/c" becomes "a@b".
    	 if (from.indexOf('/') != -1)
    		 from = from.substring(0, from.indexOf('/'));
    	 
    	 String id = parser.getAttribute("id");
    	 
    	 msg.setFrom(from);
    	 msg.chatType = parser.getAttribute("chattype");
    	 msg.setMsgId(id);
    	 msg.setFromNick(parser.getAttribute("fromnick"));
		 msg.extraInfo = parser.getAttribute("BZAvatar");

    	 // A non-empty type2 attribute takes precedence over type.
    	 String type = parser.getAttribute("type2");
		 if (TextUtils.isEmpty(type)) {
			 type = parser.getAttribute("type");
		 }

		 msg.setDynamicId(NumberParser.parseIntOrDefault(parser.getAttribute("dynamicid"), -1));

    	 String recordLen = parser.getAttribute("reclen");

		String robotSessionId = parser.getAttribute("robotsessionid");
		String robotChatIndex = parser.getAttribute("robotchatindex");
		// The robot session and chat index are stored only when both are present, reusing the
		// voice and image url fields.
		if (!TextUtils.isEmpty(robotSessionId) && !TextUtils.isEmpty(robotChatIndex)) {
			msg.setVoiceUrl(robotSessionId);
			msg.setImageUrl(robotChatIndex);
		}
    	 
    	 // Receive time is the default. A numeric time tag or a delay stamp replaces it.
    	 msg.setDate(new Date());
    	 
    	 String url = "";
    	 String time = "";
    	 String subject = "";
    	 SlotEntry award = new SlotEntry();
    	 boolean plazaat = false;
    	 FlowerBall flowerball = null;
    	 String ballid = "";
    	 int seconds = 0;
    	 String avatar = "";
    	 String nick = "";
    	 String ballresponse = "";
    	 String ballmediaresponse = "";
    	 String ballresponselen = "";
    	 String ballmedia = "";
    	 String ballmedialen = "";
    	 String sig = "";
    	 String age = "";
    	 String sex = "";
    	 String bothVer = "0";
    	 int requestcount = 0;
    	 String waittergiftid = null;
    	 String magicface = null;
		 String body4 = "";
    	 String funnyprop = null;
    	 String hotdegree = "";
    	 String isFriend = "";
    	 String subscribed = "";
    	 int vauth = 0;
    	 int vip = 0;
    	 int type2 = -1;
    	 ChatFace face = null;
    	 int starlevel = 0;
		 ArrayList<ContactEntry> buttonList = new ArrayList<ContactEntry>();
		 String waitertype2 = "";
    	 
    	 msg.realType = type;
    	 
    	// A missing type also takes this general path, as does every type other than plaza and
    	// plazatip.
    	if (type == null || ((!type.equals("plaza")) && (!type.equals("plazatip")))) {
    		
    			while (true) {
           		 parser.nextToken();
           		 String tag = parser.getName();
           		 if (tag != null) {
           			 if (parser.getEventType() == 2) {
           				 if (tag.equals(BODY_KEY_01)) {
           					 msg.setBody(readBodyText());
           				 } else if (tag.equals("picurl")) {
           					 msg.setPicUrl(readBodyText());
           				 } else if (tag.equals("fromavatar")) {
           					 msg.setFromAvatar(readBodyText());
           				 } else if (tag.equals("number")) {
           					 msg.setFansNumber(readBodyText());
           				 } else if (tag.equals("notifierpos")) {
           					 msg.orgIdCard = NumberParser.parseIntOrDefault(readBodyText(), 0);
           				 } else if (tag.equals("chatbody")) {
           					 msg.chatBody = readBodyText();
           				 } else if (tag.equals("fromvcard")) {
           					 // These attributes set the message's own vip and vauth. The viplevel
           					 // and vauthed tags fill separate values used only for the favorited
           					 // user.
           					 msg.vip = NumberParser.parseIntOrDefault(parser.getAttribute("vip"), 0);
           					 msg.vauth = NumberParser.parseIntOrDefault(parser.getAttribute("vauth"), 0);
           				 } else if (tag.equals("id")) {
           					// Replaces the id attribute. The replaced id is the one used for the
           					// notice and the delivery event.
           					id = readBodyText();
           				 } else if (tag.equals("button")) {
           					 ContactEntry en = new ContactEntry();
           					 en.setHref(parser.getAttribute("href"));
           					 en.setText(readBodyText());
           					 buttonList.add(en);
           				 } else if (tag.equals(BODY_KEY_02)) {
           					 msg.setLinkBody(readBodyText());
           				 } else if (tag.equals(BODY_KEY_03)) {
           					 msg.setLinkBody2(readBodyText());
           				 } else if (tag.equals(BODY_KEY_04)) {
           					 body4 = readBodyText();
           				 } else if (tag.equals("fromnick")) {
           					 msg.setFromNick(readBodyText());
           				 } else if (tag.equals("fromavatar")) {
           					 String fileId = readBodyText();
           					 msg.setFileId(fileId);
           					 msg.setFromAvatar(fileId);
           				 } else if (tag.equals(TIME_KEY)) {
           					 time = readBodyText();
           					 if (!type.equals("favorited") && null != time
           							 && time.length() > 0) {
           						 // Seconds become milliseconds, for example "90" gives 90000.
           						 // Favorited messages keep the raw string for the user object
           						 // instead.
           						 if (time.matches("\\d*")) {
           							 msg.setTime(new Date(Long.parseLong(time) * 1000L));
           							 msg.setDate(new Date(Long.parseLong(time) * 1000L));
           						 }
           					 }
           				 } else if (tag.equals("subject")) {
           					 // The first subject wins, while subject2 always overwrites. A magic
           					 // face or game prop later replaces the subject again.
           					 if (TextUtils.isEmpty(msg.getSubject())) {
           						 msg.setSubject(readBodyText());
           					 }
           				 } else if  (tag.equals("subject2")) {
           					 msg.setSubject(readBodyText());
           				 } else if (tag.equals("orglogo")) {
           					 msg.setOrgLogo(readBodyText());
           				 } else if (tag.equals("url")) {
           					 // For freetalk, the url's length attribute replaces the reclen
           					 // attribute read earlier.
           					 if (type.equals("freetalk"))
           						 recordLen = parser.getAttribute("length");
           					 // The url doubles as the group name. The kinds below reuse it as the
           					 // file id.
           					 url = readBodyText();
           					 msg.groupName = url;
           				 } else if (tag.equals("rmb")) {
           					 msg.setPrice(readBodyText());
           				 } else if (tag.equals("gold")) {
           					 msg.setGold(readBodyText());
           				 } else if (tag.equals("delay")) {
           					 // Offline Message Handling
           					 String strTime = parser.getAttribute("stamp");
           					 readBodyText();
           					 // A non-blank stamp marks the message as offline, and the stamp
           					 // replaces both date and time.
           					 if (!StringUtils.isBlank(strTime)) {
           						 msg.setOfflineMessage(true);
           					 }
           					 if (strTime.length() > 0) {

           						 msg.setDate(parseDate(strTime));
           						 msg.setTime(parseDate(strTime));
           					 }

           				 } else if (tag.equals("thread")) {
           					 skipToEndTag();
           				 } else if (tag.equals("param")) {
           					 msg.setParam(readBodyText());
           				 }else if (tag.equals("r1_Code")) {
           					 String code = readBodyText();
           					 if (null != code && code.matches("\\d*")) {
           						 msg.setCode(Integer.parseInt(code));
           					 }
           				 } else if (tag.equals("p8_cardStatus")) {
           					 String cardStatus = readBodyText();
           					 if (null != cardStatus && cardStatus.matches("\\d*")) {
           						 msg.setCardStatus(Integer.parseInt(cardStatus));
           					 }
           				 } else if (tag.equals("frozenbreak")) {
           					 msg.setFrozenBreak(readBodyText());
           				 } else if (tag.equals("praisesnd")) {
           					 ProfileDetail profile = new ProfileDetail();
           					 profile.setHobby(parser.getAttribute("avatar"));
           					 profile.setMobile(parser.getAttribute("praiser"));
           					 profile.setMotto(parser.getAttribute("praisename"));
           					 profile.setCompany(parser.getAttribute("count"));
           					 profile.setJob(parser.getAttribute("gold"));
           					 profile.setSchool(parser.getAttribute("jid"));
           					 profile.setDegree(parser.getAttribute("awardingcount"));
           					 profile.setGrade(parser.getAttribute("awardinggold"));
           					 msg.setExtraP(profile);
           				 } else if (tag.equals("gift")) {
           					 ShopItem item = new ShopItem();
           					 item.setDiscountPrice(parser.getAttribute("nick"));
           					 item.setTitle(parser.getAttribute("id"));
           					 item.setOriginalPrice(parser.getAttribute("jid"));
           					 item.setIconUrl(parser.getAttribute("name"));
           					 item.setItemId(parser.getAttribute("url"));
           					 item.setPrice(parser.getAttribute("type"));
           					 item.setCurrencyType(parser.getAttribute("exchangecount"));
           					 item.setHint(parser.getAttribute("gold"));
           					 item.setRemark(parser.getAttribute("earnpoints"));
           					 item.setSubCategory(parser.getAttribute("glamour"));
           					 item.caption = parser.getAttribute("jindou");
           					 String tmp = parser.getAttribute("customize");
           					 item.setFree("1".equals(tmp));
           					 msg.setExtraG(item);
           				 } else if (tag.equals("awardtype")) {
           					 // An unparsable award type is logged and leaves the slot unchanged.
           					 String type1 = readBodyText();
           					 try {
           						 award.setSlot(Integer.parseInt(type1));
           					 } catch (NumberFormatException e) {
           						 e.printStackTrace();
           					 }
           				 } else if (tag.equals("awardid")) {
           					 award.setLabel(readBodyText());
           				 } else if (tag.equals("awardpropid")) {
           					 String propId = readBodyText();
           					 try {
           						 award.setCount(Integer.parseInt(propId));
           					 } catch (NumberFormatException e) {
           						 e.printStackTrace();
           					 }
           				 } else if (tag.equals("awardgold")) {
           					 award.setValue(readBodyText());
           				 } else if (tag.equals("title")) {
           					subject = readBodyText();
           				 } else if (tag.equals("jid")) {
           					 msg.setJid(readBodyText());
           				 } else if (tag.equals("plazaat")) {
           					 plazaat = true;
           				 } else if (tag.equals("type")) {
           					 // This child tag is distinct from the type attribute. It feeds the
           					 // waiter type and the second argument of onMessage.
           					 waitertype2 = readBodyText();
           				 } else if (tag.equals("ballid")) {
           					 ballid = readBodyText();
           				 } else if (tag.equals("seconds")) {
           					 String text = readBodyText();
           					 if (null != text && text.matches("\\d*")) {
           						 seconds = Integer.parseInt(text);
           					 }
           				 } else if (tag.equals(AVATAR_KEY)) {
           					 avatar = readBodyText();
           				 } else if (tag.equals("nick")) {
           					 nick = readBodyText();
           				 }
           				 else if (tag.equals("response")) {
           					 ballresponse = readBodyText();
           				 } else if (tag.equals("responsevoice")) {
           					 ballresponselen = parser
           							 .getAttribute("length");
           					 ballmediaresponse = readBodyText();
           				 } else if (tag.equals("voice")) {
           					 ballmedialen = parser.getAttribute("length");
           					 ballmedia = readBodyText();
           				 } else if (tag.equals("invitor")) {
           					 // The invitor overrides the sender's jid, nick and avatar, and the
           					 // avatar also becomes the file id.
           					 msg.setJid(parser.getAttribute("jid"));
           					 msg.setFromNick(parser.getAttribute("nick"));
           					 msg.setFromAvatar(parser.getAttribute("avatar"));
           					 msg.setFileId(parser.getAttribute("avatar"));
           					 msg.setIntimateId(parser.getAttribute("intimateid"));
           				 }
						 else if (tag.equals("reply")) {
           					 msg.setAnswer(parser.getAttribute("answer"));
           					 msg.setFromAvatar(parser.getAttribute("avatar"));
           					 msg.setFileId(parser.getAttribute("avatar"));
							 }
           				 else if (tag.equals("myball")){
           					 // Nested loop that consumes everything up to the next non-start token
           					 // named myball. Those tags therefore never reach the outer branches,
           					 // for example a ballid inside it does not set the outer ballid.
           					 flowerball = new FlowerBall();
           					 while(true)
           					 {
           						 parser.nextToken();
           						 String tag1 = parser.getName();
           						 if (tag1 == null) {
           							 continue;
           						 }
           						 if (parser.getEventType() == 2)
           						 {
           							 if (tag1.equals("ballid")) {
           								 flowerball.setBallId(readBodyText());
           							 } else if (tag1.equals(TEXT)) {
           								 flowerball.setText(readBodyText());
           							 } else if (tag1.equals("voice")) {
           								 flowerball.setVoiceLen(parser.getAttribute(RECORD_LEN));
           								 flowerball.setVoiceUrl(readBodyText());
           							 } else if (tag1.equals("gift")) {
           								 flowerball.setGiftId(parser.getAttribute("id"));
           								 flowerball.setGiftUrl(parser.getAttribute("url"));
           								 flowerball.setGiftName(parser.getAttribute("name"));
           							 } else if (tag1.equals("gold")) {
           								 flowerball.setGold(readBodyText());
           							 } else if (tag1
           									 .equals(PRODUCT_JINDOU)) {
           								 flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
           							 } else if (tag1.equals("time")) {
           								 String tmp = readBodyText();
           								 if (null != tmp && tmp.matches("\\d*")) {
           									 // Appending "000" turns seconds into milliseconds,
           									 // for example "90" gives 90000.
           									 flowerball.setTime(new Date(Long.parseLong(tmp + "000")));
           								 }
           							 }
           						 }
           						 else if (tag1.equals("myball"))
           							 break;
           					 }
           				 }
           				 else if (tag.equals("requestcount"))
           					 requestcount = NumberParser.parseIntOrDefault(readBodyText(), 0);
           				 else if (tag.equals("sig"))
           					 sig = readBodyText();
           				 else if (tag.equals("age"))
           					 age = readBodyText();
           				 else if (tag.equals("sex"))
           					 sex = readBodyText();
           				 else if (tag.equals("version")) {
           					 readBodyText();
           				 } else if (tag.equals("bothver")) {
           					 bothVer = readBodyText();
           				 } else if (tag.equals("starlevel")) {
           					 starlevel = NumberParser.parseIntOrDefault(readBodyText(), 0);
           				 } else if (tag.equals("vauthed")) {
           					 String tmp = readBodyText();
           					 if (!StringUtils.isEmpty(tmp)) {
           						 vauth = Integer.parseInt(tmp);
           					 }
           				 } else if (tag.equals("viplevel")) {
           					 String tmp = readBodyText();
           					 if (!StringUtils.isEmpty(tmp)) {
           						 vip = Integer.parseInt(tmp);
           					 }
           				 } else if(tag.equals("delete")) {

           					 String tmp = parser.getAttribute("type");
           					 // The delete type is recorded only for favorited messages with the
           					 // attribute present; otherwise it stays -1.
           					 if (type.equals("favorited") && !StringUtils.isEmpty(tmp)) {
           						 type2 = Integer.parseInt(tmp);
           					 }
           				 }
           				 else if (tag.equals("giftid")) {
           					 waittergiftid = readBodyText();
           				 } else if (tag.equals("magicface")) {
           					 magicface = parser.getAttribute("id");
           				 } else if (tag.equals("funnyprop")) {
           					 String gameid = parser.getAttribute("id");
           					 String gametype = parser.getAttribute("val");
           					 // For example, id "5" and val "2" give "5-2". Missing attributes
           					 // concatenate as the text null, so the value is never empty once the
           					 // tag appears and the kind becomes 24.
           					 funnyprop = gameid + "-" + gametype;
           				 } else if (tag.equals("isfriend")) {
           					 isFriend = readBodyText();
           				 } else if (tag.equals("subscribed")) {
           					 subscribed = readBodyText();
           				 }else if (tag.equals("hotdegree")) {
           					 hotdegree = readBodyText();
           				 }
           			 } else {
           				 // A face is taken from any non-start token named face, so an empty face
           				 // element works.
           				 if (tag.equals("face")) {
           					 msg.setType(26);
           					 face = new ChatFace();
           					 face.setFileid(parser.getAttribute("fileid"));
           					 face.setName(parser.getAttribute("name"));
           					 msg.setAward(face);
           				 } else if (tag.equals("message")) {
           					 // The end of the message is where everything collected is resolved
           					 // and delivered.
           					 msg.setButtonList(buttonList);

           					 if (null == type) {
           						 // With no type, the listener gets only a notice built from the
           						 // sender and id. The id may have been replaced by an id child
           						 // tag.
           						 listener.onMessageNotice(from, id, null);
           					 }
           				     logReceivedXml();

           					 // An error-typed message is dropped after logging. A message with no
           					 // type got only the notice above.
           					 if (type != null && !type.equals("error")) {

           						 // An award whose slot is still -1 is sent as null, so a message
           						 // without awardtype carries no award.
           						 SlotEntry slot = award.getSlot() == -1 ? null : award;
           						 msg.setWaiterGiftId(waittergiftid);
           						 msg.setAward(slot);
           						 msg.setPlazaat(plazaat);

           						 // A non-empty body4 overwrites both link bodies, whatever body2
           						 // and body3 set.
           						 if (!TextUtils.isEmpty(body4)) {
           							 msg.setLinkBody2(body4);
           							 msg.setLinkBody(body4);
           						 }

           						 // The waiter type comes from the type child tag and must be
           						 // numeric when present.
           						 if (!StringUtils.isEmpty(waitertype2)) {
           							 msg.setWaiterType(Integer.parseInt(waitertype2));
           						 }

           						 // The kind is built in layers: it starts at 0, then magicface
           						 // gives 23, face 26 and funnyprop 24, with the later one winning.
           						 // The type string below can then replace it. For example,
           						 // magicface plus type "audio" ends as 1.
           						 msg.setType(0);
           						 if (!StringUtils.isEmpty(magicface)) {
           							 msg.setType(23);
           							 msg.setSubject(magicface);
           							 
           						 }
           						 if (face != null) {
									 msg.setType(26);
           						 }
           						 if (!StringUtils.isEmpty(funnyprop)) {
           							 msg.setType(24);
           							 msg.setSubject(funnyprop);
           							 msg.gameInfo = funnyprop;
           						 }

           						// The chat type attribute can also select audioface, image or
           						// audio, regardless of the type string.
           						if (!TextUtils.isEmpty(type)) {
								 if (type.equals("audioface")
									 || "audioface".equals(msg.chatType)) {
									 msg.setType(1);
									 msg.setFileId(url);
									 msg.setRecLen(recordLen);
								 } else if (type.equals("image")
           								|| "image".equals(msg.chatType)) {
           							 msg.setType(3);
           							 msg.setFileId(url);
           						 } else if (type.equals("system")) {

           							 // System assistant sends message
           							 if ("assistant.mk".equals(from)) {
           								 msg.setType(32);
           							 } else {
           								 msg.setType(6);
           							 }
           						 } else if (type.equals("charge")) {
           							 msg.setType(7);
           						 } else if (type.equals("invite")) {
           							 msg.setType(34);
           						 } else if (type.equals("intimate")) {
           							 msg.setType(34);
           						 } else if (type.equals("favorited")) {
           							 msg.setType(11);

           							 // Favorite friends message also builds a user object
           							 UserInfo2 user = new UserInfo2();
           							 // The favorited user is built from the separate tag values,
           							 // with the avatar serving as both contact address and file
           							 // id.
           							 user.setJid(msg.getJid());
           							 user.setNick(nick);
           							 user.setSig(sig);
           							 user.setAge(age);

           							 ContactInfo3 contct = new ContactInfo3();
           							 contct.setAddress(avatar);
           							 ArrayList<ContactInfo3> contacts = new ArrayList<ContactInfo3>();
           							 contacts.add(contct);
           							 user.setContacts(contacts);
           							 user.setFileId(avatar);
           							 user.setSex(sex);
           							 user.setTime(time);
           							 user.setVipLevel(vip);
           							 user.setVauthed(vauth);
           							 user.setDeleteType(type2);
           							 user.setIsFriend(isFriend);
           							 user.setSubscribed(subscribed);
           							 user.setStarLevel(starlevel);
           							 user.setHotDegree(hotdegree);
           							 // The bothver value defaults to "0" when the tag is absent.
           							 msg.friendsVer = bothVer;
           							 msg.setUser(user);
           						 } else if (type.equals("audio")
           								|| "audio".equals(msg.chatType)) {
           							 msg.setType(1);
           							 msg.setFileId(url);
           							 msg.setRecLen(recordLen);
           						 } else if (type.equals("push")) {
           							 msg.setType(12);
           						 } else if (type.equals("activities")) {
           							 msg.setType(15);
           							 msg.setFileId(url);
           							 msg.setTitle(subject);
           						 } else if (type.equals("taskcomplete")) {
           							 msg.setType(16);
           						 } else if(type.equals("freetalk")) {
           							 msg.setType(17);
           							 msg.setRecLen(recordLen);
           							 msg.setFileId(url);
           							 // Freetalk uses the sender, already stripped of its slash
           							 // suffix, as the jid.
           							 msg.setJid(msg.getFrom());
           						 } else if (type.equals("flowerballfall")) 	//落球
           						 {
           							 msg.setType(18);
           							 FlowerBall ball = new FlowerBall();
           							 ball.setMsgId(msg.getMsgId());
           							 ball.setBallId(ballid);
           							 ball.setBody(msg.getBody());
           							 ball.setSeconds(seconds);
           							 ball.setTime(msg.getTime());
           							 msg.setBall(ball);
           						 } else if (type.equals("flowerballhit"))	//接球
           						 {
           							 msg.setType(19);
           							 FlowerBall ball = new FlowerBall();
           							 ball.setMsgId(msg.getMsgId());
           							 ball.setBallId(ballid);
           							 ball.setFromJid(msg.getJid());
           							 ball.setToJid(msg.getJid());
           							 ball.setFromAvatar(avatar);
           							 ball.setFromNick(nick);
           							 ball.setText(ballresponse);
           							 ball.setTime(msg.getTime());
           							 ball.setVoiceUrl(ballmediaresponse);
           							 ball.setVoiceLen(ballresponselen);
           							 // When the thrown ball was included, its id replaces the
           							 // ballid tag and it is kept as the parent.
           							 if (flowerball != null) {
           								 ball.setBallId(flowerball.getBallId());
           								 ball.setParentBall(flowerball);
           							 }
           							 msg.setBall(ball);
           						 } else if (type.equals("flowerball"))	//原地投球
           						 {
           							 msg.setType(20);
           							 FlowerBall ball = new FlowerBall();
           							 ball.setMsgId(msg.getMsgId());
           							 ball.setBallId(ballid);
           							 ball.setFromJid(msg.getJid());
           							 ball.setToJid(msg.getJid());
           							 ball.setFromAvatar(avatar);
           							 ball.setFromNick(nick);
           							 ball.setVoiceUrl(ballmedia);
           							 ball.setVoiceLen(ballmedialen);
           							 ball.setText(msg.getBody());
           							 ball.setTime(msg.getTime());
           							 msg.setBall(ball);
           						 } else if (type.equals("protect")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("list")) {
           							 msg.setType(6);
           						 }else if (type.equals("start")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("upgrade")) {
           							 msg.setType(6);
           						 }else if (type.equals("outlist")) {
           							 msg.setType(6);
           						 }else if (type.equals("normal")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("userflowerball")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("horsematch")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("visit")) {
           							 msg.setType(33);
           						 }
           						 else if (type.equals("leave")) {
           							 // A leave message keeps a magic face (23), chat face (26) or
           							 // game prop (24) kind and only falls back to 10 otherwise.
           							 if (msg.getType() != 23 && msg.getType() != 26 && msg.getType() != 24) {
           								 msg.setType(10);
           							 }
           						 }
           						 else if (type.equals("orgmsg")) {
           							 msg.setType(31);
           							 // Org messages reuse the org logo as the file id.
           							 msg.setFileId(msg.getOrgLogo());
           						 }
           						 else if (type.equals("orgplazaat")) {
           							 msg.setType(31);
           							 msg.setFileId(msg.getOrgLogo());
           						 }
           						 else if (type.equals("plazaat")) {
           							 msg.setType(25);
           						 }
           						 else if (type.equals("tips")) {
           							 msg.setType(33);
           						 } else if (type.equals("tipsrecommend")) {
           							 msg.setType(33);
           						 } else if (type.equals("tipsdynamic")) {
           							 msg.setType(33);
           						 }
           						 else if (type.equals("task")) {
           							 msg.setType(16);
           						 }
           						 else if (type.equals("usermaster")) {
           							 msg.setType(34);
           						 }
           						 else if (type.equals("marrige")) {
           							 msg.setType(34);
           						 }
           						 else if (type.equals("userintimate")) {
           							 msg.setType(34);
           						 }
           						 else if (type.equals("honor")) {
           							 msg.setType(6);
           						 }else if (type.equals("praise")) {
           							 msg.setType(10);
           						 }else if (type.equals("honor_light")) {
           							 msg.setType(6);
           							 listener.onHonorLightUpdate();
           						 }
           						 else if (type.equals("userhonor")) {
           							 msg.setType(6);
           						 } else if (type.equals("dynamic")) {
           							 msg.setType(35);
           						 } else if (type.equals("chatbarshare")) {
           							 msg.setType(47);
           						 }
						 }

           						 // A non-empty chatbody replaces the body, after the ball kinds
           						 // above have already copied the earlier body.
           						 if (!TextUtils.isEmpty(msg.chatBody)) {
           							msg.setBody(msg.chatBody);
           						 }
           						 // A master message is acknowledged as delivered and only reports
           						 // its request count; onMessage is not called for it.
           						 if (type.equals("master")) {

           							 sendMessageEvent(from, id, "delivered");
           							 listener.onRequestCount(requestcount);
           						 } else {
           							 // A message still at kind 23 after all overrides is not
           							 // passed to onMessage. Any later type override clears this,
           							 // for example magicface together with type "image" gives 3
           							 // and is delivered.
           							 if (msg.getType() != 23) {
           								listener.onMessage(msg, waitertype2);
           							 }
           						 }
           					 }
           					 // Returning here ends the method at the close of the message, so the
           					 // trailing log call at the bottom never runs for this branch; logging
           					 // for it happens above instead.
           					 return;
           				 }
           			 } 
           		 }
           	 }
    	} else if(type.equals("plaza")) {

    		// Plaza messages are acknowledged before their content is parsed.
    		sendMessageEvent(from, id, "delivered");

    		long mid = 0;
    		
    		String mjid = "";
    		String mvip = "";
    		String mbody = "";
    		String mvauthed = "";
    		String mnick = "";
    		String mavatar = "";
    		String mtime = "";
    		String mcolor = "";
    		String mstick = "";
    		String mtype = "";
    		String mnotify = "";
    		String mtitle = "";
    		String tcolor = "";
    		String mcome = "";
    		String msubtype = "";
    		int mraining = 0;
    		String mgiftid = null;
    		String palacesendnick = null;
    		String palacesendavatar = null;
    		String palacerecvnick = null;
    		String palacerecvavatar = null;
    		MagicItem mmagicitem = null;
    		String mhalloffame = null;
    		String mlvmeili = "0";
    		String mlvnvshen = "0";
    		String orgname = "";
    		String orgrank = null;
    		String messurl = null;
    		String messlen = null;
    		String mpraisecount = "";
    		String mplaycount = "";
    		int mstarlevel = 0;
    		KeyValueItem mvoiceflower = null;
    		String mteamname = null;
    		StringTriple mitem = null;
    		ArrayList<StringTriple> mitems = new ArrayList<StringTriple>();
    		int mcomingani = 0;
			int mfamlv = 0;
			int mfamouslevel = 0;
			int mshen = 0;
    		String mqxsendnick = null;
    		String mqxrecvnick = null;
    		String mqxsendavatar = null;
    		String mqxrecvavatar = null;
    		String mbubble = null;
    		String mcolor2 = "";
    		SaddleUpgrade mupgrade = null;
    		String msex = "";
    		SkillInfo mskill = null;
    		
    		while(true) {
    			
    			parser.nextToken();
    			String tag = parser.getName();
    			
    			if (tag != null) {
    				if (parser.getEventType() == 2) {
    					if (tag.equals("id")) {
    						// The id text must be a number, since Long.parseLong is called without
    						// a fallback.
    						mid = Long.parseLong(readBodyText());
    					} else if (tag.equals("body")) {
    						mbody = readBodyText();
    					} else if (tag.equals("jid")) {
    						mjid = readBodyText();
    					} else if (tag.equals("viplevel")) {
    						mvip = readBodyText();
    					} else if (tag.equals("vauthed")) {
    						mvauthed = readBodyText();
    					} else if (tag.equals("nick")) {
    						mnick = readBodyText();
    					} else if (tag.equals("avatar")) {
    						mavatar = readBodyText();
    					} else if (tag.equals("time")) {
    						mtime = readBodyText();
    					} else if (tag.equals("color")) {
    						mcolor = readBodyText();
    					} else if (tag.equals("color2")) {
    						mcolor2 = readBodyText();
    					} else if (tag.equals("topmost")) {
    						mstick = readBodyText();
    					} else if (tag.equals("type")) {
    						mtype = readBodyText();
    					} else if (tag.equals("notify")) {
    						mnotify = readBodyText();
    					} else if (tag.equals("title")) {
    						tcolor = parser.getAttribute("color");
    						mtitle = readBodyText();
    					} else if (tag.equals("coming")) {
    						mcomingani = NumberParser.parseIntOrDefault(parser.getAttribute("ani"), 0);
    						mcome = readBodyText();
    					} else if (tag.equals("subtype")) {
    						msubtype = readBodyText();
    					} else if (tag.equals("redpacket")) {
    						String raining = parser.getAttribute("raining");
    						if (!StringUtils.isEmpty(raining)) {
    							mraining = Integer.parseInt(raining);
    						}
    					} else if (tag.equals("gift")) {
    						mgiftid = parser.getAttribute("id");
    						parser.getAttribute("gold");
    					} else if ("saddle".equals(tag)) {
    						parser.getAttribute("name");
    					} else if ("skill".equals(tag)) {
    						SkillInfo skill = new SkillInfo();
    						skill.setSkillId(parser.getAttribute("skid"));
    						skill.setFromAvatar(parser.getAttribute("fromavatar"));
    						mskill = skill;
    					} else if ("sadupgrade".equals(tag)) {
    						SaddleUpgrade upgrade = new SaddleUpgrade();
    						upgrade.setNick(parser.getAttribute("nick"));
    						upgrade.setAvatar(parser.getAttribute("avatar"));
    						upgrade.setFamilyLevel(parser.getAttribute("famlev"));
    						upgrade.setOldLevel(parser.getAttribute("oldlevel"));
    						upgrade.setNewLevel(parser.getAttribute("newlevel"));
    						mupgrade = upgrade;
    					} else if (tag.equals("gongdian")) {
    						palacesendnick = parser.getAttribute("sendnick");
    						palacesendavatar = parser.getAttribute("sendavatar");
    						palacerecvnick = parser.getAttribute("recvnick");
    						palacerecvavatar = parser.getAttribute("recvavatar");
    					} else if (tag.equals("magic")) {
    						String magicId = parser.getAttribute("id");
    						String magicJid = parser.getAttribute("jid");
    						String magicNick = parser.getAttribute("nick");
    						String magicDesc = parser.getAttribute("desc");
    						String magicSex = parser.getAttribute("sex");
    						String magicAvatar = parser.getAttribute("avatar");
    						String magicAni = parser.getAttribute("ani");
    						MagicItem magic = new MagicItem(magicId, magicJid, magicNick, magicDesc, magicSex,
    								magicAvatar, magicAni);
    						// map the server's ids 7, 8 and 9 to local ones; animated items take 7 or 8
    						if (magic.getId().equals("7")) {
    							magic.setId("23");
    						} else if (magic.getId().equals("8")) {
    							magic.setId("24");
    						} else if (magic.getId().equals("9")) {
    							magic.setId("26");
    						}
    						// The ani attribute overrides the id mapping above, for example id 9
    						// with ani 2 ends as 8.
    						if (!TextUtils.isEmpty(magicAni)) {
    							if ("1".equals(magicAni)) {
    								magic.setId("7");
    							} else if ("2".equals(magicAni)) {
    								magic.setId("8");
    							}
    						}
    						mmagicitem = magic;
    					} else if (tag.equals("halloffame")) {
    						mhalloffame = readBodyText();
    					} else if (tag.equals("meililevel")) {
    						mlvmeili = readBodyText();
    					} else if (tag.equals("nvshenlevel")) {
    						mlvnvshen = readBodyText();
    					} else if (tag.equals("orgname")) {
    						orgrank = parser.getAttribute("orgrank");
    						orgname = readBodyText();
    					} else if (tag.equals("voice")) {
    						messlen = parser.getAttribute("len");
    						mplaycount = parser.getAttribute("playcount");
    						mpraisecount = parser.getAttribute("praisecount");
    						mbubble = parser.getAttribute("bubble");
    						messurl = readBodyText();
    					} else if (tag.equals("starlevel")) {
    						mstarlevel = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if (tag.equals("jieyi")) {
    						mteamname = parser.getAttribute("teamname");
    					} else if (tag.equals("item")) {
    						StringTriple member = new StringTriple();
    						member.setJid(parser.getAttribute("jid"));
    						member.setNick(parser.getAttribute("nick"));
    						member.setAvatar(parser.getAttribute("avatar"));
    						mitems.add(member);
    						// Every item is added to the list, and the single item field keeps the
    						// last one.
    						mitem = member;
    					} else if (tag.equals("voiceflower")) {
    						KeyValueItem flower = new KeyValueItem();
    						flower.setCount(NumberParser.parseLongOrDefault(parser.getAttribute("flowers"), 0));
    						flower.setSender(parser.getAttribute("sender"));
    						flower.setReceiver(parser.getAttribute("receiver"));
    						mvoiceflower = flower;
    					} else if (tag.equals("famlv")) {
    						mfamlv = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if (tag.equals("famouslevel")) {
    						mfamouslevel = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if ("shen".equals(tag)) {
    						mshen = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if ("sex".equals(tag)) {
    						msex = readBodyText();
    					} else if (tag.equals("qixi")) {
    						mqxsendnick = parser.getAttribute("sendnick");
    						mqxsendavatar = parser.getAttribute("sendavatar");
    						mqxrecvnick = parser.getAttribute("recvnick");
    						mqxrecvavatar = parser.getAttribute("recvavatar");
    					}
    				} else if (tag.equals("message")) {
    					// The tweet is built and sent only at the non-start message token. Tags
    					// that never came keep the defaults above, for example "0" for both
    					// levels.
    					Tweet tweet = new Tweet(mid, mjid, mvip, mvauthed, mnick, mavatar, mtime, mcolor,
    							mbody, mstick, mtype, mupgrade, mskill);
    					tweet.setColor2(mcolor2);
    					tweet.setQixiRecvAvatar(mqxrecvavatar);
    					tweet.setQixiRecvNick(mqxrecvnick);
    					tweet.setQixiSendAvatar(mqxsendavatar);
    					tweet.setQixiSendNick(mqxsendnick);
    					tweet.setNotify(mnotify);
    					tweet.setTitle(mtitle);
    					tweet.setTitleColor(tcolor);
    					tweet.setMagicItem(mmagicitem);
    					tweet.setComing(mcome);
    					tweet.setSubType(msubtype);
    					// Marked as received and not sending because it came from the server.
    					tweet.setReceived(true);
    					tweet.setSending(false);
    					tweet.setRedPacketRaining(mraining);
    					tweet.setGiftId(mgiftid);
    					tweet.setHallOfFame(mhalloffame);
    					tweet.setCharmLevel(mlvmeili);
    					tweet.setGoddessLevel(mlvnvshen);
    					tweet.setOrgName(orgname);
    					tweet.setOrgRank(orgrank);
    					tweet.setVoiceLength(messlen);
    					tweet.setVoiceUrl(messurl);
    					tweet.bubble = mbubble;
    					tweet.setStarLevel(mstarlevel);
    					tweet.setVoiceFlower(mvoiceflower);
    					tweet.setTeamName(mteamname);
    					tweet.setItem(mitem);
    					tweet.setItems(mitems);
    					tweet.setPalaceSendNick(palacesendnick);
    					tweet.setPalaceSendAvatar(palacesendavatar);
    					tweet.setPalaceRecvNick(palacerecvnick);
    					tweet.setPalaceRecvAvatar(palacerecvavatar);
    					tweet.setPlayCount(mplaycount);
    					tweet.setPraiseCount(mpraisecount);
    					tweet.setComingAnimation(mcomingani);
    					tweet.setFamilyLevel(mfamlv);
    					tweet.setFamousLevel(mfamouslevel);
    					tweet.setShenLevel(mshen);
    					tweet.setSex(msex);
    					listener.onPlazaMessage(tweet);
    					break;
    				}
    			}
    		}
    	} else if (type.equals("plazatip")) {
            // Each tip item is acknowledged first and then dispatched at once, one callback per
            // item.
            sendMessageEvent(from, id, "delivered");
            while (true) {
                parser.nextToken();
                String tag = parser.getName();
                if (tag != null && parser.getEventType() == 2) {
                    if (tag.equals("item")) {
                        // The item's type attribute must be numeric, since Integer.parseInt has no
                        // fallback.
                        int itemtype = Integer.parseInt(parser.getAttribute("type"));
                        listener.onPlazaTipItem(itemtype);
                    }
                } 
                else if(tag != null && tag.equals("message")){
                    // Any non-start token named message ends the tip list.
                    break;
                }
            }
    	}
    	
    	// Reached only by the plaza and plazatip branches; the general branch returns earlier.
    	logReceivedXml();
	}

}
