package net.dalrira;

import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UserInfo2 implements Serializable {

	public static final String I = "i";
	public static final String G = "g";
	public static final String H = "h";

	public boolean selected;
	public String roomId;
	public int goddessLevel;
	public String shen;
	public String value;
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
	public String w;
	public String x;
	public String y;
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
	public int shenLevel;
	public String flowers;
	public String praise;
	public int count;
	public String lastLen;
	public String bubble;
	public String regType;
	public String lev;
	public String score;
	public String name;

	private String jid;
	private String avatar;
	private String nick;
	private String nickname;
	private String gender;
	private String master;
	private String sex;
	private ArrayList photos;
	private String userId;
	private String marriage;
	private String signature;
	private String relationInfo;
	private ArrayList interests;
	private String birthday;
	private String avatarUrl;
	private int vauthed;
	private String age;
	private String city;
	private String province;
	private String marryInfo;
	private boolean checked;
	private boolean vip;
	private int famousLevel;
	private String height;
	private String weight;
	private String distance;
	private boolean male;
	private String godLevelInfo;
	private String hallOfFame;
	private Job job;
	private int goddessRank;
	private int vauth;
	private int starLevel;
	private String occupation;
	private String marriageInfo;
	private String privacySettings;
	private int selectedIndex;
	private String avatarHash;
	private String coverInfo;
	private String proposeInfo;
	private ArrayList avatarList;
	private int goddessTotalRank;
	private int charmTotalRank;
	private boolean online;
	private String profession;
	private String noteName;
	private String location;
	private OrganizationInfo2 organization;
	private String phone;
	private String protectInfo;
	private int photoCount;
	private int charmRank;
	private ArrayList pictureList;
	private int meiliLevel;
	private int nvshenLevel;
	private String stoneInfo;
	private String constellation;
	private String glamour;
	private String gold;
	private String noticeSettings;
	private String favoriteCount;
	private String intimacy;
	private String marriageStatus;
	private LabelledStrings levelInfo;
	private String group;
	private String medal;
	private ArrayList cars;
	private String event;
	private String favoriteId;
	private UserStats voice;
	private int selectIndex;
	private String special;
	private int status;
	private String username;
	private String protectData;
	private LabelledStrings experience;
	private ArrayList medals;
	private String education;
	private String carInfo;
	private String giftCount;
	private String popularity;
	private int honorCount;
	private String onlineState;
	private boolean favorite;
	private int vauthState;
	private UserStats voiceInfo;
	private String apprenticeCount;
	private int goddessAreaRank;
	private int glamourRank;
	private int glamourAreaRank;
	private ArticleInfo articleInfo;
	private String honorSetting;
	private String background;
	private int homepageEffect;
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
	private String subscription;
	private int vipAuthed;
	private String position;
	private String collectingNum;
	private ArrayList gifts;
	private int famLevel;
	private int areaMeiliLevel;
	private int areaNvshenLevel;
	private String saddleInfo;
	private String shenInfo;
	private int photoIndex;
	private String vipInfo;
	private String hometown;
	private String hobby;
	private int points;
	private int medalCount;
	private boolean favorited;
	private String link;
	private int regionNvshenRank;
	private int regionMeiliRank;
	private boolean infoLoaded;
	private String starFlag;
	private int weiboBound;
	private String weiboName;
	private String weiboId;
	private boolean inBlackList;
	private ArrayList apprenticeAvatars;
	private String school;
	private int starType;
	private boolean blocked;
	private String accountName;
	private String token;
	private ArrayList photoList;
	private String bloodType;
	private UserStats voiceIntro;
	private String lastLoginTime;
	private String flowerCount;
	private String charm;
	private int vipFlag;
	private String latitude;
	private String longitude;
	private String relations;
	private VoteInfo voteInfo;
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
	private String mobileNumber;
	private String displayName;
	private String phoneNumber;
	private int accessoriesCount;
	private int ruyiCount;
	private int moneyCount;
	private ArrayList customAppraises;
	private String mutualFlag;
	private String isFriend;
	private String sig;
	private String hotDegree;
	private String picIndex;
	private String largeAvatar;
	private String smallAvatar;
	private String email;
	private ArrayList medalIds;
	private HashMap titles;
	private ArrayList areas;
	private int gift1;
	private int gift2;
	private int gift3;
	private String praiseCount;
	private ArrayList honors;
	private ArrayList praiseList;
	private String intro;
	private String photo;
	private UserStats userStats;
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
	private int globalNvshenRank;
	private int globalMeiliRank;
	private int starRank;
	private boolean needUpdate;
	private long lastOnlineTime;
	private String masterSettings;
	private ArrayList album;
	private String subscribeState;
	private String target;
	private int bindState;
	private String thirdPartName;
	private String thirdPartUid;
	private ShopItem gift;
	private String receivedGiftNum;
	private String masterInfo;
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
	private ArrayList<Gift> giftList;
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
	private String masterStatus;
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
	private String loaded;
	private String dirty;
	private String hometownProvince;
	private String hometownCity;
	private String maritalStatus;
	private String tagline;
	private int followState;
	private char indexLetter;
	private String subscriptionEndTime;
	private String timestamp;
	private ArrayList contacts;
	private String fileId;
	private String time;
	private int deleteType;
	private String subscribed;
	private boolean photoEdited;
	private String password;
	private int start;
	private int end;
	private int type;
	private UserStats stats;
	private boolean synchronizedFlag;
	private String appraiseCount;
	private String visits;
	private String customAppraiseCount;
	private EffectType homeEffects;
	private String chatTools;
	private int masterHonor;
	private int vauthPos;
	private int weiboIsBind;
	private String weiboNick;
	private String weiboUid;
	private int emailIsBind;
	private String emailAdd;
	private String emailPas;
	private String iconBackground;
	private int areaGlobalGlamour;
	private int areaGlobalGreet;
	private String silver;
	private String avatarPath;
	private ArrayList contactInfos;
	private String dateline;
	private String marryStatus;
	private String undisturbedStatus;
	private LabelledStrings exp;
	private String homepagePic;
	private int appear;
	private EffectType effectType;
	private StatusCode apprentice;
	private ShopItem stressGift;
	private int coverGodness;
	private String activityName;
	private String activityUrl;
	private String hat;
	private boolean blackMe;
	private ArrayList areaTitles;
	private HashMap newTitles;
	private ArrayList saddleList;

	public UserInfo2() {
	}

	public UserInfo2(String arg0) {
		// CTOR
	}

	public UserInfo2(String arg0, String arg1) {
		// CTOR
	}

	public String getJid() {
		return jid;
	}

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

	public String getNickName() {
		return nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickName(String nickname) {
		this.nickname = nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getMaster() {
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

	public ArrayList hasPhotos() {
		return photos;
	}

	public void setPhotos(ArrayList photos) {
		this.photos = photos;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getRelationInfo() {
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

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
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

	public String getMarryInfo() {
		return marryInfo;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean getVip() {
		return vip;
	}

	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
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

	public String getGodLevelInfo() {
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

	public int getGoddessRank() {
		return goddessRank;
	}

	public int getVauth() {
		return vauth;
	}

	public void setVauth(int vauth) {
		this.vauth = vauth;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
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

	public String getMarriageInfo() {
		return marriageInfo;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPrivacySettings() {
		return privacySettings;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public String getAvatarHash() {
		return avatarHash;
	}

	public String getCoverInfo() {
		return coverInfo;
	}

	public String getProposeInfo() {
		return proposeInfo;
	}

	public ArrayList getAvatarList() {
		return avatarList;
	}

	public int getGoddessTotalRank() {
		return goddessTotalRank;
	}

	public int getCharmTotalRank() {
		return charmTotalRank;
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

	public String getProtectInfo() {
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

	public String getNoticeSettings() {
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
		return levelInfo;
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

	public String getEvent() {
		return event;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public UserStats getVoice() {
		return voice;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUserName() {
		return username;
	}

	public String getUsername() {
		return username;
	}

	public void setUserName(String username) {
		this.username = username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getProtectData() {
		return protectData;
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

	public String getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(String carInfo) {
		this.carInfo = carInfo;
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
		return voiceInfo;
	}

	public String getApprenticeCount() {
		return apprenticeCount;
	}

	public void setApprenticeCount(String apprenticeCount) {
		this.apprenticeCount = apprenticeCount;
	}

	public int getGoddessAreaRank() {
		return goddessAreaRank;
	}

	public int getGlamourRank() {
		return glamourRank;
	}

	public int getGlamourAreaRank() {
		return glamourAreaRank;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setArticleInfo(ArticleInfo articleInfo) {
		this.articleInfo = articleInfo;
	}

	public String getHonorSetting() {
		return honorSetting;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public int getHomepageEffect() {
		return homepageEffect;
	}

	public int getGoddessLevel() {
		return goddessLevel;
	}

	public int getHunkLevel() {
		return hunkLevel;
	}

	public void setCode(String code) {
		this.code = code;
	}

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

	public String getSaddleInfo() {
		return saddleInfo;
	}

	public String getShenInfo() {
		return shenInfo;
	}

	public int getPhotoIndex() {
		return photoIndex;
	}

	public String getVipInfo() {
		return vipInfo;
	}

	public void setVipInfo(String vipInfo) {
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

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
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
		return regionNvshenRank;
	}

	public int getRegionMeiliRank() {
		return regionMeiliRank;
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

	public String getWeiboId() {
		return weiboId;
	}

	public void setWeiboId(String weiboId) {
		this.weiboId = weiboId;
	}

	public boolean isInBlackList() {
		return inBlackList;
	}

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
		return blocked;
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

	public ArrayList getPhotoList() {
		return photoList;
	}

	public void setPhotoList(ArrayList photoList) {
		this.photoList = photoList;
	}

	public String getBloodType() {
		return bloodType;
	}

	public UserStats getVoiceIntro() {
		return voiceIntro;
	}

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

	public String getRelations() {
		return relations;
	}

	public void setVoteInfo(VoteInfo voteInfo) {
		this.voteInfo = voteInfo;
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

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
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

	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}

	public void setHotDegree(String hotDegree) {
		this.hotDegree = hotDegree;
	}

	public void setPicIndex(String picIndex) {
		this.picIndex = picIndex;
	}

	public void setLargeAvatar(String largeAvatar) {
		this.largeAvatar = largeAvatar;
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

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setHonors(ArrayList honors) {
		this.honors = honors;
	}

	public void setPraiseList(ArrayList praiseList) {
		this.praiseList = praiseList;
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

	public void setUserStats(UserStats userStats) {
		this.userStats = userStats;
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

	public int getGlobalNvshenRank() {
		return globalNvshenRank;
	}

	public int getGlobalMeiliRank() {
		return globalMeiliRank;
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

	public String getMasterSettings() {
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

	public String getMasterInfo() {
		return masterInfo;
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

	public String isVerified() {
		return verified;
	}

	public void setVerified(String verified) {
		this.verified = verified;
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
		return voiceShow;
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
		return flagInfo;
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

	public String getMasterStatus() {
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

	public void setLoaded(String loaded) {
		this.loaded = loaded;
	}

	public void setDirty(String dirty) {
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

	public void setIndexLetter(char indexLetter) {
		this.indexLetter = indexLetter;
	}

	public void setSubscriptionEndTime(String subscriptionEndTime) {
		this.subscriptionEndTime = subscriptionEndTime;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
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

	public String getAppraiseCount() {
		return appraiseCount;
	}

	public void setAppraiseCount(String appraiseCount) {
		this.appraiseCount = appraiseCount;
	}

	public String getVisits() {
		return visits;
	}

	public void setVisits(String visits) {
		this.visits = visits;
	}

	public String getCustomAppraiseCount() {
		return customAppraiseCount;
	}

	public void setCustomAppraiseCount(String customAppraiseCount) {
		this.customAppraiseCount = customAppraiseCount;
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

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setFlowers(String flowers) {
		this.flowers = flowers;
	}

	public void setMarryStatus(String marryStatus) {
		this.marryStatus = marryStatus;
	}

	public void setUndisturbedStatus(String undisturbedStatus) {
		this.undisturbedStatus = undisturbedStatus;
	}

	public void setExp(LabelledStrings exp) {
		this.exp = exp;
	}

	public void setHomepagePic(String homepagePic) {
		this.homepagePic = homepagePic;
	}

	public void setAppear(int appear) {
		this.appear = appear;
	}

	public void setEffectType(EffectType effectType) {
		this.effectType = effectType;
	}

	public void setApprentice(StatusCode apprentice) {
		this.apprentice = apprentice;
	}

	public void setStressGift(ShopItem stressGift) {
		this.stressGift = stressGift;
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

	public void setHat(String hat) {
		this.hat = hat;
	}

	public void setBlackMe(boolean blackMe) {
		this.blackMe = blackMe;
	}

	public void setAreaTitles(ArrayList areaTitles) {
		this.areaTitles = areaTitles;
	}

	public void setNewTitles(HashMap newTitles) {
		this.newTitles = newTitles;
	}

	public void setSaddleList(ArrayList saddleList) {
		this.saddleList = saddleList;
	}

	public void setCount(int count) {
		this.count = count;
	}
	public ArrayList be() {
		// LOGIC
		return null;
	}

	public String a() {
		// LOGIC
		return null;
	}

	public String aB() {
		// LOGIC
		return null;
	}

	public String p() {
		// LOGIC
		return null;
	}

	public String aU() {
		// LOGIC
		return null;
	}

	public ArrayList X() {
		// LOGIC
		return null;
	}

	public String bq() {
		// LOGIC
		return null;
	}

	public ArrayList W() {
		// LOGIC
		return null;
	}

	public void i(boolean arg0) {
		// LOGIC
	}

	public UserStats an() {
		// LOGIC
		return null;
	}

	public String e() {
		// LOGIC
		return null;
	}

	public int bg() {
		// LOGIC
		return 0;
	}

	public String bh() {
		// LOGIC
		return null;
	}

	public boolean isSameUser(UserInfo2 arg0) {
		// LOGIC
		return false;
	}

	public String al() {
		// LOGIC
		return null;
	}

	public String aC() {
		// LOGIC
		return null;
	}

	public String ag() {
		// LOGIC
		return null;
	}

	public String bk() {
		// LOGIC
		return null;
	}

	public String V() {
		// LOGIC
		return null;
	}

	public String bt() {
		// LOGIC
		return null;
	}

	public String l() {
		// LOGIC
		return null;
	}

	public ArrayList aj() {
		// LOGIC
		return null;
	}

	public int aI() {
		// LOGIC
		return 0;
	}

	public String bu() {
		// LOGIC
		return null;
	}

	public String J() {
		// LOGIC
		return null;
	}

	public String d() {
		// LOGIC
		return null;
	}

	public String c() {
		// LOGIC
		return null;
	}

	public String b() {
		// LOGIC
		return null;
	}

	public void v(int arg0) {
		// LOGIC
	}

	public int aH() {
		// LOGIC
		return 0;
	}

	public ArrayList aG() {
		// LOGIC
		return null;
	}

	public String aS() {
		// LOGIC
		return null;
	}

	public ArrayList aQ() {
		// LOGIC
		return null;
	}

	public String Y() {
		// LOGIC
		return null;
	}

	public boolean bj() {
		// LOGIC
		return false;
	}

	public void d(ArrayList arg0) {
		// LOGIC
	}

	public String ab() {
		// LOGIC
		return null;
	}

	public void updateState(int arg0) {
		// LOGIC
	}
}
