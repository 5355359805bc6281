/*
 * Carries one wedding's setup: the groom's and bride's ids, nicknames, avatars, vows as text and
 * voice, introductions, host lines, style choices and myActor, on top of JoinWeddingInfo. Several
 * getters are second names for these fields: getHusband* read the groom's values, getWife* the
 * bride's, getRole reads myActor, and getId and getWeddingId both return marryId.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class AnimationConfig extends JoinWeddingInfo implements Serializable {

	private String marryId;
	private String compere;
	private String groomJid;
	private String groomNick;
	private String groomAvatar;
	private String groomSwearText;
	private String groomSwearVoice;
	private String groomIntroduce;
	private String brideJid;
	private String brideNick;
	private String brideAvatar;
	private String brideSwearText;
	private String brideSwearVoice;
	private String brideIntroduce;
	private String myActor;
	/**
	 * step, style, dress, ring and backPic are ints with setters but no getter here; a new
	 * instance holds 0 for each.
	 */
	private int step;
	private String guests;
	private int style;
	private int dress;
	private int ring;
	/**
	 * types has no setter here; getTypes returns the field itself, so a caller's edits to the list
	 * change this object, and a new instance returns null.
	 */
	private ArrayList types;
	private String groomIntroCompere;
	private String brideIntroCompere;
	private String oathCompere;
	private String exchangeRingCompere;
	private int backPic;

	public AnimationConfig() {
	}

	public String getMarryId() {
		return marryId;
	}

	public void setMarryId(String marryId) {
		this.marryId = marryId;
	}

	public void setCompere(String compere) {
		this.compere = compere;
	}

	/**
	 * There is no separate role field; this returns whatever setMyActor last stored.
	 */
	public String getRole() {
		return myActor;
	}

	public void setGroomJid(String groomJid) {
		this.groomJid = groomJid;
	}

	public void setGroomNick(String groomNick) {
		this.groomNick = groomNick;
	}

	public void setGroomAvatar(String groomAvatar) {
		this.groomAvatar = groomAvatar;
	}

	public void setGroomSwearText(String groomSwearText) {
		this.groomSwearText = groomSwearText;
	}

	public void setGroomSwearVoice(String groomSwearVoice) {
		this.groomSwearVoice = groomSwearVoice;
	}

	public void setGroomIntroduce(String groomIntroduce) {
		this.groomIntroduce = groomIntroduce;
	}

	public void setBrideJid(String brideJid) {
		this.brideJid = brideJid;
	}

	public void setBrideNick(String brideNick) {
		this.brideNick = brideNick;
	}

	public void setBrideAvatar(String brideAvatar) {
		this.brideAvatar = brideAvatar;
	}

	public void setBrideSwearText(String brideSwearText) {
		this.brideSwearText = brideSwearText;
	}

	public void setBrideSwearVoice(String brideSwearVoice) {
		this.brideSwearVoice = brideSwearVoice;
	}

	public void setBrideIntroduce(String brideIntroduce) {
		this.brideIntroduce = brideIntroduce;
	}

	public void setMyActor(String myActor) {
		this.myActor = myActor;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setGuests(String guests) {
		this.guests = guests;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setDress(int dress) {
		this.dress = dress;
	}

	public void setRing(int ring) {
		this.ring = ring;
	}

	public ArrayList getTypes() {
		return types;
	}

	public void setGroomIntroCompere(String groomIntroCompere) {
		this.groomIntroCompere = groomIntroCompere;
	}

	public void setBrideIntroCompere(String brideIntroCompere) {
		this.brideIntroCompere = brideIntroCompere;
	}

	public void setOathCompere(String oathCompere) {
		this.oathCompere = oathCompere;
	}

	public void setExchangeRingCompere(String exchangeRingCompere) {
		this.exchangeRingCompere = exchangeRingCompere;
	}

	public void setBackPic(int backPic) {
		this.backPic = backPic;
	}

	/**
	 * These have getters but no setter here, so a new instance returns null for each.
	 */
	private String endTime;
	private ArrayList giftStatusList;
	private String layout;
	private String startTime;
	private String voiceSource;
	private String weddingState;
	private String weddingStatus;

	public String getEndTime() {
		return endTime;
	}

	/**
	 * Returns the live list, not a copy, the same way getTypes does.
	 */
	public ArrayList getGiftStatusList() {
		return giftStatusList;
	}

	/**
	 * Returns groomAvatar as set by setGroomAvatar; getHusbandId and getHusbandName likewise read
	 * groomJid and groomNick.
	 */
	public String getHusbandAvatar() {
		return groomAvatar;
	}

	public String getHusbandId() {
		return groomJid;
	}

	public String getHusbandName() {
		return groomNick;
	}

	/**
	 * Example: setMarryId("m1") makes getMarryId, getId and getWeddingId all return "m1".
	 */
	public String getId() {
		return marryId;
	}

	public String getLayout() {
		return layout;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getVoiceSource() {
		return voiceSource;
	}

	public String getWeddingId() {
		return marryId;
	}

	public String getWeddingState() {
		return weddingState;
	}

	public String getWeddingStatus() {
		return weddingStatus;
	}

	/**
	 * The getWife* getters mirror the bride fields: brideAvatar, brideJid and brideNick.
	 */
	public String getWifeAvatar() {
		return brideAvatar;
	}

	public String getWifeId() {
		return brideJid;
	}

	public String getWifeName() {
		return brideNick;
	}
}
