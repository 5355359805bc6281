/*
 * Serializable data object for one plaza post, carrying the poster's identity, text, colors,
 * audio, gift, game and pairing details in dozens of loosely related fields. Identity rests on the
 * numeric id alone: equals and hashCode ignore every other field. Some fields start at non-null
 * defaults (empty strings, "0" counters, id -1), while the rest start null. Values are set one by
 * one through setters after construction. Several setters with differently cased names write the
 * same field, whereas similar-looking pairs such as voiceUrl and audioUrl are separate fields.
 */
package com.elvavan.cnmeach.newpack.model;

import java.io.Serializable;
import java.util.ArrayList;

import net.dalrira.SkillInfo;
import net.dalrira.TweetGame;
import net.dalrira.TweetTruewords;
import net.dalrira.UserProfile;

public class Tweet implements Serializable {

    /**
     * Non-null starting values: id is -1 until set, the strings are empty, raining is 0, magicPlay
     * starts true and newFlag starts false.
     */
    private long id = -1L;
    private String username = "";
    private String vip = "";
    private String vauthed = "";
    private String nick = "";
    private String avatar = "";
    private String time = "";
    private String color = "";
    private String color2 = "";
    private String body = "";
    private String topmost = "";
    private String type = "";
    private int raining = 0;
    private boolean newFlag = false;
    private boolean magicPlay = true;

    /**
     * These start null, unlike the defaulted fields above, so readers must check them before use.
     */
    private String notify;
    private String subtype;
    private String title;
    private String titlecolor;
    private String coming;
    private MagicItem magicItem;
    private String giftid;
    private boolean animationRun = false;

    private String halloffame;
    private String meililevel;
    private String nvshenlevel;
    private String orgname;

    private TweetGame tweetGame;
    private TweetTruewords tweetTruewords;
    private String group;
    private String orgrank;
    private String audioUrl;
    private String audioLen;

    private int starState;
    private String orgId;
    private String identify;
    private String identifyColor;
    private String flowers;
    private String jindou;

    
    private String glod;
    private int freeCount;
    private KeyValueItem voiceFlowers;
    private String teamName;
    private StringTriple swornComplete;
    
    private int hot;
    
    private int idCard;
    
    private int animate;
    
    private UserProfile car;
    private SkillInfo skill;

    /**
     * Public and written directly with no accessors; toString still includes both.
     */
    public TweetGame maoXianGame;

    public String bubble;
    
    private String sex;
    private int shenLevel;
    private int famouslevel;
    
    private String saddle;
    
    public SkillInfo getSkill() {
        return skill;
    }

    public void setSkill(SkillInfo skill) {
        this.skill = skill;
    }

    /**
     * car has no setter and only the 13-argument constructor assigns it, so after the no-arg
     * constructor this returns null.
     */
    public UserProfile getCar() {
        return car;
    }

    /**
     * Starts as an empty list, and setSwornCompleteList refuses null, so the class's own methods
     * keep this list non-null.
     */
    private ArrayList<StringTriple> swornCompleteList = new ArrayList<StringTriple>();
    
    /**
     * Leaves every field at its declared default; values are filled in afterwards through setters.
     */
    public Tweet() {
    }

    /**
     * Sets only these thirteen fields; the rest keep their defaults (color2 "", raining 0,
     * magicPlay true). A null argument replaces the empty-string default, e.g. passing body null
     * makes getBody return null.
     */
    public Tweet(long id, String username, String vip, String vauthed,
            String nick, String avatar, String time, String color,
            String body, String topmost, String type, UserProfile car,
            SkillInfo skill) {
        super();
        this.id = id;
        this.username = username;
        this.vip = vip;
        this.vauthed = vauthed;
        this.nick = nick;
        this.avatar = avatar;
        this.time = time;
        this.color = color;
        this.body = body;
        this.topmost = topmost;
        this.type = type;
        this.car = car;
        this.skill = skill;
    }

