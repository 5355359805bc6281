/*
 * Describes one egg-style reward: a RewardType, an id and display texts, numeric payouts (gold,
 * gift id, exp, glamour, rank bonus, multiplier) and a time in seconds. The eight-argument
 * constructor fills the type, id, payout numbers, badge name and seconds. Everything else comes
 * through setters or keeps its default. A later group of fields for icons, sounds, tips and
 * timeout has only getters in this class, so on a new object they return null, false or 0.
 */
package net.dalrira;

import java.io.Serializable;

public class GoldEgg implements Serializable {
	private RewardType type;
	private String id;
	private String title;
	private String subtitle;
	private String icon;
	private String url;
	private String tag;
	private String image;
	private String bgImage;
	private String banner;
	private String footer;

	private int seconds = 0;
	/**
	 * raining starts at -1 while the other counters start at 0; it has a setter but no getter and
	 * appears only in toString.
	 */
	private int raining = -1;
	private int gold = 0;
	private int multiplier = 0;
	private int giftId = 0;
	private int exp = 0;
	private int glamour = 0;
	private int rankBonus = 0;

	private String badgeName;
	private boolean enabled = false;
	/**
	 * visible and fromShowRoom are public and are read or written directly, without accessors.
	 */
	public boolean visible = false;
	/** Whether the egg comes from a show room, whose hit the room itself settles. */
	public boolean fromShowRoom = false;

	public GoldEgg(){

	}

	/**
	 * The name argument becomes badgeName and time becomes seconds; title, icon, url, multiplier,
	 * rank bonus and the flags keep their defaults.
	 */
	public GoldEgg(String _id, int _gold, int _giftId, int _exp, int _glamour,
			String name, RewardType _type, int time) {
		this.type = _type;
		this.id = _id;
		this.gold = _gold;
		this.giftId = _giftId;
		this.exp = _exp;
		this.glamour = _glamour;
		this.badgeName = name;
		this.seconds = time;
	}

	public void setId(String s) {
		id = s;
	}

	public RewardType getType() {
		return type;
	}

	public void setType(RewardType type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setRaining(int raining) {
		this.raining = raining;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getGiftId() {
		return giftId;
	}

	public int getExp() {
		return exp;
	}

	public int getGlamour() {
		return glamour;
	}

	public void setRankBonus(int i) {
		rankBonus = i;
	}

	public int getRankBonus() {
		return rankBonus;
	}

	public void setMultiplier(int i) {
		multiplier = i;
	}

    public int getMultiplier() {
        return multiplier;
    }

    @Override
	public String toString() {
		// Prints only the type, id, timing and payout fields with the badge; title, images,
		// multiplier, rank bonus and the flags are not included.
		return "GoldEgg [type=" + type + ", id=" + id + ", seconds=" + seconds
				+ ", raining=" + raining + ", gold=" + gold + ", giftid="
				+ giftId + ", exp=" + exp + ", glamour=" + glamour + ", badge="
				+ badgeName + "]";
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * tag can be set but has no getter in this class.
	 */
	public void setTag(String s) {
		tag = s;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String s) {
		image = s;
	}

	public String getBgImage() {
		return bgImage;
	}

	public void setBgImage(String s) {
		bgImage = s;
	}

	public void setSeconds(int i) {
		seconds = i;
	}

	public void setBanner(String s) {
		banner = s;
	}

	public String getBanner() {
		return banner;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	private String eggType;
	private boolean reverse;
	private String tips;
	private String rainIcon;
	private String effectType;
	private String eggIcon;
	private String giftIcon;
	private String hammerIcon;
	private String hitSound;
	private String resultSound;
	private int timeout;
	/**
	 * jindou is a String here, unlike the int payouts above.
	 */
	private String jindou;

	public String getEggType() {
		return eggType;
	}

	public boolean isReverse() {
		return reverse;
	}

	public String getTips() {
		return tips;
	}

	public String getRainIcon() {
		return rainIcon;
	}

	public String getEffectType() {
		return effectType;
	}

	public String getEggIcon() {
		return eggIcon;
	}

	public String getGiftIcon() {
		return giftIcon;
	}

	public String getHammerIcon() {
		return hammerIcon;
	}

	public String getHitSound() {
		return hitSound;
	}

	public String getResultSound() {
		return resultSound;
	}

	public int getTimeout() {
		return timeout;
	}

	public String getJindou() {
		return jindou;
	}
}
