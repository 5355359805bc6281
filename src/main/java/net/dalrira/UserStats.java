/*
 * Serializable user statistics. It holds a title and int counters for level, fans, followers,
 * visitors, likes and score, plus a group of voice methods that read and write those same stat
 * fields. A separate block of string counters, such as experience, fans count and wealth, has
 * plain getters and setters.
 */
package net.dalrira;

import java.io.Serializable;

public class UserStats implements Serializable {
	/**
	 * Defaults: title is an empty string and every int counter is 0.
	 */
	private String title = "";
	private int level = 0;
	private int fans = 0;
	private int followers = 0;
	private int visitors = 0;
	private int likes = 0;
	private int score = 0;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getFans() {
		return fans;
	}
	public void setFans(int fans) {
		this.fans = fans;
	}
	public int getFollowers() {
		return followers;
	}
	public void setFollowers(int followers) {
		this.followers = followers;
	}
	public int getVisitors() {
		return visitors;
	}
	public void setVisitors(int visitors) {
		this.visitors = visitors;
	}
	public int getLikes() {
		return likes;
	}
	public void setLikes(int likes) {
		this.likes = likes;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getScore() {
		return score;
	}

	/**
	 * Of these fields, voiceUrl and fileUrl are read by getters and duration is written by
	 * setDuration. url, filePath, freq, timbre, tone and vol are not touched by any method in this
	 * file.
	 */
	private String url;
	private String voiceUrl;
	private String fileUrl;
	private String filePath;
	private int freq;
	private int timbre;
	private int tone;
	private int vol;
	private String duration;

	/**
	 * Returns title. After setFilePath("a.amr") this yields "a.amr", and before any set it yields
	 * the empty-string default.
	 */
	public String getUrl() {
		return title;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	/**
	 * Writes into title, so this call also replaces what getTitle returns.
	 */
	public void setFilePath(String filePath) {
		this.title = filePath;
	}

	/**
	 * setFreq, setTimbre, setTone and setVol store into visitors, followers, likes and fans
	 * respectively, so each overwrites a stat count and is read back through that count's getter.
	 * For example, setVol(7) makes getFans() return 7.
	 */
	public void setFreq(int freq) {
		this.visitors = freq;
	}

	public void setTimbre(int timbre) {
		this.followers = timbre;
	}

	public void setTone(int tone) {
		this.likes = tone;
	}

	public void setVol(int vol) {
		this.fans = vol;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * String counters kept apart from the int fields. fansCount, followCount and visitCount do not
	 * change when fans, followers or visitors do, and they stay null until set.
	 */
	private String experience;
	private String fansCount;
	private String flowerCount;
	private String followCount;
	private String giftCount;
	private String glamour;
	private String medalCount;
	private String visitCount;
	private String wealth;

	public String getExperience() {
		return experience;
	}

	public String getFansCount() {
		return fansCount;
	}

	public String getFlowerCount() {
		return flowerCount;
	}

	public String getFollowCount() {
		return followCount;
	}

	public String getGiftCount() {
		return giftCount;
	}

	public String getGlamour() {
		return glamour;
	}

	public String getMedalCount() {
		return medalCount;
	}

	public String getVisitCount() {
		return visitCount;
	}

	public String getWealth() {
		return wealth;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setFansCount(String fansCount) {
		this.fansCount = fansCount;
	}

	public void setFlowerCount(String flowerCount) {
		this.flowerCount = flowerCount;
	}

	public void setFollowCount(String followCount) {
		this.followCount = followCount;
	}

	public void setGiftCount(String giftCount) {
		this.giftCount = giftCount;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public void setMedalCount(String medalCount) {
		this.medalCount = medalCount;
	}

	public void setVisitCount(String visitCount) {
		this.visitCount = visitCount;
	}

	public void setWealth(String wealth) {
		this.wealth = wealth;
	}
}
