/*
 * Stores one shop or gift item, gathering many loosely related texts, URLs, flags and counters,
 * mostly as strings. Identity depends on itemId alone: equals and hashCode both use it and nothing
 * else. Several accessors read fields under other names, for example getId and setId use title,
 * getCurrency reads code, getDefaultPrice reads name and getTime reads date, so setting one name
 * changes another. resolveName picks a value by the user's type and getPrice(UserInfo2) by the VIP
 * level, both choosing among nameSmall, nameMedium and nameLarge with name as the fallback.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopItem implements Serializable {

	/**
	 * Public static and not final, so assigning either changes the value for every reader;
	 * PurchaseResult copies currencyGold as its default currency at construction.
	 */
	public static String currencyJindou = "jindou";
	public static String currencyGold = "gold";

	/**
	 * Fields in this group have no initializer, so their getters return null or 0 until set,
	 * unlike the block from description onward, which starts at empty strings.
	 */
	private String nameCn;
	private String nameEn;

	private String groupName;
	private String groupCode;

	private String actionText;
	private String actionUrl;
	private String badgeText;
	private String badgeUrl;
	private String sourceName;
	private String sourceUrl;
	private String statusText;
	private String creatorName;
	private long createdTime;
	private int sortOrder;

	private String summaryText;

	/**
	 * The fields from description through hint start as empty strings and timestamp at 0, so their
	 * getters return empty values rather than null on a new item.
	 */
	private String description = "";
	private String title = "";
	private String itemId = "";
	private String iconUrl = "";

	private String name = "";
	/**
	 * price is returned by the no-argument getPrice and is not consulted by getPrice(UserInfo2).
	 */
	private String price = "";
	private String originalPrice = "";
	private String discountPrice = "";
	private String currencyType = "";
	private String thumbnailUrl = "";
	private String imageUrl = "";
	private String previewUrl = "";
	/**
	 * nameSmall, nameMedium and nameLarge are read by two lookups with different keys: resolveName
	 * picks one by user type and getPrice(UserInfo2) by VIP level, so one stored value answers
	 * both.
	 */
	private String nameSmall = "";
	private String nameMedium = "";
	private String nameLarge = "";
	private String soundUrl = "";
	private String bannerUrl = "";
	private String linkUrl = "";
	private String extraUrl = "";
	private String tag = "";
	private String remark = "";
	private String hint = "";
	private long timestamp = 0;
	/**
	 * The only string in this block that defaults to null rather than an empty string.
	 */
	private String detailUrl = null;

	/**
	 * rank starts at -1 and has a setter but no getter in this class.
	 */
	private int rank = -1;
	private String level = "";
	private String category = "";
	private String subCategory = "";
	private String extraInfo = "";
	private String code = "";
	private boolean promoted = false;
	private String notice = "";
	private boolean special = false;
	private boolean bound = false;

	/**
	 * getOptions returns this list object itself, so changes a caller makes to it change the item;
	 * setOptions replaces the reference and accepts null.
	 */
	private ArrayList options = new ArrayList();
	private boolean locked = false;
	private boolean hidden = false;
	private String startTime = "";
	private String endTime = "";
	private String endDate = "";
	private boolean free = false;
	private boolean newItem = false;

	private boolean enabled = false;
	private boolean visible = false;
	private boolean selected = false;
	/**
	 * Public fields, read and written without accessors; caption starts empty and featured false,
	 * while gifUrl and lottieUrl start null.
	 */
	public String caption = "";
	public boolean featured = false;
	public String gifUrl;
	public String lottieUrl;

	public void setTitle(String s) {
		title = s;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String s) {
		description = s;
	}

	public String getDescription() {
		return description;
	}

	public void setItemId(String s) {
		itemId = s;
	}

	public String getItemId() {
		return itemId;
	}

	public void setIconUrl(String s) {
		iconUrl = s;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setName(String s) {
		name = s;
	}

	public String getName() {
		return name;
	}

	public void setNameSmall(String s) {
		nameSmall = s;
	}

	public String getNameSmall() {
		return nameSmall;
	}

	public void setNameMedium(String s) {
		nameMedium = s;
	}

	public String getNameMedium() {
		return nameMedium;
	}

	public void setNameLarge(String s) {
		nameLarge = s;
	}

	public String getNameLarge() {
		return nameLarge;
	}

	public void setPrice(String s) {
		price = s;
	}

	public String getPrice() {
		return price;
	}

	public void setOriginalPrice(String s) {
		originalPrice = s;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setDiscountPrice(String s) {
		discountPrice = s;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setCurrencyType(String s) {
		currencyType = s;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	/**
	 * thumbnailUrl, like previewUrl, can be set but has no getter in this class.
	 */
	public void setThumbnailUrl(String s) {
		thumbnailUrl = s;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public void setImageUrl(String s) {
		this.imageUrl = s;
	}

	public String getSoundUrl() {
		return soundUrl;
	}

	public void setPreviewUrl(String s) {
		previewUrl = s;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setSoundUrl(String s) {
		soundUrl = s;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setBannerUrl(String s) {
		bannerUrl = s;
	}

	public String getExtraUrl() {
		return extraUrl;
	}

	public void setLinkUrl(String s) {
		linkUrl = s;
	}

	public String getRemark() {
		return remark;
	}

	public void setExtraUrl(String s) {
		extraUrl = s;
	}

	public String getHint() {
		return hint;
	}

	public void setRemark(String s) {
		remark = s;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setHint(String s) {
		hint = s;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	/**
	 * tag has no getter in this class.
	 */
	public void setTag(String s) {
		tag = s;
	}

	public String getLevel() {
		return level;
	}

	public void setTimestamp(long l) {
		timestamp = l;
	}

	public void setDetailUrl(String s) {
		detailUrl = s;
	}

	public String getCategory() {
		return category;
	}

	public void setRank(int i) {
		rank = i;
	}

	public void setLevel(String s) {
		level = s;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public void setCategory(String s) {
		category = s;
	}

	public ArrayList getOptions() {
		return options;
	}

	public void setSubCategory(String s) {
		subCategory = s;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setOptions(ArrayList list) {
		options = list;
	}

	// picks the name variant that matches the given user's type
	public String resolveName(UserInfo2 obj) {
		// A null user yields the plain name rather than an exception.
		if (obj == null)
			return name;

		final int type = obj.getType();
		// Types 1, 2 and 3 map to nameSmall, nameMedium and nameLarge, and any other type falls
		// through to name: a user of type 2 gets nameMedium, and one of type 0 gets name. Unlike
		// getPrice(UserInfo2), a chosen variant is returned even when it is empty or null.
		switch (type) {
		case 1:
			return nameSmall;
		case 2:
			return nameMedium;
		case 3:
			return nameLarge;
		}
		return name;
	}

	public void setExtraInfo(String s) {
		extraInfo = s;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String s) {
		notice = s;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean b) {
		locked = b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String s) {
		code = s;
	}

	public void setPromoted(boolean b) {
		promoted = b;
	}

	public boolean isPromoted() {
		return promoted;
	}

	public void setNameCn(String s) {
		nameCn = s;
	}

	public String getNameCn() {
		return nameCn;
	}

	public void setNameEn(String s) {
		nameEn = s;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setBound(boolean b) {
		bound = b;
	}

	public boolean isBound() {
		return bound;
	}

	public void setSpecial(boolean b) {
		special = b;
	}

	public boolean isSpecial() {
		return special;
	}

	/**
	 * groupName and groupCode have only setters here.
	 */
	public void setGroupName(String s) {
		groupName = s;
	}

	public void setGroupCode(String s) {
		groupCode = s;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String s) {
		startTime = s;
	}

	/**
	 * endTime is a String here with a setter but no getter; getEndDate reads the separate endDate
	 * field.
	 */
	public void setEndTime(String s) {
		endTime = s;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String s) {
		endDate = s;
	}

	public void setFree(boolean b) {
		free = b;
	}

	public boolean isFree() {
		return free;
	}

	public void setNewItem(boolean b) {
		newItem = b;
	}

	public boolean isNewItem() {
		return newItem;
	}

	public void setActionText(String s) {
		actionText = s;
	}

	public String getActionText() {
		return actionText;
	}

	/**
	 * @return the actionUrl
	 */
	public String getActionUrl() {
		return actionUrl;
	}

	/**
	 * @param actionUrl
	 *            the actionUrl to set
	 */
	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	/**
	 * @return the badgeText
	 */
	public String getBadgeText() {
		return badgeText;
	}

	/**
	 * @param badgeText
	 *            the badgeText to set
	 */
	public void setBadgeText(String badgeText) {
		this.badgeText = badgeText;
	}

	/**
	 * @return the badgeUrl
	 */
	public String getBadgeUrl() {
		return badgeUrl;
	}

	/**
	 * @param badgeUrl
	 *            the badgeUrl to set
	 */
	public void setBadgeUrl(String badgeUrl) {
		this.badgeUrl = badgeUrl;
	}

	public void setSourceName(String s) {
		sourceName = s;
	}

	public String getSourceName() {
		return sourceName;
	}

	/**
	 * @return the sourceUrl
	 */
	public String getSourceUrl() {
		return sourceUrl;
	}

	/**
	 * @param sourceUrl
	 *            the sourceUrl to set
	 */
	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	/**
	 * @return the statusText
	 */
	public String getStatusText() {
		return statusText;
	}

	/**
	 * @param statusText
	 *            the statusText to set
	 */
	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public void setEnabled(boolean b) {
		enabled = b;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean b) {
		visible = b;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean b) {
		selected = b;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String s) {
		creatorName = s;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long l) {
		createdTime = l;
	}

	/**
	 * sortOrder and the later sortIndex are separate fields, so setSortIndex does not change what
	 * getSortOrder returns.
	 */
	public void setSortOrder(int i) {
		sortOrder = i;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public String getSummaryText() {
		return summaryText;
	}

	/**
	 * @param summaryText
	 *            the summaryText to set
	 */
	public void setSummaryText(String summaryText) {
		this.summaryText = summaryText;
	}

	@Override
	public int hashCode() {
		// Only itemId feeds the hash, matching equals. With itemId null the result is 31 * 1 + 0 =
		// 31; with itemId "a" (hash 97) it is 31 + 97 = 128.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((itemId == null) ? 0 : itemId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Items are equal when they are the same object, or of exactly the same class with equal
		// itemId, both null counting as equal. Because of the getClass check, an instance of a
		// subclass never equals a plain ShopItem. No other field is compared, so two items with
		// one itemId but different names are equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ShopItem other = (ShopItem) obj;
		if (itemId == null) {
			if (other.itemId != null)
				return false;
		} else if (!itemId.equals(other.itemId))
			return false;
		return true;
	}

	/**
	 * This second block adds gift, sender and VIP fields, many with only a setter here. getIcon,
	 * getGoldValue, getReward, getGoldPrice, getFileId and getRecords read fields with no setter
	 * in this class, so they return null.
	 */
	public String silver;
	private String type;
	/**
	 * A final constant with the same text as currencyJindou; changing currencyJindou does not
	 * change it.
	 */
	public static final String MONEY_TYPE_YUANBAO = "jindou";
	private String id;
	private String icon;
	private String senderAvatar;
	private String messageId;
	private String glamour;
	private String goldValue;
	private String points;
	private String dateLabel;
	private String reward;
	private String url2;
	private String moneyType;
	private boolean customize;
	private String discount;
	private String desc;
	private String count;
	private String picUrl;
	private String giftId;
	private String goldPrice;
	private String cost;
	private String giftName;
	private long time;
	private String jid;
	private String voiceLength;
	private String fileId;
	private String receivedTimes;
	private int totalCount;
	private ArrayList records;
	private String displayName;
	private String senderGender;
	private String experience;
	private String senderName;
	private String vip1Price;
	private String vip2Price;
	private String vip3Price;
	private String exchangeCount;
	private String precious;
	private String kind;
	private boolean timer;
	private boolean limit;
	private String index;
	private String sale;
	private boolean mingren;
	private boolean hot;
	private boolean mar;
	private boolean discounted;
	private long discountEnd;
	private int sortIndex;
	private String backPic;
	private String desc2;
	private String sumCount;
	private String sender;
	private long date;
	private String gold;
	private String exp;
	private ArrayList senders;
	private String fileId2;
	private String appear;
	private String senderJid;
	private String senderNick;

	/** The gift id is the title (the id the requests carry). */
	public String getId() {
		return title;
	}

	/**
	 * Writes title, so setId and setTitle overwrite each other and getTitle returns the id; the id
	 * field declared above is not touched.
	 */
	public void setId(String id) {
		this.title = id;
	}

	public String getIcon() {
		return icon;
	}

	public String getSenderAvatar() {
		return senderAvatar;
	}

	public void setSenderAvatar(String senderAvatar) {
		this.senderAvatar = senderAvatar;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getGlamour() {
		return glamour;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getGoldValue() {
		return goldValue;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getPoints() {
		return points;
	}

	public String getDateLabel() {
		return dateLabel;
	}

	public void setDateLabel(String dateLabel) {
		this.dateLabel = dateLabel;
	}

	/** The money the item is paid in (moneytype: gold or jindou), which the gift parsers keep in code. */
	public String getCurrency() {
		// Because this reads code, setCode also sets what it returns; the moneyType field filled
		// by setMoneyType is not read here.
		return code;
	}

	public String getReward() {
		return reward;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public void setCustomize(boolean customize) {
		this.customize = customize;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * count is a String here, so getCount returns text rather than a number.
	 */
	public String getCount() {
		return count;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	/**
	 * giftId is its own field, distinct from getId, which reads title.
	 */
	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getGoldPrice() {
		return goldPrice;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public long getTime() {
		// Reads date, not the time field; setDate is the matching setter, and time stays at 0.
		return date;
	}

	/** The plain price (that of a user without VIP), which the gift parsers keep in name. */
	public String getDefaultPrice() {
		// Returns the same field as getName, so renaming the item through setName changes this
		// price too.
		return name;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	/**
	 * Returns the notice String, the same value as getNotice, not a boolean.
	 */
	public String isNotice() {
		return notice;
	}

	public String getVoiceLength() {
		return voiceLength;
	}

	public String getFileId() {
		return fileId;
	}

	public String getReceivedTimes() {
		return receivedTimes;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public ArrayList getRecords() {
		return records;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getSenderGender() {
		return senderGender;
	}

	public String getExperience() {
		return experience;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setVip1Price(String vip1Price) {
		this.vip1Price = vip1Price;
	}

	public void setVip2Price(String vip2Price) {
		this.vip2Price = vip2Price;
	}

	public void setVip3Price(String vip3Price) {
		this.vip3Price = vip3Price;
	}

	public void setExchangeCount(String exchangeCount) {
		this.exchangeCount = exchangeCount;
	}

	public void setPrecious(String precious) {
		this.precious = precious;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setTimer(boolean timer) {
		this.timer = timer;
	}

	public void setLimit(boolean limit) {
		this.limit = limit;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setSale(String sale) {
		this.sale = sale;
	}

	public void setMingren(boolean mingren) {
		this.mingren = mingren;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public void setMar(boolean mar) {
		this.mar = mar;
	}

	public void setDiscounted(boolean discounted) {
		this.discounted = discounted;
	}

	public void setDiscountEnd(long discountEnd) {
		this.discountEnd = discountEnd;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public void setBackPic(String backPic) {
		this.backPic = backPic;
	}

	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}

	public void setSumCount(String sumCount) {
		this.sumCount = sumCount;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getGold() {
		return gold;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public void setSenders(ArrayList senders) {
		this.senders = senders;
	}

	public void setFileId2(String fileId2) {
		this.fileId2 = fileId2;
	}

	public void setAppear(String appear) {
		this.appear = appear;
	}

	public void setSenderJid(String senderJid) {
		this.senderJid = senderJid;
	}

	public void setSenderNick(String senderNick) {
		this.senderNick = senderNick;
	}

	/**
	 * The price the given user pays: the VIP price of the user's VIP level 1 to 3 when the item
	 * has one, else the plain price (the gift parsers keep the price in name and the VIP prices
	 * in nameSmall, nameMedium and nameLarge).
	 */
	public String getPrice(UserInfo2 user) {
		// vipPrice stays null for a null user or a VIP level outside 1 to 3, which sends the
		// method to name.
		String vipPrice = null;
		if (user != null) {
			switch (user.getVipLevel()) {
			case 1:
				vipPrice = nameSmall;
				break;
			case 2:
				vipPrice = nameMedium;
				break;
			case 3:
				vipPrice = nameLarge;
				break;
			}
		}
		// A VIP price is used only when it is non-null and non-empty. With name "100" and
		// nameMedium "80", VIP level 2 returns "80"; level 2 with nameMedium empty returns "100",
		// and level 4 returns "100".
		return vipPrice != null && vipPrice.length() > 0 ? vipPrice : name;
	}

	public String getPriceFor(UserInfo2 user) {
		// Gives the same result as getPrice(UserInfo2), to which it delegates.
		return getPrice(user);
	}

	/**
	 * These four fields, and avatar below, have getters but no setter in this class, so they read
	 * as null.
	 */
	private String exchangeValue;
	private String fromJid;
	private String iconName;
	private String picture;

	public String getExchangeValue() {
		return exchangeValue;
	}

	public String getFromJid() {
		return fromJid;
	}

	public String getIconName() {
		return iconName;
	}

	public String getPicture() {
		return picture;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSenderNick() {
		return senderNick;
	}

	private String avatar;

	public String getAvatar() {
		return avatar;
	}
}
