/*
 * Holds everything the app knows about one user as a single mutable, serializable record: identity
 * (jid, user id, username), profile text, counters, ranks, flags and nested info objects. Parsers
 * fill it and screens read it. Most methods only read or write one field, but many differently
 * named accessors share one field, so a write through one name shows up through the others (nick,
 * photos, voiceIntro, masterStatus, protectInfo, inBlackList, saddleInfo, experience and more).
 * Identity rests on the jid: equals, hashCode, isSameUser and getBareJid derive from it, and
 * getUserId and getUsername fall back to it when their own field is null. Wire text becomes
 * numbers through parseCount and parseLong, which turn unparsable or null input into zero instead
 * of throwing. Some nested objects start non-null so readers need no check, others stay null until
 * set, and getMaster creates its object on first call.
 */
package net.dalrira;

import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Being Serializable, a record and the objects its non-transient fields hold at that moment are
 * written and read back together by Java serialization, so each of those held objects must itself
 * be serializable for the write to succeed.
 */
public class UserInfo2 implements Serializable {

	/**
	 * Public fields that callers read and write directly. A few of them also have accessors
	 * further down that touch these same fields (vipLevel, level, goddessLevel, name, remark,
	 * count, score, sceneId, protectLevel), so a direct write and a setter call land in the same
	 * place.
	 */
	public boolean selected;
	public String roomId;
	public int goddessLevel;
	/**
	 * getShenInfo does not return this text; it returns the godLevelInfo object, so setting this
	 * field leaves what getShenInfo hands out unchanged.
	 */
	public String shen;
	public String value;
	/**
	 * getHost and setHost do not touch this field; they read and write jid. Code that sets host
	 * expecting getHost to return it gets the jid instead.
	 */
	public String host;
	public String port;
	public String roomJid;
	public int selectedSceneId;
	public int vipLevel;
	public String vipType;
	public String vipExpireDays;
	public int honorLevel;
	public String honorPoints;
	public String sceneId;
	public String weddingState;
	public String partnerJid;
	public String partnerNick;
	public String partnerAvatar;
	public String weddingDate;
	public String isGuest;
	public String sortOrder;
	public String picUrl;
	public int kgeFlowerCount;
	public int kgeLikeCount;
	public int kgeSongCount;
	public int kgeRank;
	public int kgeLevel;
	public String kgeTitle;
	public String kgeCoverUrl;
	public String kgeSongName;
	public String kgeSongUrl;
	public int kgeSingCount;
	public int kgeListenCount;
	public int intimacyLevel;
	public int contractLevel;
	public String contractTime;
	public int authState;
	public String expressionId;
	public String redPacketShown;
	public String blockState;
	public String videoDownloadAllowed;
	public int protectLevel;
	public String hostType;
	public String hostFlag;
	public String showRoomId;
	public String showRoomTitle;
	public String showRoomKey;
	public String giftCost;
	public String roomType;
	public String roomMode;
	public String serverIp;
	public String serverPort;
	public String mobileInfo;
	public String voiceUrl;
	public String voiceLength;
	public String remark;
	public String giftGold;
	public int level;
	public String shenLevel;
	/**
	 * setFlowers does not write this public field; it stores into flowerCount, which
	 * getFlowerCount reads.
	 */
	public String flowers;
	/**
	 * setPraiseCount parses its argument into appraiseCount and leaves this text as it was.
	 */
	public String praise;
	/**
	 * setCount(int) fills this as decimal text, for example 7 becomes "7"; no method in the class
	 * parses it back into a number.
	 */
	public String count;
	public String lastLen;
	public String bubble;
	public String regType;
	public String lev;
	/**
	 * setScore(int) writes here as decimal text, the same way setCount fills count.
	 */
	public String score;
	/**
	 * Kept apart from nick, username and displayName: setting any one of them leaves the others as
	 * they were.
	 */
	public String name;

