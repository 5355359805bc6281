/*
 * Carries one flower ball and the data around it: sender, receiver, gift, voice, text, cost and
 * reply, filled in through setters. Most members store or return a single field. A few setters
 * convert values or share fields. setCost keeps the raw text and derives a numeric goldCost.
 * setYuanbao parses text into yuanbao and copies it into jindou. setReceiverCount, setCount,
 * setRegardId and setVoiceId write number, giftId and voiceUrl, fields that other setters also
 * write. A ball can refer to another ball through parentBall.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String, Date, primitive or FlowerBall, so Java serialization can write a ball
 * field by field. A set parentBall is written out together with the ball that holds it.
 */
public class FlowerBall implements Serializable {

	private String ballId;
	private String pointCost;
	private int jindou;
	private Date time;
	/**
	 * Only setCost writes this field. It stays 0 until then, and also when the cost text is not a
	 * whole number.
	 */
	private long goldCost;
	private String text;
	private String jid;
	private String giftId;
	private String gold;
	private String fromJid;
	private String fromAvatar;
	private String fromNick;
	private String msgId;
	private String giftName;
	private String voiceLength;
	private String giftUrl;
	private String peerJid;
	private String from;
	private int glamour;
	private String goldText;
	private String shopItemId;
	private String voiceLen;
	private String voiceUrl;
	private String toJid;
	private String voice;
	private int type;
	private String body;
	private String fileId;
	private int silverCount;
	private String giftIcon;
	private String winnerJid;
	private int experience;
	private String nickname;
	/**
	 * Parsed by setYuanbao; 0 when the text was not a whole number.
	 */
	private int yuanbao;
	private String imageUrl;
	private String senderId;
	private int bonusCount;
	private int bonusGold;
	private String awardName;
	private String ballOwner;
	private String responseVoice;
	/**
	 * A count kept as decimal text. setReceiverCount and setCount both overwrite it, so
	 * setCount(3) after setReceiverCount(5) leaves "3".
	 */
	private String number;
	private String cost;
	private int exp;
	private int plazaFreeSeconds;
	private int orgPlazaFreeSeconds;
	private String id;
	private String operation;
	private int throwCount;
	private String receiveTime;
	private String message;
	private String recLen;
	private String messageKind;
	private boolean sender;
	private int coinCount;
	private int goldCount;
	private String recipientName;
	private boolean send;
	private String nick;
	private String avatar;
	private String receiverJid;
	private String receiverNick;
	private String receiverAvatar;
	private String messageId;
	private String responser;
	private String ballText;
	private String ballVoice;
	private String responseText;
	private int seconds;
	/**
	 * The ball this one answers, if any. Because it is a full FlowerBall, balls can nest, and the
	 * nested ones are serialized along with this one.
	 */
	private FlowerBall parentBall;
	private String response;
	private String targetJid;
	private int freeline;
	private String sex;
	private String displayText;
	private String toNick;
	private String toAvatar;
	private Date responseTime;
	private String responseVoiceLength;

	public FlowerBall() {
	}

	public String getBallId() {
		return ballId;
	}

	public void setBallId(String ballId) {
		this.ballId = ballId;
	}

	public String getPointCost() {
		return pointCost;
	}

	/**
	 * Reads the field that both setJindou and setYuanbao write. setYuanbao("20") followed by
	 * setJindou(5) gives 5; the reverse order gives 20.
	 */
	public int getJindou() {
		return jindou;
	}

