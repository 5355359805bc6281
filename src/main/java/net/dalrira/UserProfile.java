/*
 * Serializable bean holding one user's profile as loosely typed fields, mostly Strings even for
 * counts, levels and scores, alongside ints, booleans, raw lists, maps and nested objects. Each
 * value arrives through its own setter or public field; no field is derived from another, and no
 * setter validates or copies its argument. Because the class is Serializable and no field is
 * transient, every non-null nested object and list element must itself be serializable when the
 * profile is written.
 */
package net.dalrira;

import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import java.util.ArrayList;
import java.util.HashMap;

import java.io.Serializable;

public class UserProfile implements Serializable{

	/**
	 * id, jid and userId are three independent identifiers; the constructor sets only jid, and
	 * nothing here copies one into another.
	 */
	private String id;
	private String nick;
	private String sex;
	private String birthday;// 生日
	private String city;// 城市
	private String province;// 所在地
	private String signature;// 个性签名
	private String hometown;// 家乡
	private String company;// 工作所在公司
	private String school;// 学校
	private String job;// 工作
	private String hobby;// 兴趣
	private String mood;// 心情

	/**
	 * Image references kept as Strings; largeAvatar, smallAvatar and avater further down are
	 * separate fields, so setting avatar leaves them untouched.
	 */
	private String avatar;
	private String photo;
	private String bigPhoto;
	private String cover;

	/**
	 * Leaves every field at its Java default: references null, numbers 0, and vip, online and the
	 * other booleans false.
	 */
	public UserProfile() {
		super();
	}

	/**
	 * medal, rank, level and score are Strings even where the content may be numeric, so callers
	 * parse them themselves; values are stored exactly as given, null included.
	 */
	private String medal;
	private String rank;
	private String level;
	private String score;
	private String phone;
	private String email;
	private String jid;
	/**
	 * Set by the two-argument constructor or setVip and read through isVip.
	 */
	private boolean vip;