	/**
	 * The key of the record. equals, hashCode, isSameUser and getBareJid read it, getUserId and
	 * getUsername fall back to it, and getHost and setHost are further names for it. It stays null
	 * until a constructor or setter gives it a value.
	 */
	private String jid;
	private String avatar;
	/**
	 * Starts as "" so a record made by the no-argument or one-argument constructor returns an
	 * empty nick rather than null. getNick, getNickName, getNickname and their three setters all
	 * share this one field.
	 */
	private String nick = "";
	/**
	 * Stays null until getMaster is first called; nothing else in the class creates it.
	 */
	private UserInfo2 master;
	/**
	 * Starts as "" and is shared by getSex, getGender, setSex and setGender, so both spellings see
	 * the same value.
	 */
	private String sex = "";
	/**
	 * One list behind getPhotos, getPhotoList and getItemList. setPhotos stores the caller's list
	 * itself, so later changes to that list show here, while setPhotoList stores a copy.
	 * setPhotos(null) leaves it null, which hasPhotos treats as no photos.
	 */
	private ArrayList photos = new ArrayList();
	private String userId;
	private String signature = "";
	/**
	 * Created with the record and shared by getRelationInfo, getRelations and getMasterInfo;
	 * setArticleInfo and setRelationInfo both replace it, so after either call all three getters
	 * return the new object.
	 */
	private ArticleInfo relationInfo = new ArticleInfo();
	private ArrayList interests = new ArrayList();
	private String birthday;
	private int vauthed;
	private String age;
	private String city = "";
	private String province = "";
	private boolean checked;
	/**
	 * Three states: null, true or false. Only the public field shows null; isVip and getVip turn
	 * null into false. Each setVip overload stores a non-null value.
	 */
	public Boolean vip;
	private int famousLevel;
	private String height;
	private String weight;
	private String distance;
	private boolean male;
	/**
	 * Created with the record and returned by both getGodLevelInfo and getShenInfo; there is no
	 * setter, so callers change it in place through the returned object.
	 */
	private GodLevelInfo godLevelInfo = new GodLevelInfo();
	private String hallOfFame;
	/**
	 * Created empty with the record. setJob(Job) stores the given object, while setJob(String)
	 * replaces it with a fresh Job holding only the name.
	 */
	private Job job = new Job();
	private int vauth;
	private int starLevel;
	private String occupation;
	/**
	 * One object behind getMarriage, getMarryInfo and getMarriageInfo; setMarriage replaces it for
	 * all three.
	 */
	private UserInfo marriageInfo = new UserInfo();
	/**
	 * Created with the record and handed out by reference only, so callers change the settings in
	 * place on the object getPrivacySettings returns.
	 */
	private PrivacySettings privacySettings = new PrivacySettings();
	private int selectedIndex;
	private String avatarHash;
	private CoverInfo coverInfo;
	private ProposeInfo proposeInfo = new ProposeInfo();
	/**
	 * Returned by both getAvatarList and getCachedList, so filling the list through one getter is
	 * seen through the other.
	 */
	private ArrayList avatarList = new ArrayList();
	private boolean online;
	private String profession;
	private String noteName;
	private String location = "";
	private OrganizationInfo2 organization;
	private String phone;
	/**
	 * One guardian-state object behind getProtectInfo, getProtectData, getSettings and
	 * getUserInfo; a change made through any of the four is seen by the rest, and none of them
	 * replaces it.
	 */
	private ProtectInfo protectInfo = new ProtectInfo();
	private int photoCount;
	private int charmRank;
	private ArrayList pictureList;
	/**
	 * Read by getMeiliLevel, getGlamourRank and getGlobalMeiliRank; setMeiliLevel is its only
	 * setter.
	 */
	private int meiliLevel;
	/**
	 * Read by getNvshenLevel, getGoddessRank and getGlobalNvshenRank; setNvshenLevel is its only
	 * setter.
	 */
	private int nvshenLevel;
	private String stoneInfo;
	private String constellation;
	private String glamour;
	private String gold;
	/**
	 * Created with the record and only handed out, so notice preferences are edited in place on
	 * the returned object.
	 */
	private UserPreferences noticeSettings = new UserPreferences();
	private String favoriteCount;
	private String intimacy;
	private String marriageStatus;
	private String group;
	private String medal;
	/**
	 * Returned by getCars; setSaddleList replaces it. It is a different field from saddleInfo,
	 * which getSaddleInfo and getCarInfo read.
	 */
	private ArrayList cars = new ArrayList();
	/**
	 * Written by both setVoteInfo and setEvent and read by getEvent; it stays null until one of
	 * them runs.
	 */
	private VoteInfo event;
	private String favoriteId;
	private UserStats voice;
	private int selectIndex;
	private String special;
	private int status;
	private String username;
	/**
	 * Shared by getLevelInfo and getExperience. setExperience(LabelledStrings), setExp and
	 * setLevelInfo store the given object; setExperience(String) replaces it with a new one
	 * holding only that value.
	 */
	private LabelledStrings experience = new LabelledStrings();
	private ArrayList medals = new ArrayList();
	private String education;
	private String giftCount;
	private String popularity;
	private int honorCount;
	private String onlineState;
	private boolean favorite;
	/**
	 * Written by setVauthState and by updateState, which do the same thing; getVauthState reads
	 * it.
	 */
	private int vauthState;
	private UserStats voiceInfo;
	private int apprenticeCount;
	private HonorSetting honorSetting = new HonorSetting();
	private String background;
	private int hunkLevel;
	private String code;
	private String id;
	private String goldValue;
	private ArrayList hobbies;
	private boolean chatBlocked;
	private int fameLevel;
	private int authStatus;
	private String icon;
	private int auth;
	private int regState;
	private String famous;
	private String guildInfo;
	/**
	 * Starts as "" so getSubscription returns empty text, not null, until set.
	 */
	private String subscription = "";
	private int vipAuthed;
	private String position;
	private String collectingNum;
	private ArrayList gifts = new ArrayList();
	private int famLevel;
	/**
	 * Read by getCharmTotalRank, getGlamourAreaRank and getRegionMeiliRank; written only by
	 * setAreaMeiliLevel. The areaCharmLevel field that setAreaCharmLevel writes is separate and
	 * none of these getters read it.
	 */
	private int areaMeiliLevel;
	/**
	 * Read by getGoddessTotalRank, getGoddessAreaRank and getRegionNvshenRank; written only by
	 * setAreaNvshenLevel. The areaGoddessLevel field that setAreaGoddessLevel writes is separate.
	 */
	private int areaNvshenLevel;
	/**
	 * Created with the record; getSaddleInfo and getCarInfo return it, and setCarInfo and
	 * setLocation(Coordinate) replace it.
	 */
	private Coordinate saddleInfo = new Coordinate();
	private int photoIndex;
	private VipInfo vipInfo;
	private String hometown;
	private String hobby;
	private String points;
	private int medalCount;
	private boolean favorited;
	private String link;
	private boolean infoLoaded;
	private String starFlag;
	private int weiboBound;
	/**
	 * Written by setWeiboName and also by setWeiboToken, so whichever of the two runs last decides
	 * what getWeiboName returns.
	 */
	private String weiboName;
	/**
	 * One flag behind isInBlackList, isBlocked, isBlacklisted and isInBlacklist, written by both
	 * setInBlacklist and setInBlackList. The blocked and blacklisted fields are separate and none
	 * of these methods touch them.
	 */
	private boolean inBlackList;
	private ArrayList apprenticeAvatars;
	private String school;
	private int starType;
	private boolean blocked;
	private String accountName;
	private String token;
	/**
	 * getPhotoList and setPhotoList do not use this field; they work on photos.
	 */
	private ArrayList photoList;
	private String bloodType;
	// the voice intro; getVoice/getVoiceInfo/getVoiceShow name the same one
	private UserStats voiceIntro = new UserStats();
	private String lastLoginTime;
	private String flowerCount;
	private String charm;
	private int vipFlag;
	private String latitude;
	private String longitude;
	private int hunkRank;
	private boolean star;
	private int verifiedStatus;
	private int verifiedPhotoIndex;
	private int authLevel;
	private int protectType;
	private String summary;
	private boolean chatBlockedByPeer;
	private String guild;
	private int activePhotoIndex;
	private int selectOrder;
	private int celebrityLevel;
	private String activityText;
	private String tag;
	private int verifiedState;
	private boolean vipMember;
	private String displayName;
	private int accessoriesCount;
	private int ruyiCount;
	private int moneyCount;
	private ArrayList customAppraises = new ArrayList();
	private String mutualFlag;
	private String isFriend;
	private String hotDegree;
	private String picIndex;
	private String smallAvatar;
	/**
	 * Starts as "" so getEmail returns empty text until set; emailAdd is a separate field with its
	 * own accessors.
	 */
	private String email = "";
	private ArrayList medalIds = new ArrayList();
	/**
	 * Created empty with the record; setTitles stores the caller's map itself, so later changes to
	 * that map show here.
	 */
	private HashMap titles = new HashMap();
	private HashMap newTitles = new HashMap();
	/**
	 * Returned by getAreas and replaced by both setAreas and setAreaTitles.
	 */
	private ArrayList areas = new ArrayList();
	private int gift1;
	private int gift2;
	private int gift3;
	private ArrayList honors;
	private String intro;
	private String photo;
	private String datingInfo;
	private HomeRelative homeRelative;
	private String wealth;
	private String titleInfo;
	private String diamonds;
	private String fansCount;
	private int followCount;
	private int visitorCount;
	private int friendCount;
	private String orgInfo;
	private int roseCount;
	private String onlineTime;
	private String loginDays;
	private String signInDays;
	private String chatBackground;
	private String hotRank;
	private int achievementCount;
	private String ranking;
	private String titleName;
	private String smallPhotoId;
	private String largePhotoId;
	private String photoState;
	private String iconId;
	private int starRank;
	private boolean needUpdate;
	private long lastOnlineTime;
	private MasterSettings masterSettings = new MasterSettings();
	/**
	 * Kept apart from photos: getAlbum and setAlbum do not affect getPhotos, getPhotoList or
	 * hasPhotos.
	 */
	private ArrayList album;
	private String subscribeState;
	private String target;
	private int bindState;
	private String thirdPartName;
	private String thirdPartUid;
	/**
	 * Created with the record; setGift and setStressGift both replace it, and getGift returns
	 * whichever was stored last.
	 */
	private ShopItem gift = new ShopItem();
	private String receivedGiftNum;
	private String friendStatus;
	private String income;
	private String organizationRole;
	private String declaration;
	private boolean car;
	private boolean sameCity;
	private String coordinates;
	private String registerTime;
	private String privacySetting;
	private int wealthRank;
	private String badge;
	private String verified;
	private ArrayList<Gift> giftList = new ArrayList<Gift>();
	private String guardInfo;
	private String credit;
	private String flowerValue;
	private String charmValue;
	private String voteCount;
	private String profileStatus;
	private long lastActiveTime;
	private String inviteRole;
	private String voicePlayed;
	private String datingStatus;
	private UserStats voiceShow;
	private String joinedActivity;
	private int memberLevel;
	private String councilor;
	private String voiceDownloadAllowed;
	private String representative;
	private String coinInfo;
	private String fans;
	private String contractAmount;
	private String deposit;
	private String admin;
	private String tags;
	private String jobList;
	private String anchorVoiceSeconds;
	private String agencyUser;
	private String coinType;
	private String zodiacAnimal;
	private String starSign;
	private String schedule;
	private String channel;
	private String zodiac;
	private String diligence;
	private String attention;
	private String anchor;
	private String inviter;
	private String bananas;
	private String fansDegree;
	private String commonFriends;
	private String certification;
	private String personalTag;
	private long lastLogin;
	private String userTitle;
	private String netCoins;
	private String communityStar;
	private String skill;
	private boolean followed;
	private String iconIndex;
	private String sincerityStone;
	private String hallOfFameState;
	private int hallOfFameRank;
	private int vauthStatus;
	private int vauthIndex;
	private boolean photosLoaded;
	private String sendTime;
	private String uid;
	private String silverValue;
	private String proposeAvatar;
	private int fameState;
	private int hallOfFameLevel;
	private UserInfo2 flagInfo;
	private String specialFocus;
	private String isOrder;
	private int vauthLevel;
	private String nameStyle;
	private String nickFlag;
	private String area;
	private int rank;
	private String headFrame;
	private boolean chatBlockedByOther;
	private String atName;
	/**
	 * Starts as new StatusCode(0). setStatus(StatusCode), setApprentice, setApprenticeStatus and
	 * setMasterLevel all replace it, and getMasterStatus and getApprenticeState both return it.
	 */
	private StatusCode masterStatus = new StatusCode(0);
	private int greetRank;
	private String chanceCount;
	private boolean blockingMe;
	private String pageUrl;
	private String activityLink;
	private boolean chosen;
	private String starStatus;
	private boolean god;
	private String silverFlag;
	private String source;
	private boolean converted;
	private String bubbleId;
	public boolean loaded;
	public boolean dirty;
	private String hometownProvince;
	private String hometownCity;
	private String maritalStatus;
	private String tagline;
	private int followState;
	private String indexLetter;
	private String subscriptionEndTime;
	/**
	 * setTimestamp(String) parses into it through parseLong, so text that is not a whole number
	 * leaves 0 here.
	 */
	private long timestamp;
	private ArrayList contacts;
	private String fileId;
	private String time;
	private int deleteType;
	private String subscribed;
	private boolean photoEdited;
	/**
	 * Starts as "" so getPassword returns empty text, not null, until setPassword runs.
	 */
	private String password = "";
	private int start;
	private int end;
	private int type;
	private UserStats stats = new UserStats();
	private boolean synchronizedFlag;
	private int appraiseCount;
	private String visits;
	private int customAppraiseCount;
	/**
	 * Starts as EffectType.TYPE_NULL rather than null. Read by getHomepageEffect and
	 * getHomeEffects and written by setHomeEffects, setEffectType and setHomepageEffect.
	 */
	private EffectType homeEffects = EffectType.TYPE_NULL;
	private String chatTools;
	private int masterHonor;
	private int vauthPos;
	private int weiboIsBind;
	private String weiboNick;
	/**
	 * Shared by getWeiboUid/setWeiboUid and getWeiboId/setWeiboId.
	 */
	private String weiboUid;
	/**
	 * Written by setEmailIsBind and by setEmailBound; read by getEmailIsBind.
	 */
	private int emailIsBind;
	private String emailAdd;
	private String emailPas;
	private String iconBackground;
	private int areaGlobalGlamour;
	private int areaGlobalGreet;
	private String silver;
	private String avatarPath;
	private ArrayList contactInfos;
	private String marryStatus;
	private String undisturbedStatus;
	private String homepagePic;
	private int appear;
	private int coverGodness;
	private String activityName;
	private String activityUrl;
	private String hat;
	private boolean blackMe;

	/**
	 * Leaves jid null, so this record equals only itself and getUserId and getUsername return null
	 * until an id, a username or a jid is set.
	 */
	public UserInfo2() {
	}

	/**
	 * A record keyed by jid alone, with nick left at "": enough to look a user up in a list
	 * through equals.
	 */
	public UserInfo2(String jid) {
		this.jid = jid;
	}

	/**
	 * nick is stored as given, so passing null here replaces the "" default and getNick then
	 * returns null.
	 */
	public UserInfo2(String jid, String nick) {
		this.jid = jid;
		this.nick = nick;
	}

	/**
	 * Two records are equal when they name the same jid, so lists find a user by a record built
	 * from the jid alone.
	 */
	@Override
	public boolean equals(Object o) {
		// The same-instance shortcut also makes a record with a null jid equal to itself, which
		// the jid test below would not.
		if (this == o)
			return true;
		// instanceof rejects null and other types, and lets subclass instances through to the jid
		// test.
		if (!(o instanceof UserInfo2))
			return false;
		// Only jid is compared; nick, userId and every other field are ignored. Two separate
		// records that both have a null jid are unequal, e.g. new UserInfo2().equals(new
		// UserInfo2()) is false.
		return jid != null && jid.equals(((UserInfo2) o).jid);
	}

	@Override
	public int hashCode() {
		// Matches equals: equal records share a jid and so a hash. A record with a null jid hashes
		// to 0. Changing jid while the record sits in a hash-based set or map key leaves it filed
		// under the old hash.
		return jid == null ? 0 : jid.hashCode();
	}

	public String getJid() {
		return jid;
	}

	/**
	 * Changing the jid changes equals, hashCode, getBareJid and the fallback of getUserId and
	 * getUsername all at once.
	 */
	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	/**
	 * getNickName and getNickname are further names for getNick; all three return the same field.
	 */
	public String getNickName() {
		return nick;
	}

	public String getNickname() {
		return nick;
	}

	public void setNickName(String nickname) {
		this.nick = nickname;
	}

	public void setNickname(String nickname) {
		this.nick = nickname;
	}

	/**
	 * Another name for getSex; both read sex.
	 */
	public String getGender() {
		return sex;
	}

