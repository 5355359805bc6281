/*
 * Carries every attribute a chat, notice or system message can have as one flat serializable bean,
 * filled through setters or public fields and read back through getters. Many accessors are second
 * names for a single field, so text, time, recipient, sender nick, voice length and result code
 * can each be written under one name and read under another. Identity rests on msgId alone: equals
 * and hashCode compare only it, and getId falls back to it when no separate id is set. copyFrom
 * overwrites the instance fields declared here with another message's values by reflection.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Message2 implements Serializable {

	/**
	 * Static, so copyFrom's field loop skips it and a copy never overwrites it.
	 */
	public static final int AT_SOMEONE = 0;

	/**
	 * The public fields from here down to friendsVer have no accessors: callers read and write
	 * them directly, and copyFrom copies them along with the private ones.
	 */
	public boolean voiceIsRead;
	public boolean isMoneyLimit;
	public boolean played;
	public String chatBody;
	public int vip;
	public int vauth;
	public String famous;
	public String realType;
	public boolean highlighted;
	public String extraInfo;
	public String groupName;
	public String chatType;
	public String version;
	public boolean isNotShowMoneyLimit;
	public int position;
	public String promotionAvatar;
	public String promotionUrl;
	public int orgIdCard;
	public String gameInfo;
	public String friendsVer;

	/**
	 * When this is 34, getCategoryCode answers "hall" whatever categoryCode holds.
	 */
	private int type;
	/**
	 * Separate from fromJid: setFrom and setFromJid fill different fields.
	 */
	private String from;
	private String fileId;
	/**
	 * The sole key of equals and hashCode, the fallback of getId, and the value getMessageId
	 * returns. Changing it while the message is in a HashSet or is a HashMap key leaves it filed
	 * under its old hash.
	 */
	private String msgId;
	/**
	 * Read under four names: getBody, getContent, getText and getLeaveBody all return this field.
	 */
	private String body;
	/**
	 * Takes precedence over msgId in getId only while non-null.
	 */
	private String id;
	private String filePath;
	/**
	 * Written by both setTo and setToJid, so whichever runs last wins.
	 */
	private String to;
	/**
	 * Written by setFromNick or setFromName and read by getFromNick or getSenderNick.
	 */
	private String fromNick;
	private String jid;
	private String chatJid;
	private String nick;
	/**
	 * One value behind getDate, getTime and getSendTime; setDate and setTime write this same
	 * field.
	 */
	private Date date;
	/**
	 * Independent of read; setting one flag leaves the other as it was.
	 */
	private boolean displayed;
	/**
	 * Written by setToNick and setToName alike.
	 */
	private String toNick;
	private String fromAvatar;
	private ShopItem gift;
	private String peerNick;
	private String peerJid;
	private String subject;
	private boolean read;
	private String waiterMsgType;
	private String displayName;
	private String senderName;
	private ProfileDetail extraP;
	/**
	 * Filled by the setAward(ChatFace) overload; the compiler picks between the two setAward
	 * methods by the argument's declared type.
	 */
	private ChatFace chatFace;
	private String category;
	private boolean plazaat;
	private ShopItem extraG;
	/**
	 * Returned by getRecLen, getVoiceLength, getFileLen and getLength, so voice and file lengths
	 * share this one string.
	 */
	private String recLen;
	/**
	 * Separate from flowerBall though both hold a FlowerBall: setBall and setFlowerBall fill
	 * different fields.
	 */
	private FlowerBall ball;
	private ProfileDetail evaluation;
	private String fileName;
	/**
	 * A raw ArrayList with no element type, so callers get Object back and must cast what they
	 * take out.
	 */
	private ArrayList shareItems;
	private ArrayList buttonList;
	private ThrowBall throwBall;
	private String categoryCode;
	private String action;
	private String avatar;
	/**
	 * Filled by the setAward(SlotEntry) overload, not by setAward(ChatFace).
	 */
	private SlotEntry slotAward;
	private String contact;
	private ArrayList cc;
	private int waiterType;
	private boolean nowUse;
	/**
	 * Returned by both getUser and getUserInfo.
	 */
	private UserInfo2 user;
	private String title;
	private String fromJid;
	private String voiceUrl;
	private String imageUrl;
	private String emoji;
	private String notice;
	/**
	 * Read by getSourceId and also by getTimestamp, so setSourceId changes both results.
	 */
	private String sourceId;
	private boolean outgoing;
	private int senderLevel;
	private String senderGender;
	private String packetSender;
	private String packetEmpty;
	private String packetSenderName;
	private String receiverName;
	private int msgState;
	private String intimateId;
	private String answer;
	/**
	 * Set in this class only through setCardStatus, so getErrorCode returns the last card status
	 * written.
	 */
	private int errorCode;
	private String linkBody;
	private String linkBody2;
	private String orgLogo;
	private String packetId;
	private String atUsers;
	private boolean showSummary;
	private boolean fromHelper;
	private String tags;
	private String extraData;
	private String extraJson;
	private String orderId;
	private String sticker;
	private String transferId;
	private String redPacket;
	private String messageKind;
	private String timestamp;
	private boolean showEditIntro;
	private String grabberName;
	private String gameResult;
	private boolean newFlag;
	private FlowerBall flowerBall;
	private int status;
	private String remark;
	/**
	 * Set through setCode and read by getResultCode.
	 */
	private int resultCode;
	private String sceneId;
	private String robotId;
	private String robotName;
	private int dynamicId;
	private String picUrl;
	private String fansNumber;
	private String price;
	private String gold;
	private boolean offlineMessage;
	private String param;
	private String frozenBreak;
	private String waiterGiftId;
	private String toolParams;
	private String barId;
	private String top;
	private boolean recalled;
	private String videoUrl;
	private String pushTypeUrl;
	private String face;

	/**
	 * Every field starts at its Java default: null, 0 or false.
	 */
	public Message2() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/** The message's id: the one that a received message's reader sets as its msgId where none other is set. */
	public String getId() {
		// Example: with id null and msgId "m1" this returns "m1"; after setId("x") it returns "x"
		// while getMsgId stays "m1". Setting id back to null restores the fallback.
		return id != null ? id : msgId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getFromNick() {
		return fromNick;
	}

	public void setFromNick(String fromNick) {
		this.fromNick = fromNick;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setChatJid(String chatJid) {
		this.chatJid = chatJid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getContent() {
		return body;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public boolean isDisplayed() {
		return displayed;
	}

	public void setDisplayed(boolean displayed) {
		this.displayed = displayed;
	}

	public String getToNick() {
		return toNick;
	}

	public void setToNick(String toNick) {
		this.toNick = toNick;
	}

	public String getFromAvatar() {
		return fromAvatar;
	}

	public void setFromAvatar(String fromAvatar) {
		this.fromAvatar = fromAvatar;
	}

	public ShopItem getGift() {
		return gift;
	}

	public void setGift(ShopItem gift) {
		this.gift = gift;
	}

	public void setPeerNick(String peerNick) {
		this.peerNick = peerNick;
	}

	public String getPeerJid() {
		return peerJid;
	}

	public void setPeerJid(String peerJid) {
		this.peerJid = peerJid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public Date getTime() {
		return date;
	}

	public void setTime(Date time) {
		this.date = time;
	}

	public String getNickname() {
		return nick;
	}

	public String getWaiterMsgType() {
		return waiterMsgType;
	}

	public void setWaiterMsgType(String waiterMsgType) {
		this.waiterMsgType = waiterMsgType;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getMessageId() {
		return msgId;
	}

	public ProfileDetail getExtraP() {
		return extraP;
	}

	public void setExtraP(ProfileDetail extraP) {
		this.extraP = extraP;
	}

	public void setToJid(String toJid) {
		this.to = toJid;
	}

	public ChatFace getChatFace() {
		return chatFace;
	}

	public String getLocalPath() {
		return filePath;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public boolean isPlazaat() {
		return plazaat;
	}

	public void setPlazaat(boolean plazaat) {
		this.plazaat = plazaat;
	}

	public ShopItem getExtraG() {
		return extraG;
	}

	public void setExtraG(ShopItem extraG) {
		this.extraG = extraG;
	}

	public String getRecLen() {
		return recLen;
	}

	public void setRecLen(String recLen) {
		this.recLen = recLen;
	}

	public FlowerBall getBall() {
		return ball;
	}

	public void setBall(FlowerBall ball) {
		this.ball = ball;
	}

	public ProfileDetail getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(ProfileDetail evaluation) {
		this.evaluation = evaluation;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public ArrayList getShareItems() {
		return shareItems;
	}

	public ArrayList getButtonList() {
		return buttonList;
	}

	public void setButtonList(ArrayList buttonList) {
		this.buttonList = buttonList;
	}

	public ThrowBall getThrowBall() {
		return throwBall;
	}

	/**
	 * The category the service files a notice-like message under: a hall message (type 34, which the
	 * service notifies to HallMsgActivity) goes where that screen loads it, "hall".
	 */
	public String getCategoryCode() {
		// Example: type 34 with categoryCode "news" yields "hall"; type 5 with the same
		// categoryCode yields "news", and with none set yields null.
		return type == 34 ? "hall" : categoryCode;
	}

	public String getAction() {
		return action;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getVoiceLength() {
		return recLen;
	}

	public void setAward(ChatFace award) {
		this.chatFace = award;
	}

	public void setAward(SlotEntry award) {
		this.slotAward = award;
	}

	public String getContact() {
		return contact;
	}

	public ArrayList getCc() {
		return cc;
	}

	public int getWaiterType() {
		return waiterType;
	}

	public void setWaiterType(int waiterType) {
		this.waiterType = waiterType;
	}

	public boolean isNowUse() {
		return nowUse;
	}

	public void setNowUse(boolean nowUse) {
		this.nowUse = nowUse;
	}

	public UserInfo2 getUser() {
		return user;
	}

	public void setUser(UserInfo2 user) {
		this.user = user;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFromJid() {
		return fromJid;
	}

	public void setFromJid(String fromJid) {
		this.fromJid = fromJid;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setEmoji(String emoji) {
		this.emoji = emoji;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setToName(String toName) {
		this.toNick = toName;
	}

	public void setFromName(String fromName) {
		this.fromNick = fromName;
	}

	public void setOutgoing(boolean outgoing) {
		this.outgoing = outgoing;
	}

	public int getSenderLevel() {
		return senderLevel;
	}

	public String getSenderGender() {
		return senderGender;
	}

	public String getPacketSender() {
		return packetSender;
	}

	public String getPacketEmpty() {
		return packetEmpty;
	}

	public String getPacketSenderName() {
		return packetSenderName;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public int getMsgState() {
		return msgState;
	}

	public void setMsgState(int msgState) {
		this.msgState = msgState;
	}

	public String getIntimateId() {
		return intimateId;
	}

	public void setIntimateId(String intimateId) {
		this.intimateId = intimateId;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setLinkBody(String linkBody) {
		this.linkBody = linkBody;
	}

	public void setLinkBody2(String linkBody2) {
		this.linkBody2 = linkBody2;
	}

	public String getOrgLogo() {
		return orgLogo;
	}

	public void setOrgLogo(String orgLogo) {
		this.orgLogo = orgLogo;
	}

	public String getPacketId() {
		return packetId;
	}

	public String getAtUsers() {
		return atUsers;
	}

	public boolean isShowSummary() {
		return showSummary;
	}

	public boolean isFromHelper() {
		return fromHelper;
	}

	public void setFromHelper(boolean fromHelper) {
		this.fromHelper = fromHelper;
	}

	public String getSenderNick() {
		return fromNick;
	}

	public String getSenderAvatar() {
		return fromAvatar;
	}

	public String getFileLen() {
		return recLen;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	public void setExtraJson(String extraJson) {
		this.extraJson = extraJson;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSticker(String sticker) {
		this.sticker = sticker;
	}

	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}

	public void setRedPacket(String redPacket) {
		this.redPacket = redPacket;
	}

	public void setMessageKind(String messageKind) {
		this.messageKind = messageKind;
	}

	/** The message's time in seconds: the chat bar's readers keep it as the sourceId. */
	public String getTimestamp() {
		// Reads sourceId rather than the timestamp field: after setSourceId("42") this returns
		// "42".
		return sourceId;
	}

	public boolean isShowEditIntro() {
		return showEditIntro;
	}

	public String getGrabberName() {
		return grabberName;
	}

	public String getGameResult() {
		return gameResult;
	}

	public boolean isNew() {
		return newFlag;
	}

	public FlowerBall getFlowerBall() {
		return flowerBall;
	}

	public void setFlowerBall(FlowerBall flowerBall) {
		this.flowerBall = flowerBall;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getLeaveBody() {
		return body;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public UserInfo2 getUserInfo() {
		return user;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getSceneId() {
		return sceneId;
	}

	public Date getSendTime() {
		return date;
	}

	public String getRobotId() {
		return robotId;
	}

	public String getRobotName() {
		return robotName;
	}

	public int getDynamicId() {
		return dynamicId;
	}

	public void setDynamicId(int dynamicId) {
		this.dynamicId = dynamicId;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setFansNumber(String fansNumber) {
		this.fansNumber = fansNumber;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setOfflineMessage(boolean offlineMessage) {
		this.offlineMessage = offlineMessage;
	}

	public void setParam(String param) {
		this.param = param;
	}

	/**
	 * Stores into resultCode; there is no separate code field.
	 */
	public void setCode(int code) {
		this.resultCode = code;
	}

	public void setCardStatus(int cardStatus) {
		this.errorCode = cardStatus;
	}

	public void setFrozenBreak(String frozenBreak) {
		this.frozenBreak = frozenBreak;
	}

	public void setWaiterGiftId(String waiterGiftId) {
		this.waiterGiftId = waiterGiftId;
	}

	public String getToolParams() {
		return toolParams;
	}

	public String getBarId() {
		return barId;
	}

	public String getLength() {
		return recLen;
	}

	public String getTop() {
		return top;
	}

	public boolean isRecalled() {
		return recalled;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getText() {
		return body;
	}

	public void setPushTypeUrl(String pushTypeUrl) {
		this.pushTypeUrl = pushTypeUrl;
	}

	public void setFace(String face) {
		this.face = face;
	}
	/**
	 * Takes every field of the other message, so this one stands for it from then on.
	 */
	public void copyFrom(Message2 other) {
		// A null source leaves every field of this message untouched.
		if (other == null)
			return;
		// Lists only fields declared in Message2 itself; fields that a subclass declares are not
		// visited.
		for (java.lang.reflect.Field field : Message2.class.getDeclaredFields()) {
			// Statics such as AT_SOMEONE are shared by the class and final, so they are skipped.
			if (java.lang.reflect.Modifier.isStatic(field.getModifiers()))
				continue;
			try {
				field.setAccessible(true);
				// Copies references, not objects: afterwards both messages hold the same date,
				// lists, gift and user instances, so changing one of those shows in the other.
				field.set(this, field.get(other));
			} catch (IllegalAccessException e) {
				// The access failure is rethrown unchecked, and fields already copied stay copied,
				// so this message can be left partly overwritten.
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Messages with the same non-null message id are the same message.
	 */
	@Override
	public boolean equals(Object o) {
		// The identity check lets a message equal itself even when msgId is null.
		if (this == o)
			return true;
		// Any subclass, such as Message, passes this check, and the comparison uses the msgId
		// field declared here on both sides.
		if (!(o instanceof Message2))
			return false;
		// Example: two messages whose msgId are both "m1" are equal however their bodies differ;
		// two distinct messages with null msgId are never equal.
		return msgId != null && msgId.equals(((Message2) o).msgId);
	}

	@Override
	public int hashCode() {
		// Null maps to 0; since equal messages share a non-null msgId or are one object, they
		// always hash alike.
		return msgId == null ? 0 : msgId.hashCode();
	}

	/**
	 * Declared after the methods but still instance fields, so copyFrom copies them too.
	 */
	private String entries;
	private boolean handled;

	public String getEntries() {
		return entries;
	}

	public String getPushTypeUrl() {
		return pushTypeUrl;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