	/**
	 * Sets only jid and vip; every other field keeps its default, so for example getNick returns
	 * null until setNick runs.
	 */
	public UserProfile(String jid, boolean vip) {
		super();
		this.jid = jid;
		this.vip = vip;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSignature() {
		return signature;
	}

	/**
	 * Getters and setters from here on are interleaved across neighbouring fields rather than
	 * paired; province, for one, has a setter but no getter.
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	public String getHometown() {
		return hometown;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCompany() {
		return company;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public String getSchool() {
		return school;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getJob() {
		return job;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getHobby() {
		return hobby;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getMood() {
		return mood;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}

	public String getPhoto() {
		return photo;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getBigPhoto() {
		return bigPhoto;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getCover() {
		return cover;
	}

	public void setBigPhoto(String bigPhoto) {
		this.bigPhoto = bigPhoto;
	}

	public String getMedal() {
		return medal;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getRank() {
		return rank;
	}

	public void setMedal(String medal) {
		this.medal = medal;
	}

	public String getLevel() {
		return level;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getScore() {
		return score;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPhone() {
		return phone;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * Reports the field exactly as last set; it is not derived from vipLevel or any other field.
	 */
	public boolean isVip() {
		return vip;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * The public fields from preferential through weiboDesc have no accessors and are read and
	 * written directly; preferential and chatScenes are ints defaulting to 0, the rest Strings
	 * defaulting to null.
	 */
	public int preferential;
	public String inviteUrl;
	public int chatScenes;
	/**
	 * The kge and show groups store counts, ids and levels as Strings, so values such as kgeCount
	 * or showPort need parsing before numeric use.
	 */
	public String kgeFlowers;
	public String kgePraise;
	public String kgeCount;
	public String kgeLastLen;
	public String kgeBubble;
	public String showHost;
	public String showPort;
	public String showRoomId;
	public String showLevel;
	public String showScore;
	public String regType;
	public String vauthDesc;
	public String weiboDesc;
	/**
	 * weekMileage, phone2, title and runSeconds can be read here but have no setter in this class,
	 * while mileage and most fields below have a setter only.
	 */
	private String weekMileage;
	private String runState;
	private String speed;
	private String needOilState;
	private boolean online;
	private String distance;
	private String praiseCount;
	/**
	 * status is an int, unlike the String state fields around it such as runState and carStatus.
	 */
	private int status;
	private ArticleInfo articleInfo;
	private String phone2;
	private String avater;
	private String title;
	private String carStatus;
	private String runSeconds;
	private String userId;
	/**
	 * Holds a Coordinate object; setSaddle stores the reference it is given.
	 */
	private Coordinate saddle;
	private String activityName;
	private String activityUrl;
	private String background;
	/**
	 * coverGoddess through areaGoddessLevel are ints defaulting to 0, so an unset level cannot be
	 * told apart from a level of 0.
	 */
	private int coverGoddess;
	private int charmLevel;
	private int goddessLevel;
	private int areaCharmLevel;
	private int areaGoddessLevel;
	/**
	 * A long value; no unit is applied or checked here.
	 */
	private long lastLogin;
	private String height;
	private String weight;
	private String marriageStatus;
	/**
	 * brother and masterHonor are ints, while masterHonorId is a String and masterHonorShown a
	 * boolean; the four are set independently.
	 */
	private int brother;
	private String masterHonorId;
	private boolean masterHonorShown;
	private int masterHonor;
	private String relation;
	private int photoCount;
	private String picIndex;
	private String largeAvatar;
	private String smallAvatar;
	private String popularity;
	private String praiseId;
	private String appointmentCount;
	private String special;
	private String noteName;
	/**
	 * favorite, inBlacklist, blackMe and jf are plain booleans that hold false until set, so an
	 * unset flag reads the same as an explicit false.
	 */
	private boolean favorite;
	private String giftCount;
	private String collectingNum;
	private boolean inBlacklist;
	private String position;
	private Job profession;
	private String visits;
	private LabelledStrings experience;
	private String glamour;
	/**
	 * vauthIndex, vauthed and vipLevel are ints, whereas points, gold, jindou and
	 * customPraiseCount are Strings; vipLevel is not consulted by isVip.
	 */
	private int vauthIndex;
	private int vauthed;
	private int vipLevel;
	private String points;
	private String gold;
	private String jindou;
	private String customPraiseCount;
	private String homepagePic;
	private int homepageAppear;
	/**
	 * Holds an EffectType from the animation util package.
	 */
	private EffectType homepageEffect;
	private String chatTools;
	/**
	 * Collection fields are raw ArrayList and HashMap, so element types go unchecked, and setters
	 * keep the caller's instance: later changes to that list show through this profile.
	 */
	private ArrayList photos;
	private ArrayList honors;
	private ArrayList gifts;
	private ArrayList interests;
	private VoiceIntro voiceIntro;
	private ArrayList praises;
	private ArrayList customPraises;
	private ArrayList medals;
	private ArrayList apprenticeAvatars;
	private ArrayList areaTitles;
	/**
	 * titles and newTitles are separate maps; setting one leaves the other as it was.
	 */
	private HashMap titles;
	private HashMap newTitles;
	private String undisturbedStatus;
	/**
	 * isFriend is a String, not a boolean, and is stored as given.
	 */
	private String isFriend;
	/**
	 * apprentice, apprenticeCount and apprenticeAvatars are set independently; apprenticeCount is
	 * not derived from the avatar list's size.
	 */
	private StatusCode apprentice;
	private int starLevel;
	private String hallOfFame;
	private int famousLevel;
	private int honorCount;
	private int apprenticeCount;
	private OrganizationInfo organization;
	/**
	 * weiboBound and emailBound are ints beside the weiboUid, weiboNick and boundEmail Strings;
	 * setting an id does not change the matching bound flag.
	 */
	private int weiboBound;
	private String weiboUid;
	private String weiboNick;
	private String boundEmail;
	private int emailBound;
	private VoteInfo event;
	private ShopItem stressGift;
	private UserAccount intimateUser;
	private String hotDegree;
	private String hat;
	private boolean blackMe;
	private boolean jf;
	private String mileage;

	public String getWeekMileage() {
		return weekMileage;
	}

	public String getRunState() {
		return runState;
	}

	public void setRunState(String runState) {
		this.runState = runState;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getNeedOilState() {
		return needOilState;
	}

	public void setNeedOilState(String needOilState) {
		this.needOilState = needOilState;
	}

	/**
	 * Besides the two-argument constructor, the only way to change vip after construction.
	 */
	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setArticleInfo(ArticleInfo articleInfo) {
		this.articleInfo = articleInfo;
	}

	public String getPhone2() {
		return phone2;
	}

	/**
	 * Reads avater, a field separate from avatar, which getAvatar returns.
	 */
	public String getAvater() {
		return avater;
	}

	public String getTitle() {
		return title;
	}

	public void setCarStatus(String carStatus) {
		this.carStatus = carStatus;
	}

	/**
	 * carStatus, runState, speed and needOilState are the state fields here with both a getter and
	 * a setter.
	 */
	public String getCarStatus() {
		return carStatus;
	}

	public String getRunSeconds() {
		return runSeconds;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSaddle(Coordinate saddle) {
		this.saddle = saddle;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setCoverGoddess(int coverGoddess) {
		this.coverGoddess = coverGoddess;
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

	public void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public void setBrother(int brother) {
		this.brother = brother;
	}

	public void setMasterHonorId(String masterHonorId) {
		this.masterHonorId = masterHonorId;
	}

	public void setMasterHonorShown(boolean masterHonorShown) {
		this.masterHonorShown = masterHonorShown;
	}

	public void setMasterHonor(int masterHonor) {
		this.masterHonor = masterHonor;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}

	public void setPicIndex(String picIndex) {
		this.picIndex = picIndex;
	}

	public void setLargeAvatar(String largeAvatar) {
		this.largeAvatar = largeAvatar;
	}

	public void setSmallAvatar(String smallAvatar) {
		this.smallAvatar = smallAvatar;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public void setPraiseId(String praiseId) {
		this.praiseId = praiseId;
	}

	public void setAppointmentCount(String appointmentCount) {
		this.appointmentCount = appointmentCount;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public void setNoteName(String noteName) {
		this.noteName = noteName;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setGiftCount(String giftCount) {
		this.giftCount = giftCount;
	}

	public void setCollectingNum(String collectingNum) {
		this.collectingNum = collectingNum;
	}

	public void setInBlacklist(boolean inBlacklist) {
		this.inBlacklist = inBlacklist;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setProfession(Job profession) {
		this.profession = profession;
	}

	public void setVisits(String visits) {
		this.visits = visits;
	}

	public void setExperience(LabelledStrings experience) {
		this.experience = experience;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public void setVauthIndex(int vauthIndex) {
		this.vauthIndex = vauthIndex;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setJindou(String jindou) {
		this.jindou = jindou;
	}

	public void setCustomPraiseCount(String customPraiseCount) {
		this.customPraiseCount = customPraiseCount;
	}

	public void setHomepagePic(String homepagePic) {
		this.homepagePic = homepagePic;
	}

	public void setHomepageAppear(int homepageAppear) {
		this.homepageAppear = homepageAppear;
	}

	public void setHomepageEffect(EffectType homepageEffect) {
		this.homepageEffect = homepageEffect;
	}

	public void setChatTools(String chatTools) {
		this.chatTools = chatTools;
	}

	/**
	 * Stores the caller's list itself; a null list is kept as null.
	 */
	public void setPhotos(ArrayList photos) {
		this.photos = photos;
	}

	public void setHonors(ArrayList honors) {
		this.honors = honors;
	}

	public void setGifts(ArrayList gifts) {
		this.gifts = gifts;
	}

	public void setInterests(ArrayList interests) {
		this.interests = interests;
	}

	public void setVoiceIntro(VoiceIntro voiceIntro) {
		this.voiceIntro = voiceIntro;
	}

	public void setPraises(ArrayList praises) {
		this.praises = praises;
	}

	public void setCustomPraises(ArrayList customPraises) {
		this.customPraises = customPraises;
	}

	public void setMedals(ArrayList medals) {
		this.medals = medals;
	}

	public void setApprenticeAvatars(ArrayList apprenticeAvatars) {
		this.apprenticeAvatars = apprenticeAvatars;
	}

	public void setAreaTitles(ArrayList areaTitles) {
		this.areaTitles = areaTitles;
	}

	public void setTitles(HashMap titles) {
		this.titles = titles;
	}

	public void setNewTitles(HashMap newTitles) {
		this.newTitles = newTitles;
	}

	public void setUndisturbedStatus(String undisturbedStatus) {
		this.undisturbedStatus = undisturbedStatus;
	}

	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}

	public void setApprentice(StatusCode apprentice) {
		this.apprentice = apprentice;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	/**
	 * famousLevel and starLevel are ints defaulting to 0, unrelated to Celebrity's fields of the
	 * same kind; nothing copies between them.
	 */
	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	public void setHonorCount(int honorCount) {
		this.honorCount = honorCount;
	}

	public void setApprenticeCount(int apprenticeCount) {
		this.apprenticeCount = apprenticeCount;
	}

	public void setOrganization(OrganizationInfo organization) {
		this.organization = organization;
	}

	public void setWeiboBound(int weiboBound) {
		this.weiboBound = weiboBound;
	}

	public void setWeiboUid(String weiboUid) {
		this.weiboUid = weiboUid;
	}

	public void setWeiboNick(String weiboNick) {
		this.weiboNick = weiboNick;
	}

	public void setBoundEmail(String boundEmail) {
		this.boundEmail = boundEmail;
	}

	public void setEmailBound(int emailBound) {
		this.emailBound = emailBound;
	}

	public void setEvent(VoteInfo event) {
		this.event = event;
	}

	public void setStressGift(ShopItem stressGift) {
		this.stressGift = stressGift;
	}

	public void setIntimateUser(UserAccount intimateUser) {
		this.intimateUser = intimateUser;
	}

	public void setHotDegree(String hotDegree) {
		this.hotDegree = hotDegree;
	}

	public void setHat(String hat) {
		this.hat = hat;
	}

	public void setBlackMe(boolean blackMe) {
		this.blackMe = blackMe;
	}

	/**
	 * jf is set here only; the class offers no getter for it.
	 */
	public void setJf(boolean jf) {
		this.jf = jf;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
}