	public void setGender(String gender) {
		this.sex = gender;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	/**
	 * The user's master, created empty on first use so callers can fill it in.
	 */
	public UserInfo2 getMaster() {
		// Later calls return the same object, so fields set through one call are seen by the next.
		// The created master starts with a null jid and nick "".
		if (master == null)
			master = new UserInfo2();
		return master;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public ArrayList getPhotos() {
		return photos;
	}

	public boolean hasPhotos() {
		// Null-safe: a null list (after setPhotos(null)) and an empty list both give false.
		return photos != null && !photos.isEmpty();
	}

	/**
	 * Stores the caller's list itself, unlike setPhotoList, which copies.
	 */
	public void setPhotos(ArrayList photos) {
		this.photos = photos;
	}

	/** The user's id; a user known only by the jid (the own card, a room's host) has it as the id. */
	public String getUserId() {
		// For example, with userId null and jid "a@b" the result is "a@b"; once setUserId stores a
		// non-null value, that value wins even if jid later changes.
		return userId != null ? userId : jid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public UserInfo getMarriage() {
		return marriageInfo;
	}

	public void setMarriage(UserInfo marriage) {
		this.marriageInfo = marriage;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public ArticleInfo getRelationInfo() {
		return relationInfo;
	}

	public ArrayList getInterests() {
		return interests;
	}

	public void setInterests(ArrayList interests) {
		this.interests = interests;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * Another name for getAvatar; setAvatarUrl and setAvatar write the same field.
	 */
	public String getAvatarUrl() {
		return avatar;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatar = avatarUrl;
	}

	public int getVauthed() {
		return vauthed;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public UserInfo getMarryInfo() {
		return marriageInfo;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Delegates to isVip, so null reads as false here too.
	 */
	public boolean getVip() {
		return isVip();
	}

	/**
	 * vip is null while unknown (LooveeService clears it when the network goes away).
	 */
	public boolean isVip() {
		// Boolean.TRUE gives true; null and false both give false, so callers that must tell
		// unknown from not-VIP read the public vip field instead.
		return vip != null && vip.booleanValue();
	}

	public void setVip(boolean vip) {
		// Autoboxed into a Boolean, so after this call vip is never null.
		this.vip = vip;
	}

	/**
	 * A VIP flag sent as a number: above 0 is VIP.
	 */
	public void setVip(int vip) {
		// For example 3 gives true, while 0 and -1 both give false.
		this.vip = vip > 0;
	}

	public int getFamousLevel() {
		return famousLevel;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public boolean isMale() {
		return male;
	}

	public GodLevelInfo getGodLevelInfo() {
		return godLevelInfo;
	}

	public String getHallOfFame() {
		return hallOfFame;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public Job getJob() {
		return job;
	}

	public void setJob(Job job) {
		this.job = job;
	}

	/**
	 * Reads nvshenLevel, the same field as getNvshenLevel and getGlobalNvshenRank.
	 */
	public int getGoddessRank() {
		return nvshenLevel;
	}

	public int getVauth() {
		return vauth;
	}

	public void setVauth(int vauth) {
		this.vauth = vauth;
	}

	/**
	 * Returns jid, not the public host field.
	 */
	public String getHost() {
		return jid;
	}

	public void setHost(String host) {
		// Writes jid, so this changes the record's identity for equals and hashCode.
		this.jid = host;
	}

	public int getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public UserInfo getMarriageInfo() {
		return marriageInfo;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public PrivacySettings getPrivacySettings() {
		return privacySettings;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public String getAvatarHash() {
		return avatarHash;
	}

	public CoverInfo getCoverInfo() {
		return coverInfo;
	}

	public ProposeInfo getProposeInfo() {
		return proposeInfo;
	}

	public ArrayList getAvatarList() {
		return avatarList;
	}

	/**
	 * Reads areaNvshenLevel, as getGoddessAreaRank and getRegionNvshenRank do.
	 */
	public int getGoddessTotalRank() {
		return areaNvshenLevel;
	}

	public int getCharmTotalRank() {
		return areaMeiliLevel;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public String getProfession() {
		return profession;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNoteName() {
		return noteName;
	}

	public void setNoteName(String noteName) {
		this.noteName = noteName;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * The chat-bar reader hands the user's saddle over as a location.
	 */
	public void setLocation(Coordinate location) {
		// The overload is picked at compile time by argument type: a String goes to location, a
		// Coordinate to saddleInfo. A bare null argument does not compile without a cast, because
		// both overloads accept it.
		this.saddleInfo = location;
	}

	public OrganizationInfo2 getOrganization() {
		return organization;
	}

	public void setOrganization(OrganizationInfo2 organization) {
		this.organization = organization;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public ProtectInfo getProtectInfo() {
		return protectInfo;
	}

	public int getPhotoCount() {
		return photoCount;
	}

	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}

	public int getCharmRank() {
		return charmRank;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ArrayList getPictureList() {
		return pictureList;
	}

	public int getMeiliLevel() {
		return meiliLevel;
	}

	public void setMeiliLevel(int meiliLevel) {
		this.meiliLevel = meiliLevel;
	}

	public int getNvshenLevel() {
		return nvshenLevel;
	}

	public void setNvshenLevel(int nvshenLevel) {
		this.nvshenLevel = nvshenLevel;
	}

	public String getStoneInfo() {
		return stoneInfo;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getGlamour() {
		return glamour;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public UserPreferences getNoticeSettings() {
		return noticeSettings;
	}

	public String getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(String favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public String getIntimacy() {
		return intimacy;
	}

	public void setIntimacy(String intimacy) {
		this.intimacy = intimacy;
	}

	public String getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public LabelledStrings getLevelInfo() {
		return experience;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getMedal() {
		return medal;
	}

	public ArrayList getCars() {
		return cars;
	}

	public VoteInfo getEvent() {
		return event;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public UserStats getVoice() {
		return voiceIntro;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public void setSpecial(String special) {
		// one flag under three names; getSpecialFocus reads it
		this.specialFocus = special;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Picked over setStatus(int) by argument type: an int goes to status, a StatusCode to
	 * masterStatus, so the two overloads never touch the same field.
	 */
	public void setStatus(StatusCode status) {
		this.masterStatus = status;
	}

	/**
	 * Unlike getUsername, no fallback: this returns null while username is unset, even when jid is
	 * known.
	 */
	public String getUserName() {
		return username;
	}

	/**
	 * The user's name with its domain; the signed-in user (Session), whose name is never set
	 * apart, goes by the jid the login gave it.
	 */
	public String getUsername() {
		// For example, with username null and jid "a@b" this returns "a@b"; getUserName returns
		// null in the same state.
		return username != null ? username : jid;
	}

	public void setUserName(String username) {
		this.username = username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Another name for getProtectInfo; both return the same object.
	 */
	public ProtectInfo getProtectData() {
		return protectInfo;
	}

	public LabelledStrings getExperience() {
		return experience;
	}

	public void setExperience(LabelledStrings experience) {
		this.experience = experience;
	}

	public ArrayList getMedals() {
		return medals;
	}

	public void setMedals(ArrayList medals) {
		this.medals = medals;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	/**
	 * Returns saddleInfo, the same object as getSaddleInfo.
	 */
	public Coordinate getCarInfo() {
		return saddleInfo;
	}

	public void setCarInfo(Coordinate carInfo) {
		this.saddleInfo = carInfo;
	}

	public String getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(String giftCount) {
		this.giftCount = giftCount;
	}

	public String getPopularity() {
		return popularity;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public int getHonorCount() {
		return honorCount;
	}

	public void setHonorCount(int honorCount) {
		this.honorCount = honorCount;
	}

	public String getOnlineState() {
		return onlineState;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public int getVauthState() {
		return vauthState;
	}

	public UserStats getVoiceInfo() {
		return voiceIntro;
	}

	public int getApprenticeCount() {
		return apprenticeCount;
	}

	public void setApprenticeCount(int apprenticeCount) {
		this.apprenticeCount = apprenticeCount;
	}

	public int getGoddessAreaRank() {
		return areaNvshenLevel;
	}

	/**
	 * Returns meiliLevel, not the glamourRank field that setGlamourRank writes.
	 */
	public int getGlamourRank() {
		return meiliLevel;
	}

	public int getGlamourAreaRank() {
		return areaMeiliLevel;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setArticleInfo(ArticleInfo articleInfo) {
		this.relationInfo = articleInfo;
	}

	public HonorSetting getHonorSetting() {
		return honorSetting;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	/**
	 * Returns homeEffects, the same value getHomeEffects gives.
	 */
	public EffectType getHomepageEffect() {
		return homeEffects;
	}

	/**
	 * Reads the public goddessLevel field; areaGoddessLevel is a separate field.
	 */
	public int getGoddessLevel() {
		return goddessLevel;
	}

	public int getHunkLevel() {
		return hunkLevel;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Reads id, a field apart from userId (getUserId) and uid (getUid); setting one leaves the
	 * others unchanged.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGoldValue() {
		return goldValue;
	}

	public int getAuthState() {
		return authState;
	}

	public ArrayList getHobbies() {
		return hobbies;
	}

	public boolean isChatBlocked() {
		return chatBlocked;
	}

	public int getFameLevel() {
		return fameLevel;
	}

	public int getAuthStatus() {
		return authStatus;
	}

	public String getIcon() {
		return icon;
	}

	public int getAuth() {
		return auth;
	}

	public int getRegState() {
		return regState;
	}

	public String getFamous() {
		return famous;
	}

	public void setFamous(String famous) {
		this.famous = famous;
	}

	public String getGuildInfo() {
		return guildInfo;
	}

	public String getSubscription() {
		return subscription;
	}

	public void setSubscription(String subscription) {
		this.subscription = subscription;
	}

	public void setVipAuthed(int vipAuthed) {
		this.vipAuthed = vipAuthed;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getCollectingNum() {
		return collectingNum;
	}

	public void setCollectingNum(String collectingNum) {
		this.collectingNum = collectingNum;
	}

	public ArrayList getGifts() {
		return gifts;
	}

	public void setGifts(ArrayList gifts) {
		this.gifts = gifts;
	}

	public void setFamLevel(int famLevel) {
		this.famLevel = famLevel;
	}

	public void setAreaMeiliLevel(int areaMeiliLevel) {
		this.areaMeiliLevel = areaMeiliLevel;
	}

	public void setAreaNvshenLevel(int areaNvshenLevel) {
		this.areaNvshenLevel = areaNvshenLevel;
	}

	/**
	 * The same object getCarInfo returns and setLocation(Coordinate) replaces.
	 */
	public Coordinate getSaddleInfo() {
		return saddleInfo;
	}

	/**
	 * Returns godLevelInfo, the same object as getGodLevelInfo.
	 */
	public GodLevelInfo getShenInfo() {
		return godLevelInfo;
	}

	public int getPhotoIndex() {
		return photoIndex;
	}

	public VipInfo getVipInfo() {
		return vipInfo;
	}

	public void setVipInfo(VipInfo vipInfo) {
		this.vipInfo = vipInfo;
	}

	public String getHometown() {
		return hometown;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public int getMedalCount() {
		return medalCount;
	}

	public void setMedalCount(int medalCount) {
		this.medalCount = medalCount;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public String getLink() {
		return link;
	}

	public int getRegionNvshenRank() {
		return areaNvshenLevel;
	}

	public int getRegionMeiliRank() {
		return areaMeiliLevel;
	}

	public boolean isInfoLoaded() {
		return infoLoaded;
	}

	public String getStarFlag() {
		return starFlag;
	}

	public int getWeiboBound() {
		return weiboBound;
	}

	public void setWeiboBound(int weiboBound) {
		this.weiboBound = weiboBound;
	}

	public String getWeiboName() {
		return weiboName;
	}

	public void setWeiboName(String weiboName) {
		this.weiboName = weiboName;
	}

	/**
	 * Shares weiboUid with getWeiboUid.
	 */
	public String getWeiboId() {
		return weiboUid;
	}

	public void setWeiboId(String weiboId) {
		this.weiboUid = weiboId;
	}

	public boolean isInBlackList() {
		return inBlackList;
	}

	/**
	 * Writes the same flag as setInBlackList; the two differ only in spelling.
	 */
	public void setInBlacklist(boolean inBlackList) {
		this.inBlackList = inBlackList;
	}

	public ArrayList getApprenticeAvatars() {
		return apprenticeAvatars;
	}

	public void setApprenticeAvatars(ArrayList apprenticeAvatars) {
		this.apprenticeAvatars = apprenticeAvatars;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public int getStarType() {
		return starType;
	}

	public boolean isBlocked() {
		// on this user's blacklist: one flag, also read as isInBlackList/isBlacklisted
		return inBlackList;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	// the photo list and the photos are one list (the album)
	public ArrayList getPhotoList() {
		return photos;
	}

	// a copy: callers reuse and clear the list they hand over (MainReceiver, NewFriendInfo)
	public void setPhotoList(ArrayList photoList) {
		// A null argument gives a fresh empty list, so getPhotos and hasPhotos do not see null
		// after this call. The copy is shallow: the photo objects themselves are shared with the
		// caller's list.
		this.photos = photoList == null ? new ArrayList() : new ArrayList(photoList);
	}

	public String getBloodType() {
		return bloodType;
	}

	public UserStats getVoiceIntro() {
		return voiceIntro;
	}

	/**
	 * setUserStats and setVoiceShow write this same field, so whichever runs last decides what all
	 * four voice getters return.
	 */
	public void setVoiceIntro(UserStats voiceIntro) {
		this.voiceIntro = voiceIntro;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public String getFlowerCount() {
		return flowerCount;
	}

	public String getCharm() {
		return charm;
	}

	public int getVipFlag() {
		return vipFlag;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public ArticleInfo getRelations() {
		return relationInfo;
	}

	/**
	 * Writes event, the field getEvent reads and setEvent also writes.
	 */
	public void setVoteInfo(VoteInfo voteInfo) {
		this.event = voteInfo;
	}

	public int getHunkRank() {
		return hunkRank;
	}

	public boolean isStar() {
		return star;
	}

	public int getVerifiedStatus() {
		return verifiedStatus;
	}

	public int getVerifiedPhotoIndex() {
		return verifiedPhotoIndex;
	}

	public int getAuthLevel() {
		return authLevel;
	}

	public int getProtectType() {
		return protectType;
	}

	public String getSummary() {
		return summary;
	}

	public boolean isChatBlockedByPeer() {
		return chatBlockedByPeer;
	}

	public String getGuild() {
		return guild;
	}

	public int getActivePhotoIndex() {
		return activePhotoIndex;
	}

	public void setActivePhotoIndex(int activePhotoIndex) {
		this.activePhotoIndex = activePhotoIndex;
	}

	public void setSelectOrder(int selectOrder) {
		this.selectOrder = selectOrder;
	}

	public int getCelebrityLevel() {
		return celebrityLevel;
	}

	public String getActivityText() {
		return activityText;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getVerifiedState() {
		return verifiedState;
	}

	public boolean isVipMember() {
		return vipMember;
	}

	/**
	 * setMobileNumber and setPhoneNumber are further names for setPhone; all three write phone,
	 * which getPhone reads.
	 */
	public void setMobileNumber(String mobileNumber) {
		this.phone = mobileNumber;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phone = phoneNumber;
	}

	public int getAccessoriesCount() {
		return accessoriesCount;
	}

	public int getRuyiCount() {
		return ruyiCount;
	}

	public int getMoneyCount() {
		return moneyCount;
	}

	public ArrayList getCustomAppraises() {
		return customAppraises;
	}

	public void setCustomAppraises(ArrayList customAppraises) {
		this.customAppraises = customAppraises;
	}

	public String getMutualFlag() {
		return mutualFlag;
	}

	/**
	 * Stored as text; isFriend() then compares it against "true".
	 */
	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}

	/**
	 * Writes signature, the same field setSignature writes and getSignature reads.
	 */
	public void setSig(String sig) {
		this.signature = sig;
	}

	public void setHotDegree(String hotDegree) {
		this.hotDegree = hotDegree;
	}

	public void setPicIndex(String picIndex) {
		this.picIndex = picIndex;
	}

	/**
	 * Writes bigAvatarUrl, which getBigAvatarUrl reads; avatar and largeAvatarId are separate
	 * fields.
	 */
	public void setLargeAvatar(String largeAvatar) {
		this.bigAvatarUrl = largeAvatar;
	}

	public String getSmallAvatar() {
		return smallAvatar;
	}

	public void setSmallAvatar(String smallAvatar) {
		this.smallAvatar = smallAvatar;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public ArrayList getMedalIds() {
		return medalIds;
	}

	public void setMedalIds(ArrayList medalIds) {
		this.medalIds = medalIds;
	}

	public HashMap getTitles() {
		return titles;
	}

	public void setTitles(HashMap titles) {
		this.titles = titles;
	}

	public ArrayList getAreas() {
		return areas;
	}

	public void setAreas(ArrayList areas) {
		this.areas = areas;
	}

	public void setGift1(int gift1) {
		this.gift1 = gift1;
	}

	public void setGift2(int gift2) {
		this.gift2 = gift2;
	}

	public void setGift3(int gift3) {
		this.gift3 = gift3;
	}

	/**
	 * Parses into appraiseCount through parseCount, the same as setAppraiseCount, so " 12" gives
	 * 12 and text that is no number gives 0.
	 */
	public void setPraiseCount(String praiseCount) {
		this.appraiseCount = parseCount(praiseCount);
	}

	public void setHonors(ArrayList honors) {
		this.honors = honors;
	}

	/**
	 * Writes customAppraises, the list getCustomAppraises returns.
	 */
	public void setPraiseList(ArrayList praiseList) {
		this.customAppraises = praiseList;
	}

	public void setProtectLevel(int protectLevel) {
		this.protectLevel = protectLevel;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * Writes voiceIntro, the field behind all four voice getters.
	 */
	public void setUserStats(UserStats userStats) {
		this.voiceIntro = userStats;
	}

	public String getDatingInfo() {
		return datingInfo;
	}

	public void setHomeRelative(HomeRelative homeRelative) {
		this.homeRelative = homeRelative;
	}

	public String getWealth() {
		return wealth;
	}

	public void setWealth(String wealth) {
		this.wealth = wealth;
	}

	public String getTitleInfo() {
		return titleInfo;
	}

	public void setTitleInfo(String titleInfo) {
		this.titleInfo = titleInfo;
	}

	public String getDiamonds() {
		return diamonds;
	}

	public void setDiamonds(String diamonds) {
		this.diamonds = diamonds;
	}

	public String getFansCount() {
		return fansCount;
	}

	public void setFansCount(String fansCount) {
		this.fansCount = fansCount;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public int getVisitorCount() {
		return visitorCount;
	}

	public void setVisitorCount(int visitorCount) {
		this.visitorCount = visitorCount;
	}

	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public String getOrgInfo() {
		return orgInfo;
	}

	public void setOrgInfo(String orgInfo) {
		this.orgInfo = orgInfo;
	}

	public int getRoseCount() {
		return roseCount;
	}

	public void setRoseCount(int roseCount) {
		this.roseCount = roseCount;
	}

	public String getOnlineTime() {
		return onlineTime;
	}

	public void setOnlineTime(String onlineTime) {
		this.onlineTime = onlineTime;
	}

	public String getLoginDays() {
		return loginDays;
	}

	public void setLoginDays(String loginDays) {
		this.loginDays = loginDays;
	}

	public String getSignInDays() {
		return signInDays;
	}

	public void setSignInDays(String signInDays) {
		this.signInDays = signInDays;
	}

	public String getChatBackground() {
		return chatBackground;
	}

	public void setChatBackground(String chatBackground) {
		this.chatBackground = chatBackground;
	}

	public String getHotRank() {
		return hotRank;
	}

	public void setHotRank(String hotRank) {
		this.hotRank = hotRank;
	}

	public int getAchievementCount() {
		return achievementCount;
	}

	public void setAchievementCount(int achievementCount) {
		this.achievementCount = achievementCount;
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public void setSmallPhotoId(String smallPhotoId) {
		this.smallPhotoId = smallPhotoId;
	}

	public void setLargePhotoId(String largePhotoId) {
		this.largePhotoId = largePhotoId;
	}

	public void setPhotoState(String photoState) {
		this.photoState = photoState;
	}

	public String getIconId() {
		return iconId;
	}

	public void setIconId(String iconId) {
		this.iconId = iconId;
	}

	/**
	 * Reads nvshenLevel, the same as getNvshenLevel and getGoddessRank.
	 */
	public int getGlobalNvshenRank() {
		return nvshenLevel;
	}

	public int getGlobalMeiliRank() {
		return meiliLevel;
	}

	public int getStarRank() {
		return starRank;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public long getLastOnlineTime() {
		return lastOnlineTime;
	}

	public MasterSettings getMasterSettings() {
		return masterSettings;
	}

	public ArrayList getAlbum() {
		return album;
	}

	public void setAlbum(ArrayList album) {
		this.album = album;
	}

	public void setSubscribeState(String subscribeState) {
		this.subscribeState = subscribeState;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int getBindState() {
		return bindState;
	}

	public void setBindState(int bindState) {
		this.bindState = bindState;
	}

	public void setThirdPartName(String thirdPartName) {
		this.thirdPartName = thirdPartName;
	}

	public void setThirdPartUid(String thirdPartUid) {
		this.thirdPartUid = thirdPartUid;
	}

	public ShopItem getGift() {
		return gift;
	}

	public String getReceivedGiftNum() {
		return receivedGiftNum;
	}

	/**
	 * Returns relationInfo, the same object as getRelationInfo and getRelations.
	 */
	public ArticleInfo getMasterInfo() {
		return relationInfo;
	}

	public String getFriendStatus() {
		return friendStatus;
	}

	public String getIncome() {
		return income;
	}

	public String getOrganizationRole() {
		return organizationRole;
	}

	public String getDeclaration() {
		return declaration;
	}

	public boolean hasCar() {
		return car;
	}

	public boolean isSameCity() {
		return sameCity;
	}

	public String getCoordinates() {
		return coordinates;
	}

	public String getRegisterTime() {
		return registerTime;
	}

	public String getPrivacySetting() {
		return privacySetting;
	}

	public int getWealthRank() {
		return wealthRank;
	}

	public String getBadge() {
		return badge;
	}

	/**
	 * Returns the stored text, not a boolean; getVerified returns the same field.
	 */
	public String isVerified() {
		return verified;
	}

	public void setVerified(String verified) {
		this.verified = verified;
	}

	/**
	 * Stores the number as decimal text, e.g. 1 becomes "1", so isVerified and getVerified always
	 * hand back a String.
	 */
	public void setVerified(int verified) {
		this.verified = String.valueOf(verified);
	}

	public ArrayList<Gift> getGiftList() {
		return giftList;
	}

	public String getGuardInfo() {
		return guardInfo;
	}

	public String getCredit() {
		return credit;
	}

	public String getFlowerValue() {
		return flowerValue;
	}

	public String getCharmValue() {
		return charmValue;
	}

	public String getVoteCount() {
		return voteCount;
	}

	public String getProfileStatus() {
		return profileStatus;
	}

	public long getLastActiveTime() {
		return lastActiveTime;
	}

	public String getInviteRole() {
		return inviteRole;
	}

	public String getVoicePlayed() {
		return voicePlayed;
	}

	public String getDatingStatus() {
		return datingStatus;
	}

	public UserStats getVoiceShow() {
		return voiceIntro;
	}

	public String getJoinedActivity() {
		return joinedActivity;
	}

	public int getMemberLevel() {
		return memberLevel;
	}

	public String getCouncilor() {
		return councilor;
	}

	public String getVoiceDownloadAllowed() {
		return voiceDownloadAllowed;
	}

	public String getRepresentative() {
		return representative;
	}

	public String getCoinInfo() {
		return coinInfo;
	}

	public String getFans() {
		return fans;
	}

	public String getContractAmount() {
		return contractAmount;
	}

	public String getDeposit() {
		return deposit;
	}

	public String getAdmin() {
		return admin;
	}

	public String getTags() {
		return tags;
	}

	public String getJobList() {
		return jobList;
	}

	public String getAnchorVoiceSeconds() {
		return anchorVoiceSeconds;
	}

	public String getAgencyUser() {
		return agencyUser;
	}

	public String getCoinType() {
		return coinType;
	}

	public String getZodiacAnimal() {
		return zodiacAnimal;
	}

	public String getStarSign() {
		return starSign;
	}

	public String getSchedule() {
		return schedule;
	}

	public String getChannel() {
		return channel;
	}

	public String getZodiac() {
		return zodiac;
	}

	public String getDiligence() {
		return diligence;
	}

	public String getAttention() {
		return attention;
	}

	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	public String getInviter() {
		return inviter;
	}

	public String getBananas() {
		return bananas;
	}

	public String getFansDegree() {
		return fansDegree;
	}

	public String getCommonFriends() {
		return commonFriends;
	}

	public String getCertification() {
		return certification;
	}

	public String getPersonalTag() {
		return personalTag;
	}

	public long getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getUserTitle() {
		return userTitle;
	}

	public String getNetCoins() {
		return netCoins;
	}

	public String getCommunityStar() {
		return communityStar;
	}

	public String getSkill() {
		return skill;
	}

	public boolean isFollowed() {
		return followed;
	}

	public String getIconIndex() {
		return iconIndex;
	}

	public String getSincerityStone() {
		return sincerityStone;
	}

	public String getHallOfFameState() {
		return hallOfFameState;
	}

	public int getHallOfFameRank() {
		return hallOfFameRank;
	}

	public int getVauthStatus() {
		return vauthStatus;
	}

	public int getVauthIndex() {
		return vauthIndex;
	}

	public void setVauthIndex(int vauthIndex) {
		this.vauthIndex = vauthIndex;
	}

	public void setPhotosLoaded(boolean photosLoaded) {
		this.photosLoaded = photosLoaded;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSilverValue() {
		return silverValue;
	}

	public String getProposeAvatar() {
		return proposeAvatar;
	}

	public int getFameState() {
		return fameState;
	}

	public int getHallOfFameLevel() {
		return hallOfFameLevel;
	}

	public UserInfo2 getFlagInfo() {
		// the user's own flags (silver name) are what a list row highlights
		return this;
	}

	public String getSpecialFocus() {
		return specialFocus;
	}

	public String getIsOrder() {
		return isOrder;
	}

	public int getVauthLevel() {
		return vauthLevel;
	}

	public String getNameStyle() {
		return nameStyle;
	}

	public String getNickFlag() {
		return nickFlag;
	}

	public String getArea() {
		return area;
	}

	public int getRank() {
		return rank;
	}

	public String getHeadFrame() {
		return headFrame;
	}

	public boolean isChatBlockedByOther() {
		return chatBlockedByOther;
	}

	public String getAtName() {
		return atName;
	}

	public StatusCode getMasterStatus() {
		return masterStatus;
	}

	public int getGreetRank() {
		return greetRank;
	}

	public String getChanceCount() {
		return chanceCount;
	}

	public boolean isBlockingMe() {
		return blockingMe;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public String getActivityLink() {
		return activityLink;
	}

	public boolean isChosen() {
		return chosen;
	}

	public String getStarStatus() {
		return starStatus;
	}

	public boolean isGod() {
		return god;
	}

	public String getSilverFlag() {
		return silverFlag;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setConverted(boolean converted) {
		this.converted = converted;
	}

	public void setBubbleId(String bubbleId) {
		this.bubbleId = bubbleId;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public String getHometownProvince() {
		return hometownProvince;
	}

	public String getHometownCity() {
		return hometownCity;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public String getTagline() {
		return tagline;
	}

	public int getFollowState() {
		return followState;
	}

	public void setIndexLetter(String indexLetter) {
		this.indexLetter = indexLetter;
	}

	public void setSubscriptionEndTime(String subscriptionEndTime) {
		this.subscriptionEndTime = subscriptionEndTime;
	}

	/**
	 * Goes through parseLong, so surrounding spaces are trimmed and unparsable or null text leaves
	 * 0.
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = parseLong(timestamp);
	}

	public void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setDeleteType(int deleteType) {
		this.deleteType = deleteType;
	}

	public void setSubscribed(String subscribed) {
		this.subscribed = subscribed;
	}

	public boolean isPhotoEdited() {
		return photoEdited;
	}

	public String getPassword() {
		return password;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public UserStats getStats() {
		return stats;
	}

	public void setStats(UserStats stats) {
		this.stats = stats;
	}

	public boolean isSynchronized() {
		return synchronizedFlag;
	}

	public void setSynchronized(boolean synchronizedFlag) {
		this.synchronizedFlag = synchronizedFlag;
	}

	public int getAppraiseCount() {
		return appraiseCount;
	}

	/**
	 * The count arrives as decimal text; text that is no number counts as 0.
	 */
	public void setAppraiseCount(String appraiseCount) {
		// parseCount trims first, so " 15" gives 15, while "15a" or null gives 0.
		this.appraiseCount = parseCount(appraiseCount);
	}

	public String getVisits() {
		return visits;
	}

	public void setVisits(String visits) {
		this.visits = visits;
	}

	public int getCustomAppraiseCount() {
		return customAppraiseCount;
	}

	/**
	 * Only the count changes; the customAppraises list and its size are left as they are.
	 */
	public void setCustomAppraiseCount(String customAppraiseCount) {
		this.customAppraiseCount = parseCount(customAppraiseCount);
	}

	/**
	 * Shared by the String setters that fill long fields (timestamp, lastTime, lastMessageTime):
	 * any failure becomes 0 instead of an exception reaching the caller.
	 */
	private static long parseLong(String value) {
		try {
			// A null value throws NullPointerException on trim, which the catch below also turns
			// into 0.
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			// Catching Exception also covers NumberFormatException for text such as "12a" or a
			// value past the long range.
			return 0L;
		}
	}

	/**
	 * Parses decimal text into an int; any failure, including null input, gives 0 instead of an
	 * exception.
	 */
	private static int parseCount(String count) {
		try {
			// For example " 42 " gives 42; "3000000000" exceeds the int range, so parseInt throws
			// and the result is 0.
			return Integer.parseInt(count.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public EffectType getHomeEffects() {
		return homeEffects;
	}

	public void setHomeEffects(EffectType homeEffects) {
		this.homeEffects = homeEffects;
	}

	public String getChatTools() {
		return chatTools;
	}

	public void setChatTools(String chatTools) {
		this.chatTools = chatTools;
	}

	public int getMasterHonor() {
		return masterHonor;
	}

	public void setMasterHonor(int masterHonor) {
		this.masterHonor = masterHonor;
	}

	public int getVauthPos() {
		return vauthPos;
	}

	public void setVauthPos(int vauthPos) {
		this.vauthPos = vauthPos;
	}

	public int getWeiboIsBind() {
		return weiboIsBind;
	}

	public void setWeiboIsBind(int weiboIsBind) {
		this.weiboIsBind = weiboIsBind;
	}

	public String getWeiboNick() {
		return weiboNick;
	}

	public void setWeiboNick(String weiboNick) {
		this.weiboNick = weiboNick;
	}

	public String getWeiboUid() {
		return weiboUid;
	}

	public void setWeiboUid(String weiboUid) {
		this.weiboUid = weiboUid;
	}

	public int getEmailIsBind() {
		return emailIsBind;
	}

	public void setEmailIsBind(int emailIsBind) {
		this.emailIsBind = emailIsBind;
	}

	public String getEmailAdd() {
		return emailAdd;
	}

	public void setEmailAdd(String emailAdd) {
		this.emailAdd = emailAdd;
	}

	public String getEmailPas() {
		return emailPas;
	}

	public void setEmailPas(String emailPas) {
		this.emailPas = emailPas;
	}

	public String getIconBackground() {
		return iconBackground;
	}

	public void setIconBackground(String iconBackground) {
		this.iconBackground = iconBackground;
	}

	public int getAreaGlobalGlamour() {
		return areaGlobalGlamour;
	}

	public void setAreaGlobalGlamour(int areaGlobalGlamour) {
		this.areaGlobalGlamour = areaGlobalGlamour;
	}

	public int getAreaGlobalGreet() {
		return areaGlobalGreet;
	}

	public void setAreaGlobalGreet(int areaGlobalGreet) {
		this.areaGlobalGreet = areaGlobalGreet;
	}

	public void setSilver(String silver) {
		this.silver = silver;
	}

	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

	public void setContactInfos(ArrayList contactInfos) {
		this.contactInfos = contactInfos;
	}

	/**
	 * Writes sendTime, the field getSendTime reads.
	 */
	public void setDateline(String dateline) {
		this.sendTime = dateline;
	}

	/**
	 * Writes flowerCount, not the public flowers field.
	 */
	public void setFlowers(String flowers) {
		this.flowerCount = flowers;
	}

	public void setMarryStatus(String marryStatus) {
		this.marryStatus = marryStatus;
	}

	public void setUndisturbedStatus(String undisturbedStatus) {
		this.undisturbedStatus = undisturbedStatus;
	}

	/**
	 * Another name for setExperience(LabelledStrings); replaces the object getLevelInfo and
	 * getExperience return.
	 */
	public void setExp(LabelledStrings exp) {
		this.experience = exp;
	}

	public String getHomepagePic() {
		return homepagePic;
	}

	public int getAppear() {
		return appear;
	}

	public void setHomepagePic(String homepagePic) {
		this.homepagePic = homepagePic;
	}

	public void setAppear(int appear) {
		this.appear = appear;
	}

	/**
	 * Writes homeEffects, the same as setHomeEffects and setHomepageEffect.
	 */
	public void setEffectType(EffectType effectType) {
		this.homeEffects = effectType;
	}

	/**
	 * Writes masterStatus, the same field getMasterStatus and getApprenticeState return.
	 */
	public void setApprentice(StatusCode apprentice) {
		this.masterStatus = apprentice;
	}

	/**
	 * Writes gift, the same field setGift writes.
	 */
	public void setStressGift(ShopItem stressGift) {
		this.gift = stressGift;
	}

	public void setCoverGodness(int coverGodness) {
		this.coverGodness = coverGodness;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public String getHat() {
		return hat;
	}

	public void setHat(String hat) {
		this.hat = hat;
	}

	public void setBlackMe(boolean blackMe) {
		this.blackMe = blackMe;
	}

	/**
	 * Replaces areas, the list getAreas returns.
	 */
	public void setAreaTitles(ArrayList areaTitles) {
		this.areas = areaTitles;
	}

	/**
	 * The "newtitles" map, id -> ContactInfo (name, number, icon, url, plaza flag). The "titles"
	 * map of getTitles holds id -> Boolean plaza flags (UserPrefs stores it).
	 */
	public HashMap getNewTitles() {
		return newTitles;
	}

	public void setNewTitles(HashMap newTitles) {
		this.newTitles = newTitles;
	}

	/**
	 * Writes cars, the list getCars returns, not saddleInfo.
	 */
	public void setSaddleList(ArrayList saddleList) {
		this.cars = saddleList;
	}

	public void setCount(int count) {
		// Stored as decimal text in the public count field, e.g. 0 becomes "0".
		this.count = String.valueOf(count);
	}

	/**
	 * Whether the other record is the same account: both have the same non-null jid.
	 */
	public boolean isSameUser(UserInfo2 other) {
		// Reads the other side through getJid rather than the field. Unlike equals, calling this
		// on a record with a null jid with itself as the argument gives false, and a null argument
		// gives false without a type check.
		return other != null && jid != null && jid.equals(other.getJid());
	}

	/**
	 * Sets the verification (vauth) state, e.g. 2 once a verification request has been accepted.
	 */
	public void updateState(int state) {
		// Does the same as setVauthState.
		this.vauthState = state;
	}

	/**
	 * Members the profile and session code use; several of them are reached only through aliased
	 * accessors elsewhere in the class, so check every accessor before relying on one of these
	 * fields.
	 */
	private String account;
	private boolean accountJid;
	private int accountType;
	private ArrayList appraiseList;
	private String apprenticeInfo;
	private int authenticationState;
	private String avatarFileId;
	private String avatarId;
	private String avatarIndex;
	private String backgroundId;
	/**
	 * Filled by setLargeAvatar and read by getBigAvatarUrl.
	 */
	private String bigAvatarUrl;
	private String boundPhone;
	private String celebrityFlag;
	private int chatbarQuota;
	private int creditNum;
	private String currentUser;
	private boolean currentUserId;
	private String currentUsername;
	private int emailVerifyState;
	private int fameValue;
	private String followerCount;
	private ArrayList friends = new ArrayList();
	private String goldBalance;
	private String goldString;
	private String imageFileId;
	private String imageInfo;
	private ArrayList itemList;
	private String jobDescription;
	private String levelText;
	private String loginEmail;
	private String myOrganization;
	private int orgRank;
	private String photoAuthIndex;
	private int photoAuthState;
	private String pointsText;
	private String primaryScoreText;
	private String profile;
	private String protectSettings;
	/**
	 * setRelation(String) stores into relationType and leaves this int unchanged, so getRelation
	 * and getRelationType do not track each other.
	 */
	private int relation;
	private String relationType;
	private String secondaryScoreText;
	private SecretaryInfo secretaryInfo;
	private int selectedPhotoIndex;
	private String sessionId;
	private ArrayList showPhotos;
	private String starState;
	private String subscribeFlag;
	private String userIndex;
	private int userType;
	private long vipExpireTime;
	private String weddingInfo;
	private int weiboBindState;
	private String yinbiString;
	/**
	 * Shared by getYuanbao/setYuanbao and getJindou/setJindou.
	 */
	private String yuanbao;
	private boolean broadcastRight;
	private boolean active;
	private boolean albumLoaded;
	private boolean blacklisted;
	private boolean friend;
	private boolean photoListLoaded;
	private boolean photosModified;
	private boolean changed;
	private String channelId;
	private ArticleInfo coupleInfo;
	private String extraInfo;
	private boolean extraInfoLoaded;
	private String firstAmount;
	private String friendState;
	private boolean fromDating;
	private boolean giftUsed;
	private boolean hasCar;
	private int honorIndex;
	private String largeAvatarId;
	private long lastMessageTime;
	private long lastTime;
	private String loginId;
	private boolean marked;
	private ChatbarInfo myChatbar;
	private boolean photosRefreshed;
	private String secondAmount;
	private String smallAvatarId;
	private String specialAttention;
	private String starShown;
	private boolean synced;
	private boolean temporary;
	private String thirdAmount;
	private String weiboNickname;
	public String datingMatchId;
	public String datingMatchLevel;
	public String datingMatchName;
	public String datingMatchScore;
	public String defaultSceneId;
	public int discountState;
	public String inviteLink;
	public String loginType;
	public String showRoomState;

	public String getAccount() {
		return account;
	}

	public boolean getAccountJid() {
		return accountJid;
	}

	public int getAccountType() {
		return accountType;
	}

	public ArrayList getAppraiseList() {
		return appraiseList;
	}

	public String getApprenticeInfo() {
		return apprenticeInfo;
	}

	/**
	 * Returns masterStatus, the same object as getMasterStatus.
	 */
	public StatusCode getApprenticeState() {
		return masterStatus;
	}

	public int getAuthenticationState() {
		return authenticationState;
	}

	public String getAvatarFileId() {
		return avatarFileId;
	}

	public String getAvatarId() {
		return avatarId;
	}

	public String getAvatarIndex() {
		return avatarIndex;
	}

	public String getBackgroundId() {
		return backgroundId;
	}

	/**
	 * The jid without its resource part.
	 */
	public String getBareJid() {
		// Null in, null out; no exception for a record without a jid.
		if (jid == null)
			return null;
		int slash = jid.indexOf('/');
		// For example "a@b/c" gives "a@b". Without a slash the jid comes back unchanged, and only
		// text before the first slash is kept.
		return slash < 0 ? jid : jid.substring(0, slash);
	}

	public String getBigAvatarUrl() {
		return bigAvatarUrl;
	}

	public String getBoundPhone() {
		return boundPhone;
	}

	public String getBubbleId() {
		return bubbleId;
	}

	public ArrayList getCachedList() {
		// the registration screen's avatars are the ones the register request sends
		return avatarList;
	}

	public String getCelebrityFlag() {
		return celebrityFlag;
	}

	public ChatbarInfo getChatBar() {
		return myChatbar;
	}

	public int getChatbarQuota() {
		return chatbarQuota;
	}

	/**
	 * Returns newTitles, the same map as getNewTitles.
	 */
	public HashMap getContactMap() {
		return newTitles;
	}

	public ArrayList getContacts() {
		return contacts;
	}

	public int getCreditNum() {
		return creditNum;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public boolean getCurrentUserId() {
		return currentUserId;
	}

	public String getCurrentUsername() {
		return currentUsername;
	}

	public int getEmailVerifyState() {
		return emailVerifyState;
	}

	public int getFameValue() {
		return fameValue;
	}

	public String getFollowerCount() {
		return followerCount;
	}

	public ArrayList getFriends() {
		return friends;
	}

	public String getGoldBalance() {
		return goldBalance;
	}

	public String getGoldString() {
		return goldString;
	}

	public ArrayList getHonors() {
		return honors;
	}

	public String getImageFileId() {
		return imageFileId;
	}

	public String getImageInfo() {
		return imageInfo;
	}

	// the session's item list is its album (the photo upload award counts it)
	public ArrayList getItemList() {
		return photos;
	}

	/**
	 * Returns yuanbao, the same field as getYuanbao.
	 */
	public String getJindou() {
		return yuanbao;
	}

	public String getJobDescription() {
		return jobDescription;
	}

	public String getLevelText() {
		return levelText;
	}

	public String getLoginEmail() {
		return loginEmail;
	}

	public String getMyOrganization() {
		// Reads a static value on App, not any field of this record, so every UserInfo2 returns
		// the same value at a given moment, and the myOrganization field is not consulted.
		return com.elvavan.cnmeach.App.myOrgId; // the id App.setOrganizationId keeps when the organization is known
	}

	public int getOrgRank() {
		return orgRank;
	}

	public String getPhotoAuthIndex() {
		return photoAuthIndex;
	}

	public int getPhotoAuthState() {
		return photoAuthState;
	}

	public String getPicIndex() {
		return picIndex;
	}

	public String getPointsText() {
		return pointsText;
	}

	public String getPrimaryScoreText() {
		return primaryScoreText;
	}

	public String getProfile() {
		return profile;
	}

	public String getProtectSettings() {
		return protectSettings;
	}

	public int getRelation() {
		return relation;
	}

	public String getRelationType() {
		return relationType;
	}

	public String getSecondaryScoreText() {
		return secondaryScoreText;
	}

	public SecretaryInfo getSecretaryInfo() {
		return secretaryInfo;
	}

	public int getSelectedPhotoIndex() {
		return selectedPhotoIndex;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * The guardian state again (ProtectReceiver3 switches off protecting others through it).
	 */
	public ProtectInfo getSettings() {
		return protectInfo;
	}

	public ArrayList getShowPhotos() {
		return showPhotos;
	}

	public String getSilver() {
		return silver;
	}

	public String getSource() {
		return source;
	}

	public String getStarState() {
		return starState;
	}

	public String getSubscribeFlag() {
		return subscribeFlag;
	}

	public String getUid() {
		return uid;
	}

	public String getUserIndex() {
		return userIndex;
	}

	/**
	 * The session's guardian state (ProtectReceiver2 marks the user protected through it).
	 */
	public ProtectInfo getUserInfo() {
		return protectInfo;
	}

	public int getUserType() {
		return userType;
	}

	public long getVipExpireTime() {
		return vipExpireTime;
	}

	public String getWeddingInfo() {
		return weddingInfo;
	}

	public int getWeiboBindState() {
		return weiboBindState;
	}

	public String getYinbiString() {
		return yinbiString;
	}

	public String getYuanbao() {
		return yuanbao;
	}

	public boolean hasBroadcastRight() {
		return broadcastRight;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isAlbumLoaded() {
		return albumLoaded;
	}

	public boolean isBlackMe() {
		return blackMe;
	}

	/**
	 * isBlacklisted and isInBlacklist are further names for isInBlackList; all read inBlackList.
	 */
	public boolean isBlacklisted() {
		return inBlackList;
	}

	/**
	 * An exact, case-sensitive match: "TRUE", "1" or a null value all give false.
	 */
	public boolean isFriend() {
		// set as the text "true"/"false" (setIsFriend, from a follow's isfriend)
		return "true".equals(isFriend);
	}

	public boolean isInBlacklist() {
		return inBlackList;
	}

	public boolean isPhotoListLoaded() {
		return photoListLoaded;
	}

	public boolean isPhotosModified() {
		return photosModified;
	}

	/**
	 * Keeps the chosen profile background; UserPrefs saves it with the profile.
	 */
	public void saveBackground(String backgroundId) {
		this.iconBackground = backgroundId;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public void setAgencyUser(String agencyUser) {
		this.agencyUser = agencyUser;
	}

	public void setAlbumLoaded(boolean albumLoaded) {
		this.albumLoaded = albumLoaded;
	}

	public void setAnchorVoiceSeconds(String anchorVoiceSeconds) {
		this.anchorVoiceSeconds = anchorVoiceSeconds;
	}

	/**
	 * Writes masterStatus, as setApprentice and setMasterLevel do.
	 */
	public void setApprenticeStatus(StatusCode apprenticeStatus) {
		this.masterStatus = apprenticeStatus;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public void setAuthState(int authState) {
		this.authState = authState;
	}

	public void setAvatarIndex(String avatarIndex) {
		this.avatarIndex = avatarIndex;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public void setBananas(String bananas) {
		this.bananas = bananas;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public void setBoundPhone(String boundPhone) {
		this.boundPhone = boundPhone;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setCharm(String charm) {
		this.charm = charm;
	}

	public void setCharmRank(int charmRank) {
		this.charmRank = charmRank;
	}

	public void setCharmValue(String charmValue) {
		this.charmValue = charmValue;
	}

	public void setCoinInfo(String coinInfo) {
		this.coinInfo = coinInfo;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public void setCommonFriends(String commonFriends) {
		this.commonFriends = commonFriends;
	}

	public void setCommunityStar(String communityStar) {
		this.communityStar = communityStar;
	}

	public void setContractAmount(String contractAmount) {
		this.contractAmount = contractAmount;
	}

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public void setCouncilor(String councilor) {
		this.councilor = councilor;
	}

	public void setCoupleInfo(ArticleInfo coupleInfo) {
		this.coupleInfo = coupleInfo;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setDatingStatus(String datingStatus) {
		this.datingStatus = datingStatus;
	}

	public void setDeclaration(String declaration) {
		this.declaration = declaration;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public void setDiligence(String diligence) {
		this.diligence = diligence;
	}

	/**
	 * Writes emailIsBind, the field getEmailIsBind reads.
	 */
	public void setEmailBound(int emailBound) {
		this.emailIsBind = emailBound;
	}

	/**
	 * Writes emailVerifyState, the field getEmailVerifyState reads.
	 */
	public void setEmailState(int emailState) {
		this.emailVerifyState = emailState;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setExtraInfoLoaded(boolean extraInfoLoaded) {
		this.extraInfoLoaded = extraInfoLoaded;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public void setFansDegree(String fansDegree) {
		this.fansDegree = fansDegree;
	}

	public void setFirstAmount(String firstAmount) {
		this.firstAmount = firstAmount;
	}

	public void setFlowerCount(String flowerCount) {
		this.flowerCount = flowerCount;
	}

	public void setFlowerValue(String flowerValue) {
		this.flowerValue = flowerValue;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public void setFollowerCount(String followerCount) {
		this.followerCount = followerCount;
	}

	public void setFriendState(String friendState) {
		this.friendState = friendState;
	}

	public void setFriendStatus(String friendStatus) {
		this.friendStatus = friendStatus;
	}

	public void setFromDating(boolean fromDating) {
		this.fromDating = fromDating;
	}

	public void setGift(ShopItem gift) {
		this.gift = gift;
	}

	public void setGiftList(ArrayList giftList) {
		this.giftList = giftList;
	}

	public void setGiftUsed(boolean giftUsed) {
		this.giftUsed = giftUsed;
	}

	public void setGuardInfo(String guardInfo) {
		this.guardInfo = guardInfo;
	}

	public void setGuildInfo(String guildInfo) {
		this.guildInfo = guildInfo;
	}

	/**
	 * Writes car, which hasCar() reads; the separate hasCar field is not touched.
	 */
	public void setHasCar(boolean hasCar) {
		this.car = hasCar;
	}

	public void setHobbies(ArrayList hobbies) {
		this.hobbies = hobbies;
	}

	public void setHomepageEffect(EffectType homepageEffect) {
		this.homeEffects = homepageEffect;
	}

	public void setHometownCity(String hometownCity) {
		this.hometownCity = hometownCity;
	}

	public void setHometownProvince(String hometownProvince) {
		this.hometownProvince = hometownProvince;
	}

	public void setHonorIndex(int honorIndex) {
		this.honorIndex = honorIndex;
	}

	/**
	 * Writes the same flag as setInBlacklist.
	 */
	public void setInBlackList(boolean inBlackList) {
		this.inBlackList = inBlackList;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setInviteRole(String inviteRole) {
		this.inviteRole = inviteRole;
	}

	public void setInviter(String inviter) {
		this.inviter = inviter;
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

	public void setJobList(String jobList) {
		this.jobList = jobList;
	}

	public void setJoinedActivity(String joinedActivity) {
		this.joinedActivity = joinedActivity;
	}

	public void setLargeAvatarId(String largeAvatarId) {
		this.largeAvatarId = largeAvatarId;
	}

	public void setLastActiveTime(long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setLastMessageTime(long lastMessageTime) {
		this.lastMessageTime = lastMessageTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	/**
	 * Another name for setExperience(LabelledStrings).
	 */
	public void setLevelInfo(LabelledStrings levelInfo) {
		this.experience = levelInfo;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	/**
	 * Writes masterStatus, the same field setApprenticeStatus writes.
	 */
	public void setMasterLevel(StatusCode masterLevel) {
		this.masterStatus = masterLevel;
	}

	public void setMemberLevel(int memberLevel) {
		this.memberLevel = memberLevel;
	}

	public void setMyChatbar(ChatbarInfo myChatbar) {
		this.myChatbar = myChatbar;
	}

	public void setNetCoins(String netCoins) {
		this.netCoins = netCoins;
	}

	public void setOrganizationRole(String organizationRole) {
		this.organizationRole = organizationRole;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPersonalTag(String personalTag) {
		this.personalTag = personalTag;
	}

	public void setPhotoListLoaded(boolean photoListLoaded) {
		this.photoListLoaded = photoListLoaded;
	}

	public void setPhotosRefreshed(boolean photosRefreshed) {
		this.photosRefreshed = photosRefreshed;
	}

	public void setPrivacySetting(String privacySetting) {
		this.privacySetting = privacySetting;
	}

	public void setProfileStatus(String profileStatus) {
		this.profileStatus = profileStatus;
	}

	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	public void setRelationInfo(ArticleInfo relationInfo) {
		this.relationInfo = relationInfo;
	}

	public void setRepresentative(String representative) {
		this.representative = representative;
	}

	public void setSameCity(boolean sameCity) {
		this.sameCity = sameCity;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public void setSecondAmount(String secondAmount) {
		this.secondAmount = secondAmount;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setSmallAvatarId(String smallAvatarId) {
		this.smallAvatarId = smallAvatarId;
	}

	public void setSpecialAttention(String specialAttention) {
		this.specialFocus = specialAttention;
	}

	public void setStarShown(String starShown) {
		this.starShown = starShown;
	}

	public void setStarSign(String starSign) {
		this.starSign = starSign;
	}

	public void setSynced(boolean synced) {
		this.synced = synced;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTemporary(boolean temporary) {
		this.temporary = temporary;
	}

	public void setThirdAmount(String thirdAmount) {
		this.thirdAmount = thirdAmount;
	}

	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}

	public void setVerifiedPhotoIndex(int verifiedPhotoIndex) {
		this.verifiedPhotoIndex = verifiedPhotoIndex;
	}

	/**
	 * Writes vipExpireTime, the field getVipExpireTime reads.
	 */
	public void setVipEndTime(long vipEndTime) {
		this.vipExpireTime = vipEndTime;
	}

	public void setVoiceDownloadAllowed(String voiceDownloadAllowed) {
		this.voiceDownloadAllowed = voiceDownloadAllowed;
	}

	public void setVoicePlayed(String voicePlayed) {
		this.voicePlayed = voicePlayed;
	}

	/**
	 * Writes voiceIntro, as setVoiceIntro and setUserStats do.
	 */
	public void setVoiceShow(UserStats voiceShow) {
		this.voiceIntro = voiceShow;
	}

	public void setVoteCount(String voteCount) {
		this.voteCount = voteCount;
	}

	public void setWealthRank(int wealthRank) {
		this.wealthRank = wealthRank;
	}

	public void setWeiboBindState(int weiboBindState) {
		this.weiboBindState = weiboBindState;
	}

	public void setWeiboNickname(String weiboNickname) {
		this.weiboNickname = weiboNickname;
	}

	/**
	 * Writes weiboName, the field getWeiboName reads, so it replaces any name setWeiboName stored.
	 */
	public void setWeiboToken(String weiboToken) {
		this.weiboName = weiboToken;
	}

	public void setYuanbao(String yuanbao) {
		this.yuanbao = yuanbao;
	}

	public void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public void setZodiacAnimal(String zodiacAnimal) {
		this.zodiacAnimal = zodiacAnimal;
	}

	private String avatarOriginal;
	private String orgName;

	public String getAvatarOriginal() {
		return avatarOriginal;
	}

	public String getOrgName() {
		return orgName;
	}

	/**
	 * Does the same as updateState.
	 */
	public void setVauthState(int vauthState) {
		this.vauthState = vauthState;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	// Members the chat and session code reads and writes on a user.
	private String alias;
	private boolean appointting;
	private int areaCharmLevel;
	private int areaGoddessLevel;
	private boolean available;
	private String backgroundIndex;
	private String bio;
	private int brother;
	private boolean busy;
	private String card;
	private int charmLevel;
	private String chatStat;
	private int coins;
	private String deskNo;
	private String duration;
	private String enabled;
	private boolean fast;
	private int fastFlag;
	private int fastType;
	private boolean favour;
	private String flowerStat;
	private String frame;
	private String giftA;
	private String giftB;
	private int glamourRank;
	private String guildName;
	private boolean hidden;
	private boolean ignored;
	private String index;
	private long lastSeen;
	private boolean locked;
	private String logo;
	private ChatRoom matchInfo;
	private String medalIcon;
	private String mode;
	private boolean muteAll;
	private boolean pinned;
	private String place;
	private int rankLevel;
	private boolean ready;
	private boolean record;
	private String region;
	private int rounds;
	private String scene;
	private String sceneUrl;
	private String secret;
	private String sitdownId;
	private String sitdownKey;
	private boolean specific;
	private String speed;
	private int speedLevel;
	private long speedLevelValue;
	private String speedName;
	private String themeIndex;
	private int tier;
	private boolean undisturbed;
	private int unreadCount;



	public String getChatStat() {
		return chatStat;
	}

	public int getSpeedLevel() {
		return speedLevel;
	}

	public void setSpeedLevel(int speedLevel) {
		this.speedLevel = speedLevel;
	}



	/**
	 * The VIP flag as text: "true" or "1" is VIP.
	 */
	public void setVip(String vip) {
		// Case-sensitive and never null afterwards: "TRUE" or "yes" give false, and a null
		// argument stores false, not the unknown state.
		this.vip = "true".equals(vip) || "1".equals(vip);
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Stores the value as given; the String overload parses and maps bad text to 0.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}



	public String getFrame() {
		return frame;
	}

	public void setFrame(String frame) {
		this.frame = frame;
	}

	public boolean isOnline() {
		return online;
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}

	/**
	 * A job given by its name only.
	 */
	public void setJob(String job) {
		// The new Job replaces the old one, so any other fields the previous Job held are dropped
		// from this record; the old object itself is left unchanged.
		this.job = new Job();
		this.job.setName(job);
	}

	public boolean isMuteAll() {
		return muteAll;
	}

	public void setMuteAll(boolean muteAll) {
		this.muteAll = muteAll;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getFlowerStat() {
		return flowerStat;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	/**
	 * Parses into the public level field through parseCount, so " 5" gives 5 and bad text gives 0.
	 */
	public void setLevel(String level) {
		this.level = parseCount(level);
	}

	/**
	 * Stored as decimal text, e.g. 1000 becomes "1000"; setTime(String) stores text as given.
	 */
	public void setTime(long time) {
		this.time = String.valueOf(time);
	}

	/**
	 * Parses through parseLong, so unparsable or null text leaves lastTime at 0.
	 */
	public void setLastTime(String lastTime) {
		this.lastTime = parseLong(lastTime);
	}

	public String getVerified() {
		return verified;
	}

	public void setSpeedName(String speedName) {
		this.speedName = speedName;
	}

	public int getTier() {
		return tier;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	public void setRankLevel(int rankLevel) {
		this.rankLevel = rankLevel;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public String getSitdownId() {
		return sitdownId;
	}

	public String getSitdownKey() {
		return sitdownKey;
	}

	public void setIconIndex(String iconIndex) {
		this.iconIndex = iconIndex;
	}



	public void setMedalIcon(String medalIcon) {
		this.medalIcon = medalIcon;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}


	/**
	 * Parses into the public vipLevel field through parseCount, so text that is no number gives 0.
	 */
	public void setVipLevel(String vipLevel) {
		this.vipLevel = parseCount(vipLevel);
	}

	/**
	 * Parses through parseCount, so bad or null text gives 0.
	 */
	public void setAuth(String auth) {
		this.auth = parseCount(auth);
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}

	public void setBrother(int brother) {
		this.brother = brother;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public void setUndisturbed(boolean undisturbed) {
		this.undisturbed = undisturbed;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public void setFavour(boolean favour) {
		this.favour = favour;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * Stored as decimal text in points, the same field setPoints(String) writes.
	 */
	public void setPoints(int points) {
		this.points = String.valueOf(points);
	}

	public void setRounds(int rounds) {
		this.rounds = rounds;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	/**
	 * Returns the stored text, not a boolean.
	 */
	public String isEnabled() {
		return enabled;
	}

	public boolean hasRecord() {
		return record;
	}

	public long getSpeedLevelValue() {
		return speedLevelValue;
	}

	public void setOnlineState(String onlineState) {
		this.onlineState = onlineState;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public void setSceneUrl(String sceneUrl) {
		this.sceneUrl = sceneUrl;
	}

	public void setThemeIndex(String themeIndex) {
		this.themeIndex = themeIndex;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setHeadFrame(String headFrame) {
		this.headFrame = headFrame;
	}

	public void setBackgroundIndex(String backgroundIndex) {
		this.backgroundIndex = backgroundIndex;
	}



	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public void setGlamourRank(int glamourRank) {
		this.glamourRank = glamourRank;
	}

	public void setGreetRank(int greetRank) {
		this.greetRank = greetRank;
	}

	/**
	 * The experience as a single value.
	 */
	public void setExperience(String experience) {
		// Each call builds a new LabelledStrings, so any other labels the previous object held are
		// not carried over.
		this.experience = new LabelledStrings();
		this.experience.setValue(experience);
	}

	public void setFameLevel(int fameLevel) {
		this.fameLevel = fameLevel;
	}

	/**
	 * Parses through parseLong, so bad or null text leaves lastMessageTime at 0.
	 */
	public void setLastMessageTime(String lastMessageTime) {
		this.lastMessageTime = parseLong(lastMessageTime);
	}

	public void setAppointting(boolean appointting) {
		this.appointting = appointting;
	}

	public void setSpecific(boolean specific) {
		this.specific = specific;
	}

	public void setDeskNo(String deskNo) {
		this.deskNo = deskNo;
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Parses through parseCount, so text that is no number gives 0.
	 */
	public void setVauthed(String vauthed) {
		this.vauthed = parseCount(vauthed);
	}

	public void setFast(boolean fast) {
		this.fast = fast;
	}

	public void setFastFlag(int fastFlag) {
		this.fastFlag = fastFlag;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setGiftA(String giftA) {
		this.giftA = giftA;
	}

	public void setGiftB(String giftB) {
		this.giftB = giftB;
	}

	public void setFastType(int fastType) {
		this.fastType = fastType;
	}

	public void setCharmLevel(int charmLevel) {
		this.charmLevel = charmLevel;
	}

	public void setGoddessLevel(int goddessLevel) {
		this.goddessLevel = goddessLevel;
	}

	public void setAreaCharmLevel(int areaCharmLevel) {
		this.areaCharmLevel = areaCharmLevel;
	}

	public void setAreaGoddessLevel(int areaGoddessLevel) {
		this.areaGoddessLevel = areaGoddessLevel;
	}

	public void setMatchInfo(ChatRoom matchInfo) {
		this.matchInfo = matchInfo;
	}

	/**
	 * Stored as decimal text in ranking, the same field setRanking(String) writes.
	 */
	public void setRanking(int ranking) {
		this.ranking = String.valueOf(ranking);
	}

	public void setIgnored(boolean ignored) {
		this.ignored = ignored;
	}

	/**
	 * Stored as decimal text in the public score field.
	 */
	public void setScore(int score) {
		this.score = String.valueOf(score);
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getAlias() {
		return alias;
	}

	private String currentTarget;
	private String friendFlag;
	public boolean hasAvatar;
	public boolean hasCover;
	public boolean notShowMoneyLimit;
	public int pageSize;
	public String picA;
	public String picB;
	public String picC;
	public String picD;
	public int retryCount;
	public int retryDelay;

	public String getCurrentTarget() {
		return currentTarget;
	}

	public void setFriendFlag(String friendFlag) {
		this.friendFlag = friendFlag;
	}

	// vCard fields (jabber:iq:moblove:vcard, parseVCard)
	public int preferential;
	public String inviteUrl;
	public int chatScenes;
	public String kgeFlowers;
	public String kgePraise;
	public String kgeCount;
	public String kgeLastLen;
	public String kgeBubble;
	public String showHost;
	public String showPort;
	public String showLevel;
	public String showScore;
	public String vauthDesc;
	public String weiboDesc;

	public void setAppointmentCount(String appointmentCount) {
		this.appointmentCount = appointmentCount;
	}

	public void setBoundEmail(String boundEmail) {
		this.boundEmail = boundEmail;
	}

	public void setCoverGoddess(int coverGoddess) {
		this.coverGoddess = coverGoddess;
	}

	public void setCustomPraiseCount(String customPraiseCount) {
		this.customPraiseCount = customPraiseCount;
	}

	public void setCustomPraises(ArrayList customPraises) {
		this.customPraises = customPraises;
	}

	public void setEvent(VoteInfo event) {
		this.event = event;
	}

	public void setHomepageAppear(int homepageAppear) {
		this.homepageAppear = homepageAppear;
	}

	public void setIntimateUser(UserAccount intimateUser) {
		this.intimateUser = intimateUser;
	}

	public void setJf(boolean jf) {
		this.jf = jf;
	}

	/**
	 * Writes yuanbao, the field getJindou and getYuanbao return.
	 */
	public void setJindou(String jindou) {
		this.yuanbao = jindou;
	}

	public void setMasterHonorId(String masterHonorId) {
		this.masterHonorId = masterHonorId;
	}

	public void setMasterHonorShown(boolean masterHonorShown) {
		this.masterHonorShown = masterHonorShown;
	}

	public void setPraiseId(String praiseId) {
		this.praiseId = praiseId;
	}

	public void setPraises(ArrayList praises) {
		this.praises = praises;
	}

	/**
	 * Writes relationType, not the int relation field getRelation reads.
	 */
	public void setRelation(String relation) {
		this.relationType = relation;
	}

	public void setSubEndTime(String subEndTime) {
		this.subEndTime = subEndTime;
	}

	/**
	 * Declared after the setters that use them; Java resolves field names across the whole class
	 * body, so this order does not affect how those setters compile or run.
	 */
	private String appointmentCount;
	private String subEndTime;
	private String boundEmail;
	private int coverGoddess;
	private String customPraiseCount;
	private ArrayList customPraises;
	private int homepageAppear;
	private UserAccount intimateUser;
	private boolean jf;
	private String masterHonorId;
	private boolean masterHonorShown;
	private String praiseId;
	private ArrayList praises;
}
