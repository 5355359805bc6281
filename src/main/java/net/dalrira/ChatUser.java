package net.dalrira;

import java.io.Serializable;

public class ChatUser implements Serializable {

	public int retryCount;
	public int pageSize;
	public String picD;
	public String picA;
	public String picC;
	public String loaded;
	public String dirty;
	public String picB;
	public String notShowMoneyLimit;
	public boolean hasAvatar;
	public boolean hasCover;
	public String vip;
	public String retryDelay;

	private String group;
	private String avatar;
	private String source;
	private String chatStat;
	private int speedLevel;
	private String jid;
	private String sex;
	private long timestamp;
	private String region;
	private String signature;
	private String school;
	private String token;
	private String nick;
	private String frame;
	private boolean online;
	private long lastSeen;
	private String job;
	private boolean muteAll;
	private boolean locked;
	private String flowerStat;
	private String distance;
	private String secret;
	private String speed;
	private String duration;
	private int unreadCount;
	private String level;
	private String city;
	private long time;
	private String lastTime;
	private String verified;
	private int status;
	private String speedName;
	private int tier;
	private String province;
	private int rankLevel;
	private boolean pinned;
	private String sitdownId;
	private String sitdownKey;
	private boolean favorite;
	private String iconIndex;
	private String medalIcon;
	private String latitude;
	private String longitude;
	private int type;
	private String vipLevel;
	private String auth;
	private String bubbleId;
	private String place;
	private String scene;
	private int meiliLevel;
	private int nvshenLevel;
	private int areaMeiliLevel;
	private int areaNvshenLevel;
	private int brother;
	private int starLevel;
	private String isFriend;
	private boolean busy;
	private boolean undisturbed;
	private String bio;
	private boolean favour;
	private boolean hidden;
	private boolean selected;
	private int points;
	private int rounds;
	private String card;
	private String enabled;
	private boolean record;
	private long speedLevelValue;
	private String badge;
	private String onlineState;
	private String age;
	private String remark;
	private String sceneId;
	private String sceneUrl;
	private boolean fromDating;
	private String themeIndex;
	private String charm;
	private int rank;
	private String lastLoginTime;
	private String headFrame;
	private boolean temporary;
	private String backgroundIndex;
	private String guildName;
	private int glamourRank;
	private int greetRank;
	private String experience;
	private String famous;
	private int fameLevel;
	private long lastActiveTime;
	private String starStatus;
	private int starType;
	private String id;
	private boolean marked;
	private String lastMessageTime;
	private boolean appointting;
	private boolean specific;
	private int count;
	private String deskNo;
	private boolean ready;
	private boolean active;
	private String popularity;
	private String vauthed;
	private boolean fast;
	private int fastFlag;
	private String hallOfFame;
	private String orgName;
	private boolean available;
	private String index;
	private String mode;
	private String giftA;
	private String giftB;
	private int fastType;
	private int charmLevel;
	private int goddessLevel;
	private int areaCharmLevel;
	private int areaGoddessLevel;
	private String birthday;
	private ChatRoom matchInfo;
	private int ranking;
	private boolean ignored;
	private int score;
	private int coins;
	private String logo;
	private String alias;

	public ChatUser() {
	}

	public ChatUser(String jid) {
		this.jid = jid;
	}

	public String getHost() {
		return jid;
	}