	public void setJindou(int jindou) {
		this.jindou = jindou;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	/**
	 * A long rather than an int, so costs above Integer.MAX_VALUE still parse in setCost.
	 */
	public long getGoldCost() {
		return goldCost;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getJid() {
		return jid;
	}

	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getFromJid() {
		return fromJid;
	}

	public void setFromJid(String fromJid) {
		this.fromJid = fromJid;
	}

	public String getFromAvatar() {
		return fromAvatar;
	}

	public void setFromAvatar(String fromAvatar) {
		this.fromAvatar = fromAvatar;
	}

	public String getFromNick() {
		return fromNick;
	}

	public void setFromNick(String fromNick) {
		this.fromNick = fromNick;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getVoiceLength() {
		return voiceLength;
	}

	public void setVoiceLength(String voiceLength) {
		this.voiceLength = voiceLength;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

	public String getPeerJid() {
		return peerJid;
	}

	public void setPeerJid(String peerJid) {
		this.peerJid = peerJid;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public int getGlamour() {
		return glamour;
	}

	public void setGlamour(int glamour) {
		this.glamour = glamour;
	}

	public String getGoldText() {
		return goldText;
	}

	public String getShopItemId() {
		return shopItemId;
	}

	public void setVoiceLen(String voiceLen) {
		this.voiceLen = voiceLen;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public String getToJid() {
		return toJid;
	}

	public void setToJid(String toJid) {
		this.toJid = toJid;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public int getType() {
		return type;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getFileId() {
		return fileId;
	}

	public int getSilverCount() {
		return silverCount;
	}

	public String getGiftIcon() {
		return giftIcon;
	}

	public String getWinnerJid() {
		return winnerJid;
	}

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public String getNickname() {
		return nickname;
	}

	public int getYuanbao() {
		return yuanbao;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSenderId() {
		return senderId;
	}

	public int getBonusCount() {
		return bonusCount;
	}

	public int getBonusGold() {
		return bonusGold;
	}

	public String getAwardName() {
		return awardName;
	}

	public String getBallOwner() {
		return ballOwner;
	}

	public void setBallOwner(String ballOwner) {
		this.ballOwner = ballOwner;
	}

	public void setResponseVoice(String responseVoice) {
		this.responseVoice = responseVoice;
	}

	public String getNumber() {
		return number;
	}

	/**
	 * Keeps the raw text for getCost and derives goldCost from the trimmed text. " 120 " gives
	 * 120, while "12.5" or "abc" gives 0.
	 */
	public void setCost(String cost) {
		this.cost = cost;
		try {
			this.goldCost = Long.parseLong(cost.trim()); // the price in gold the throw confirms
		} catch (Exception e) {
			this.goldCost = 0;
		}
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setPlazaFreeSeconds(int plazaFreeSeconds) {
		this.plazaFreeSeconds = plazaFreeSeconds;
	}

	public void setOrgPlazaFreeSeconds(int orgPlazaFreeSeconds) {
		this.orgPlazaFreeSeconds = orgPlazaFreeSeconds;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public int getThrowCount() {
		return throwCount;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	/**
	 * Stores the count as text in number, so 5 becomes "5"; setCount writes the same field.
	 */
	public void setReceiverCount(int receiverCount) {
		this.number = String.valueOf(receiverCount);
	}

	/**
	 * Writes giftId, the field setGiftId also sets, so getGiftId returns whichever of the two ran
	 * last.
	 */
	public void setRegardId(String regardId) {
		this.giftId = regardId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRecLen() {
		return recLen;
	}

	public String getMessageKind() {
		return messageKind;
	}

	public boolean isSender() {
		return sender;
	}

	public void setCoinCount(int coinCount) {
		this.coinCount = coinCount;
	}

	public void setGoldCount(int goldCount) {
		this.goldCount = goldCount;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public boolean isSend() {
		return send;
	}

	public String getNick() {
		return nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setReceiverJid(String receiverJid) {
		this.receiverJid = receiverJid;
	}

	public void setReceiverNick(String receiverNick) {
		this.receiverNick = receiverNick;
	}

	public void setReceiverAvatar(String receiverAvatar) {
		this.receiverAvatar = receiverAvatar;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setResponser(String responser) {
		this.responser = responser;
	}

	public void setBallText(String ballText) {
		this.ballText = ballText;
	}

	public void setBallVoice(String ballVoice) {
		this.ballVoice = ballVoice;
	}

	public void setResponseText(String responseText) {
		this.responseText = responseText;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public void setParentBall(FlowerBall parentBall) {
		this.parentBall = parentBall;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getTargetJid() {
		return targetJid;
	}

	public void setFreeline(int freeline) {
		this.freeline = freeline;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public void setToNick(String toNick) {
		this.toNick = toNick;
	}

	public void setToAvatar(String toAvatar) {
		this.toAvatar = toAvatar;
	}

	public void setResponseTime(Date responseTime) {
		this.responseTime = responseTime;
	}

	public void setResponseVoiceLength(String responseVoiceLength) {
		this.responseVoiceLength = responseVoiceLength;
	}

	private int yuanbaoCount;
	private String coins;
	private String sendTime;
	private int charm;
	private String freeMinutes;

	public int getYuanbaoCount() {
		return yuanbaoCount;
	}

	public String getId() {
		return id;
	}

	public String getSex() {
		return sex;
	}

	/**
	 * Returns the text exactly as set, without trimming; getGoldCost gives the parsed amount.
	 */
	public String getCost() {
		return cost;
	}

	public String getCoins() {
		return coins;
	}

	public String getSendTime() {
		return sendTime;
	}

	public int getCharm() {
		return charm;
	}

	public String getFreeMinutes() {
		return freeMinutes;
	}

	public void setCount(int count) {
		this.number = String.valueOf(count);
	}

	/**
	 * Stores the id in voiceUrl and replaces any URL that setVoiceUrl put there, so getVoiceUrl
	 * then returns the id.
	 */
	public void setVoiceId(String voiceId) {
		this.voiceUrl = voiceId;
	}

	/**
	 * The yuanbao amount as text; text that is no number sets 0.
	 */
	public void setYuanbao(String yuanbao) {
		// A null argument also ends in the catch, because trim throws first. " 30" parses to 30.
		try {
			this.yuanbao = Integer.parseInt(yuanbao.trim());
		} catch (Exception e) {
			this.yuanbao = 0;
		}
		this.jindou = this.yuanbao; // what the throw sends
	}
}