    /**
     * Returns the low 32 bits of id, which keeps it consistent with equals comparing only id. For
     * example, ids 1 and 4294967297 both hash to 1 but are not equal, and the default id -1 hashes
     * to -1.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (id ^ (id >>> 32));
        return (int) id;
    }

    /**
     * Two objects are equal only when both are exactly the Tweet class, not a subclass, and share
     * the same id. Two tweets still at the default id -1 therefore count as equal, which matters
     * in sets and list lookups.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Tweet other = (Tweet) obj;
        if (id != other.id)
            return false;
        return true;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setVoiceFlowers(KeyValueItem voiceFlowers) {
        this.voiceFlowers = voiceFlowers;
    }

    public KeyValueItem getVoiceFlowers() {
        return voiceFlowers;
    }

    /**
     * freeCount, jindou and glod can be set here, but only toString reads them back.
     */
    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }
    
    public void setJindou(String jindou) {
        this.jindou = jindou;
    }
    
    public void setGlod(String glod) {
        this.glod = glod;
    }

    public String getFlowers() {
        return flowers;
    }

    public void setFlowers(String flowers) {
        this.flowers = flowers;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVauthed() {
        return vauthed;
    }

    public void setVauthed(String vauthed) {
        this.vauthed = vauthed;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTopmost() {
        return topmost;
    }

    public void setTopmost(String topmost) {
        this.topmost = topmost;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public MagicItem getMagicItem() {
        return magicItem;
    }

    public void setMagicItem(MagicItem magicItem) {
        this.magicItem = magicItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public void setTitlecolor(String titlecolor) {
        this.titlecolor = titlecolor;
    }

    public String getComing() {
        return coming;
    }

    public void setComing(String coming) {
        this.coming = coming;
    }

    public boolean isNew() {
        return newFlag;
    }

    public void setNew(boolean isNew) {
        this.newFlag = isNew;
    }

    /**
     * magicPlay starts true, so a new tweet reports true until setMagicPlay(false) is called.
     */
    public boolean isMagicPlay() {
        return magicPlay;
    }

    public void setMagicPlay(boolean isMagicPlay) {
        this.magicPlay = isMagicPlay;
    }

    /**
     * raining has no getter; it starts at 0 and shows up in toString.
     */
    public void setRaining(int raining) {
        this.raining = raining;
    }

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public boolean isAnimationRun() {
        return animationRun;
    }

    public void setAnimationRun(boolean animationRun) {
        this.animationRun = animationRun;
    }

    /**
     * halloffame, meililevel and nvshenlevel have no getter; halloffame can also be set through
     * setHallOfFame below.
     */
    public void setHalloffame(String halloffame) {
        this.halloffame = halloffame;
    }

    public void setMeililevel(String meililevel) {
        this.meililevel = meililevel;
    }

    public void setNvshenlevel(String nvshenlevel) {
        this.nvshenlevel = nvshenlevel;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public TweetGame getTweetGame() {
        return tweetGame;
    }

    public void setTweetGame(TweetGame tweetGame) {
        this.tweetGame = tweetGame;
    }

    public TweetTruewords getTweetTruewords() {
        return tweetTruewords;
    }

    public void setTweetTruewords(TweetTruewords tweetTruewords) {
        this.tweetTruewords = tweetTruewords;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOrgrank() {
        return orgrank;
    }

    public void setOrgrank(String orgrank) {
        this.orgrank = orgrank;
    }

    public void setAudioLen(String audioLen) {
        this.audioLen = audioLen;
    }

    public String getAudioLen() {
        return audioLen;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setStarState(int starState) {
        this.starState = starState;
    }

    public int getStarState() {
        return this.starState;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setIdentifyColor(String identifyColor) {
        this.identifyColor = identifyColor;
    }

    public String getIdentify() {
        return identify;
    }

    public String getIdentifyColor() {
        return identifyColor;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public StringTriple getSwornComplete() {
        return swornComplete;
    }

    /**
     * A null argument is ignored and the previous value kept, so this setter cannot clear the
     * field, which itself starts null.
     */
    public void setSwornComplete(StringTriple swornComplete) {
        if(null != swornComplete){
            this.swornComplete = swornComplete;
        }
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this tweet.
     */
    public ArrayList<StringTriple> getSwornCompleteList() {
        return swornCompleteList;
    }

    /**
     * Null is ignored; a non-null list is stored as given, not copied, so later changes by the
     * caller show through getSwornCompleteList.
     */
    public void setSwornCompleteList(ArrayList<StringTriple> swornCompleteList) {
        if(null != swornCompleteList){
            this.swornCompleteList = swornCompleteList;
        }
    }
    
    public int getIdCard() {
        return idCard;
    }

    public void setIdCard(int idCard) {
        this.idCard = idCard;
    }

    public int getAnimate() {
        return animate;
    }

    public void setAnimate(int animate) {
        this.animate = animate;
    }

    /**
     * The palace sender and receiver fields start null and have paired getters and setters.
     */
    private String palaceSendNick;
    private String palaceRecvNick;

    private String palaceSendAvatar;
    private String palaceRecvAvatar;
    
    public String getPalaceSendNick() {
        return palaceSendNick;
    }

    public void setPalaceSendNick(String palaceSendNick) {
        this.palaceSendNick = palaceSendNick;
    }

    public String getPalaceRecvNick() {
        return palaceRecvNick;
    }

    public void setPalaceRecvNick(String palaceRecvNick) {
        this.palaceRecvNick = palaceRecvNick;
    }

    public String getPalaceSendAvatar() {
        return palaceSendAvatar;
    }

    public void setPalaceSendAvatar(String palaceSendAvatar) {
        this.palaceSendAvatar = palaceSendAvatar;
    }

    public String getPalaceRecvAvatar() {
        return palaceRecvAvatar;
    }

    public void setPalaceRecvAvatar(String palaceRecvAvatar) {
        this.palaceRecvAvatar = palaceRecvAvatar;
    }

    /**
     * Counters held as strings, starting at "0" rather than null.
     */
    private String heartCount = "0";

    private String playCount = "0";

    /**
     * Any string is accepted; nothing here checks that it is numeric.
     */
    public void setHeartCount(String heartCount) {
        this.heartCount = heartCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getHeartCount() {
        return heartCount;
    }

    public String getPlayCount() {
        return playCount;
    }

    /**
     * Writes fameLv, which is separate from the famouslevel field written by setFamouslevel and
     * setFamousLevel.
     */
    public void setFameLv(int fameLv){
        this.fameLv = fameLv;
    }

    public int getFamouslevel() {
        return famouslevel;
    }

    public void setFamouslevel(int famouslevel) {
        this.famouslevel = famouslevel;
    }

    /**
     * The qixi fields start null and have setters only, so toString is their only reader in this
     * class.
     */
    private String qixiSendNick;
    private String qixiRecvNick;
    private String qixiSendAvatar;
    private String qixiRecvAvatar;

    public void setQixiSendNick(String sendNick) {
        this.qixiSendNick = sendNick;
    }

    public void setQixiRecvNick(String recvNick) {
        this.qixiRecvNick = recvNick;
    }

    public void setQixiSendAvatar(String sendAvatar) {
        this.qixiSendAvatar = sendAvatar;
    }

    public void setQixiRecvAvatar(String rcvAvatar) {
        this.qixiRecvAvatar = rcvAvatar;
    }
    
    private int fameLv;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * shenLevel and fameLv can be set but have no getter.
     */
    public void setShenLevel(int shenLevel) {
        this.shenLevel = shenLevel;
    }
    
    public String getSaddle() {
        return saddle;
    }

    public void setSaddle(String saddle) {
        this.saddle = saddle;
    }
    
    
    /**
     * Covers every field declared above this method, but none of those declared after it (topFlag
     * through familyLevel).
     */
    @Override
    public String toString() {
        return "Tweet [id=" + id + ", username=" + username + ", vip=" + vip
                + ", vauthed=" + vauthed + ", nick=" + nick + ", avatar="
                + avatar + ", time=" + time + ", color=" + color + ", color2="
                + color2 + ", body=" + body + ", topmost=" + topmost + ", type="
                + type + ", notify=" + notify
                + ", subtype=" + subtype + ", title=" + title + ", titlecolor="
                + titlecolor + ", coming=" + coming + ", magicItem="
                + magicItem + ", raining=" + raining + ", giftid=" + giftid
                + ", halloffame=" + halloffame + ", meililevel=" + meililevel
                + ", nvshenlevel=" + nvshenlevel + ", orgname=" + orgname
                + ", isNew=" + newFlag + ", isMagicPlay=" + magicPlay
                + ", isAnimationRun=" + animationRun + ", tweetGame="
                + tweetGame + ", tweetTruewords=" + tweetTruewords + ", group="
                + group + ", orgrank=" + orgrank + ", audioUrl=" + audioUrl
                + ", audioLen=" + audioLen + ", starState=" + starState
                + ", orgId=" + orgId + ", identify=" + identify
                + ", identifyColor=" + identifyColor + ", flowers=" + flowers
                + ", jindou=" + jindou + ", glod=" + glod + ", freeCount="
                + freeCount + ", voiceFlowers=" + voiceFlowers + ", teamName="
                + teamName + ", swornComplete=" + swornComplete
                + ", swornCompleteList=" + swornCompleteList + ", hot=" + hot
                + ", idCard=" + idCard + ", animate=" + animate
                + ", palaceSendNick=" + palaceSendNick + ", palaceRecvNick="
                + palaceRecvNick + ", palaceSendAvatar=" + palaceSendAvatar
                + ", palaceRecvAvatar=" + palaceRecvAvatar + ", heartCount="
                + heartCount + ", playCount=" + playCount + ", qixiSendNick="
                + qixiSendNick + ", qixiRecvNick=" + qixiRecvNick
                + ", qixiSendAvatar=" + qixiSendAvatar + ", qixiRecvAvatar="
                + qixiRecvAvatar + ", fameLv=" + fameLv + ", maoXianGame="
                + maoXianGame + ", bubble=" + bubble + ", sex=" + sex
                + ", shenLevel=" + shenLevel + ", famouslevel=" + famouslevel
                + ", saddle=" + saddle
                + ", skill=" + skill+ ", car=" + car + "]";
    }

	/**
	 * A second group of fields. Several sit beside earlier ones yet are stored apart, e.g.
	 * voiceUrl beside audioUrl and voiceLength beside audioLen, so each getter only sees what its
	 * own setter wrote.
	 */
	private String topFlag;
	private String topType;
	private String groupId;
	private String audioPrice;
	private String price;
	private String name;
	private String normalPrice;
	private String superPrice;
	private String defaultPrice;
	private String broadcastType;
	private boolean received;
	private boolean sending;
	private int redPacketRaining;
	private String charmLevel;
	private String goddessLevel;
	private String voiceLength;
	private String voiceUrl;
	private int starLevel;
	private KeyValueItem voiceFlower;
	private StringTriple item;
	/**
	 * Raw ArrayList; setItems stores whatever list it is given, and no getter reads it back.
	 */
	private ArrayList items;
	private String praiseCount;
	private int comingAnimation;
	private int familyLevel;

	public void setTopFlag(String topFlag) {
		this.topFlag = topFlag;
	}

	public String getTopFlag() {
		return topFlag;
	}

	/**
	 * topType through broadcastType have getters but no setters, and nothing in this class assigns
	 * them, so on a constructed tweet they read null.
	 */
	public String getTopType() {
		return topType;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getAudioPrice() {
		return audioPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public String getNormalPrice() {
		return normalPrice;
	}

	public String getSuperPrice() {
		return superPrice;
	}

	public String getDefaultPrice() {
		return defaultPrice;
	}

	public String getBroadcastType() {
		return broadcastType;
	}

	/**
	 * Writes titlecolor, the same field as setTitlecolor, so whichever is called last wins.
	 */
	public void setTitleColor(String titlecolor) {
		this.titlecolor = titlecolor;
	}

	/**
	 * Writes the same subtype field as setSubtype.
	 */
	public void setSubType(String subtype) {
		this.subtype = subtype;
	}

	/**
	 * received and sending have setters only.
	 */
	public void setReceived(boolean received) {
		this.received = received;
	}

	public void setSending(boolean sending) {
		this.sending = sending;
	}

	/**
	 * Writes redPacketRaining, not the raining field that toString prints.
	 */
	public void setRedPacketRaining(int redPacketRaining) {
		this.redPacketRaining = redPacketRaining;
	}

	/**
	 * Writes the same field as setGiftid.
	 */
	public void setGiftId(String giftid) {
		this.giftid = giftid;
	}

	/**
	 * Writes the same field as setHalloffame.
	 */
	public void setHallOfFame(String halloffame) {
		this.halloffame = halloffame;
	}

	/**
	 * charmLevel is a field of its own, separate from meililevel.
	 */
	public void setCharmLevel(String charmLevel) {
		this.charmLevel = charmLevel;
	}

	/**
	 * goddessLevel is a field of its own, separate from nvshenlevel.
	 */
	public void setGoddessLevel(String goddessLevel) {
		this.goddessLevel = goddessLevel;
	}

	/**
	 * Writes the same field as setOrgname.
	 */
	public void setOrgName(String orgname) {
		this.orgname = orgname;
	}

	/**
	 * Writes the same field as setOrgrank.
	 */
	public void setOrgRank(String orgrank) {
		this.orgrank = orgrank;
	}

	/**
	 * Stored apart from audioLen, so getAudioLen does not see this value.
	 */
	public void setVoiceLength(String voiceLength) {
		this.voiceLength = voiceLength;
	}

	/**
	 * Stored apart from audioUrl; getAudioUrl is unaffected.
	 */
	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	/**
	 * starLevel is separate from starState, which is what getStarState returns.
	 */
	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	/**
	 * Writes voiceFlower, not voiceFlowers, so getVoiceFlowers will not return this item.
	 */
	public void setVoiceFlower(KeyValueItem voiceFlower) {
		this.voiceFlower = voiceFlower;
	}

	public void setItem(StringTriple item) {
		this.item = item;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	/**
	 * comingAnimation is separate from both animate and coming.
	 */
	public void setComingAnimation(int comingAnimation) {
		this.comingAnimation = comingAnimation;
	}

	public void setFamilyLevel(int familyLevel) {
		this.familyLevel = familyLevel;
	}

	/**
	 * Writes the same field as setFamouslevel, not fameLv.
	 */
	public void setFamousLevel(int famouslevel) {
		this.famouslevel = famouslevel;
	}
}