	public void setHost(String host) {
		this.jid = host;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getChatStat() {
		return chatStat;
	}

	public int getSpeedLevel() {
		return speedLevel;
	}

	public void setSpeedLevel(int speedLevel) {
		this.speedLevel = speedLevel;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * The flag arrives as "true" or as a level number; "true" and "1" mean VIP.
	 */
	public boolean isVip() {
		return "true".equals(vip) || "1".equals(vip);
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setVip(boolean vip) {
		this.vip = String.valueOf(vip);
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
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

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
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

	public void setDistance(String distance) {
		this.distance = distance;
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

	public void setLevel(String level) {
		this.level = level;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getVerified() {
		return verified;
	}

	public void setVerified(String verified) {
		this.verified = verified;
	}

	public int getGoddessTotalRank() {
		return areaNvshenLevel;
	}

	public int getCharmTotalRank() {
		return areaMeiliLevel;
	}

	public void setStatus(int status) {
		this.status = status;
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

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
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

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setIconIndex(String iconIndex) {
		this.iconIndex = iconIndex;
	}

	public String getNickname() {
		return nick;
	}

	public void setNickname(String nickname) {
		this.nick = nickname;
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

	public void setType(int type) {
		this.type = type;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public int getGoddessRank() {
		return nvshenLevel;
	}

	public int getCharmRank() {
		return meiliLevel;
	}

	public String getBubbleId() {
		return bubbleId;
	}

	public void setBubbleId(String bubbleId) {
		this.bubbleId = bubbleId;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}

	public void setMeiliLevel(int meiliLevel) {
		this.meiliLevel = meiliLevel;
	}

	public void setNvshenLevel(int nvshenLevel) {
		this.nvshenLevel = nvshenLevel;
	}

	public void setAreaMeiliLevel(int areaMeiliLevel) {
		this.areaMeiliLevel = areaMeiliLevel;
	}

	public void setAreaNvshenLevel(int areaNvshenLevel) {
		this.areaNvshenLevel = areaNvshenLevel;
	}

	public void setBrother(int brother) {
		this.brother = brother;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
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

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setPoints(int points) {
		this.points = points;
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

	public String isEnabled() {
		return enabled;
	}

	public boolean hasRecord() {
		return record;
	}

	public long getSpeedLevelValue() {
		return speedLevelValue;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public void setOnlineState(String onlineState) {
		this.onlineState = onlineState;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public void setSceneUrl(String sceneUrl) {
		this.sceneUrl = sceneUrl;
	}

	public void setFromDating(boolean fromDating) {
		this.fromDating = fromDating;
	}

	public void setThemeIndex(String themeIndex) {
		this.themeIndex = themeIndex;
	}

	public void setCharm(String charm) {
		this.charm = charm;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setHeadFrame(String headFrame) {
		this.headFrame = headFrame;
	}

	public void setTemporary(boolean temporary) {
		this.temporary = temporary;
	}

	public void setBackgroundIndex(String backgroundIndex) {
		this.backgroundIndex = backgroundIndex;
	}

	public String getGender() {
		return sex;
	}

	public void setGender(String gender) {
		this.sex = gender;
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

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setFamous(String famous) {
		this.famous = famous;
	}

	public void setFameLevel(int fameLevel) {
		this.fameLevel = fameLevel;
	}

	public void setLastActiveTime(long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}

	public String getStarStatus() {
		return starStatus;
	}

	public int getStarType() {
		return starType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public void setLastMessageTime(String lastMessageTime) {
		this.lastMessageTime = lastMessageTime;
	}

	/**
	 * The jid without its resource part.
	 */
	public String getBareJid() {
		if (jid == null)
			return null;
		int slash = jid.indexOf('/');
		return slash < 0 ? jid : jid.substring(0, slash);
	}

	public void setAppointting(boolean appointting) {
		this.appointting = appointting;
	}

	public void setSpecific(boolean specific) {
		this.specific = specific;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDeskNo(String deskNo) {
		this.deskNo = deskNo;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isActive() {
		return active;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public void setVauthed(String vauthed) {
		this.vauthed = vauthed;
	}

	public void setFast(boolean fast) {
		this.fast = fast;
	}

	public void setFastFlag(int fastFlag) {
		this.fastFlag = fastFlag;
	}

	public void setHallOfFame(String hallOfFame) {
		this.hallOfFame = hallOfFame;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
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

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setMatchInfo(ChatRoom matchInfo) {
		this.matchInfo = matchInfo;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setIgnored(boolean ignored) {
		this.ignored = ignored;
	}

	public void setScore(int score) {
		this.score = score;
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

	private String marryInfo;
	private String userId;
	public boolean chatBlocked;
	public boolean chatBlockedByPeer;

	public String getMarryInfo() {
		return marryInfo;
	}

	public String getUserId() {
		return userId;
	}
}
