/*
 * Stores the signed-in user's profile, sound stats, notification switches and a set of one-off
 * flags in App.preferences, an Android SharedPreferences, and reads them back. loadProfile and
 * saveProfile(UserInfo2) drive the profile path. Scalar fields go through one editor, while each
 * list or nested object goes to a private helper that opens and commits an editor of its own. A
 * list is stored as a count key plus one key per entry, with the entry's index zero-padded to at
 * least two digits, so a loader must be given the count that was written next to its entries. The
 * profile and settings methods do nothing when App.preferences is null, the private loaders are
 * reached only inside loadProfile's check, and the flag accessors near the end use App.preferences
 * directly.
 */
package net.dalrira;

import android.content.SharedPreferences.Editor;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class UserPrefs {

	/**
	 * Builds a UserInfo2 from stored keys; when App.preferences is null the fresh object is
	 * returned untouched. Keys that are absent fall back to the defaults given here, so a first
	 * run yields empty strings, zero counts and -1 for vauthed, viplevel and vauthPos.
	 */
	public static UserInfo2 loadProfile() {
		UserInfo2 newInfo = new UserInfo2();
		if (null != App.preferences) {
			newInfo.setVip(App.preferences.getBoolean("isVip", false));
			newInfo.setNickname(App.preferences.getString("myName", ""));
			newInfo.setPhone(App.preferences.getString("phone", ""));
			newInfo.setEmail(App.preferences.getString("email", ""));
			newInfo.setSex(App.preferences.getString("sex", ""));
			newInfo.setJid(App.preferences.getString("jid", ""));
			newInfo.setProvince(App.preferences.getString("province", ""));
			newInfo.setCity(App.preferences.getString("city", ""));
			newInfo.setLocation(App.preferences.getString("location", ""));
			newInfo.setBirthday(App.preferences.getString("birthday", ""));
			newInfo.setConstellation(App.preferences.getString("constellations",
					""));
			newInfo.setSignature(App.preferences.getString("signature", ""));
			newInfo.setPopularity(App.preferences.getString("Popularity", ""));
			newInfo.setCollectingNum(App.preferences.getString("collectingnum", ""));
			newInfo.setHeight(App.preferences.getString("height", ""));
			newInfo.setWeight(App.preferences.getString("weight", ""));
			newInfo.setMarriageStatus(App.preferences.getString("marriystatus", ""));
			// The medal count is kept as stored even though loadMedalIds drops empty entries: with
			// a stored count of 3 and an empty medalid_01, the count is 3 but the list holds 2
			// ids.
			int mc = App.preferences.getInt("NumOfMedals", 0);
			newInfo.setMedalCount(mc);
			newInfo.setMedalIds(UserPrefs.loadMedalIds(mc));
			int pc = App.preferences.getInt("NumofPic", 0);
			newInfo.setPhotoCount(pc);
			newInfo.setPhotos(UserPrefs.loadPhotos(pc));
			newInfo.setStats(UserPrefs.loadSoundSettingsDefault());
			newInfo.setInterests(UserPrefs.loadInterests(App.preferences.getInt(
					"interestcount", 0)));
			newInfo.setJob(UserPrefs.loadJob());
			newInfo.setPosition(App.preferences.getString("position", ""));
			newInfo.setSynchronized(App.preferences.getBoolean(
					"isSynchronized", false));
			newInfo.setGifts(UserPrefs.loadGifts(App.preferences.getInt("giftcount",
					0)));
			// appraisecount is stored as an int but set here as a string, so 7 becomes "7";
			// customappraisecount is read twice below, once as that string and once as the number
			// of entries to load.
			newInfo.setAppraiseCount(App.preferences.getInt("appraisecount", 0)
					+ "");
			newInfo.setVisits(App.preferences.getString("visits", ""));
			newInfo.setLevelInfo(UserPrefs.loadLevelInfo());
			newInfo.setGlamour(App.preferences.getString("glamour", ""));
			newInfo.setVauthed(App.preferences.getInt("vauthed", -1));
			newInfo.setTitles(UserPrefs.loadTitles(App.preferences.getInt(
					"titles2count", 0)));
			newInfo.setVipLevel(App.preferences.getInt("viplevel", -1));
			newInfo.setPoints(App.preferences.getString("points", ""));
			newInfo.setGold(App.preferences.getString("gold", ""));
			newInfo.setCustomAppraiseCount(""
					+ App.preferences.getInt("customappraisecount", 0));
			newInfo.setCustomAppraises(UserPrefs.loadCustomAppraises(App.preferences
					.getInt("customappraisecount", 0)));
			// homeEffects is kept in the string form saveProfile wrote and is turned back into an
			// effect value by UiHelper.toEffectType.
			newInfo.setHomeEffects(UiHelper.toEffectType(App.preferences.getString(
					"homeEffects", "")));
			newInfo.setChatTools(App.preferences.getString("chatTools", ""));
			newInfo.setHallOfFame(App.preferences.getString("halloffame", ""));
			newInfo.setMeiliLevel(App.preferences.getInt("meililevel", 0));
			newInfo.setNvshenLevel(App.preferences.getInt("nvshenlevel", 0));
			newInfo.setMasterHonor(App.preferences.getInt("masterHonor", 0));
			
			newInfo.setVauthPos(App.preferences.getInt("vauthPos", -1));
			newInfo.setWeiboIsBind(App.preferences.getInt("weiboIsBind", 0));
			newInfo.setWeiboNick(App.preferences.getString("weiboNick", ""));
			newInfo.setWeiboUid(App.preferences.getString("weiboUid", ""));
			newInfo.setEmailIsBind(App.preferences.getInt("emailIsBind", 0));
			newInfo.setEmailAdd(App.preferences.getString("emailadd", ""));
			newInfo.setEmailPas(App.preferences.getString("emailpas", ""));
			newInfo.setIconBackground(App.preferences.getString("iconbackground", ""));
			// A missing areaTitlesCount yields -1, which makes the loop in loadAreas run zero
			// times and return an empty list.
			newInfo.setAreas(UserPrefs.loadAreas(App.preferences.getInt("areaTitlesCount", -1)));
			newInfo.setAreaGlobalGlamour(App.preferences.getInt("areaGlobalGlmour", 0));
			newInfo.setAreaGlobalGreet(App.preferences.getInt("areaGlobalGreet", 0));
		}
		return newInfo;
	}

	/**
	 * userInfo must be non-null, and so must every collection or object it hands to a helper,
	 * except the job, because sizes are read and getters are called on them. Each count is taken
	 * from the live collection, so the next loadProfile reads one indexed entry for each position
	 * the helpers cover.
	 */
	public static void saveProfile(UserInfo2 userInfo) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			editor.putString("myName", userInfo.getNickname());
			editor.putString("phone", userInfo.getPhone());
			editor.putString("email", userInfo.getEmail());
			editor.putString("sex", userInfo.getSex());
			editor.putString("jid", userInfo.getJid());
			editor.putString("province", userInfo.getProvince());
			editor.putString("city", userInfo.getCity());
			editor.putString("location", userInfo.getLocation());
			editor.putString("birthday", userInfo.getBirthday());
			editor.putString("signature", userInfo.getSignature());
			editor.putBoolean("isVip", userInfo.isVip());
			editor.putInt("NumOfMedals", userInfo.getMedalIds().size());
			editor.putInt("NumofPic", userInfo.getPhotos().size());
			editor.putString("Popularity", userInfo.getPopularity());
			editor.putString("constellations", userInfo.getConstellation());
			editor.putInt("interestcount", userInfo.getInterests().size());
			editor.putString("position", userInfo.getPosition());
			editor.putString("collectingnum", userInfo.getCollectingNum());
			editor.putString("height", userInfo.getHeight());
			editor.putString("weight", userInfo.getWeight());
			editor.putString("marriystatus", userInfo.getMarriageStatus());
			// saveGifts commits its entries through its own editor before this editor's giftcount
			// is committed at the end, so for that interval the stored entries may not match the
			// stored count.
			UserPrefs.saveGifts(userInfo.getGifts());
			editor.putInt("giftcount", userInfo.getGifts().size());
			editor.putInt("appraisecount", userInfo.getAppraiseCount());
			UserPrefs.savePhotos(userInfo.getPhotos());
			UserPrefs.saveMedalIds(userInfo.getMedalIds());
			UserPrefs.saveInterests(userInfo.getInterests());
			UserPrefs.saveJob(userInfo.getJob());
			UserPrefs.saveLevelInfo(userInfo.getLevelInfo());
			editor.putBoolean("isSynchronized",
					userInfo.isSynchronized());
			editor.putString("visits", userInfo.getVisits());
			UserPrefs.saveSoundSettings(userInfo.getStats());
			editor.putString("glamour", userInfo.getGlamour());
			editor.putInt("vauthed", userInfo.getVauthed());
			editor.putInt("titles2count", userInfo.getTitles().size());
			UserPrefs.saveTitles(userInfo.getTitles());
            editor.putInt("viplevel", userInfo.getVipLevel());
            editor.putString("points", userInfo.getPoints());
            editor.putString("gold", userInfo.getGold());
			editor.putInt("customappraisecount",
					userInfo.getCustomAppraiseCount());
			UserPrefs.saveCustomAppraises(userInfo.getCustomAppraises());
			editor.putString("homeEffects",
					userInfo.getHomeEffects() + "");
			editor.putString("chatTools", userInfo.getChatTools());
			editor.putString("halloffame", userInfo.getHallOfFame());
			
			editor.putInt("meililevel", userInfo.getMeiliLevel());
			editor.putInt("nvshenlevel", userInfo.getNvshenLevel());
			editor.putInt("masterHonor", userInfo.getMasterHonor());
			editor.putInt("vauthPos", userInfo.getVauthPos());
			editor.putInt("weiboIsBind", userInfo.getWeiboIsBind());
			editor.putString("weiboNick",userInfo.getWeiboNick());
			editor.putString("weiboUid",userInfo.getWeiboUid());
			editor.putInt("emailIsBind", userInfo.getEmailIsBind());
			editor.putString("emailadd", userInfo.getEmailAdd());
			editor.putString("emailpas", userInfo.getEmailPas());
			editor.putString("iconbackground", userInfo.getIconBackground());
			UserPrefs.saveAreas(userInfo.getAreas());
			editor.putInt("areaTitlesCount", userInfo.getAreas().size());
			editor.putInt("areaGlobalGlmour", userInfo.getAreaGlobalGlamour());
			editor.putInt("areaGlobalGreet", userInfo.getAreaGlobalGreet());
			// This single commit publishes all scalar fields and counts written above; the entries
			// written by the helpers were committed earlier by their own editors.
			editor.commit();
		}
	}

	/**
	 * Returns whatever loadSoundSettings reads.
	 */
	private static UserStats loadSoundSettingsDefault() {
		UserStats defaultStats = new UserStats();
		return UserPrefs.loadSoundSettings();
	}

	/**
	 * 保存声音设置
	 */
	public static void saveSoundSettings(UserStats stats) {
		UserPrefs.writeSoundSettings(stats);
	}

	/**
	 * Each stat is written as a decimal string, e.g. 12 visitors becomes "12" under frep, which
	 * loadSoundSettings parses back with Integer.parseInt.
	 */
	private static void writeSoundSettings(UserStats stats) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			editor.putString("url", stats.getTitle());
			editor.putString("frep", stats.getVisitors() + "");
			editor.putString("score", stats.getLevel() + "");
			editor.putString("tim", stats.getFollowers() + "");
			editor.putString("tone", stats.getLikes() + "");
			editor.putString("vol", stats.getFans() + "");
			editor.commit();
		}
	}

	/**
	 * Reads back the six values written by writeSoundSettings; missing numeric keys default to "0"
	 * and parse to 0, while a stored value that is not a decimal integer makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	public static UserStats loadSoundSettings() {
		UserStats stats = new UserStats();
		if (null != App.preferences) {
			stats.setTitle(App.preferences.getString("url", ""));
			stats.setVisitors(Integer.parseInt(App.preferences.getString(
					"frep", "0")));
			stats.setLevel(Integer.parseInt(App.preferences.getString(
					"score", "0")));
			stats.setFollowers(Integer.parseInt(App.preferences.getString("tim",
					"0")));
			stats.setLikes(Integer
					.parseInt(App.preferences.getString("tone", "0")));
			stats.setFans(Integer.parseInt(App.preferences.getString("vol",
					"0")));
		}
		return stats;
	}

	/**
	 * 读取用户信息中的等级信息
	 */
	private static LabelledStrings loadLevelInfo() {
		// Assumes App.preferences is set; its only caller, loadProfile, calls it inside that
		// check.
		LabelledStrings info = new LabelledStrings();
		info.setKey(App.preferences.getString("cur", ""));
		info.setValue(App.preferences.getString("next", ""));
		info.setLabel(App.preferences.getString("level", ""));
		return info;
	}

	/**
	 * Rebuilds count CustomAppraise objects from customapprise_00 upward; a position that
	 * saveCustomAppraises skipped reads as its older stored text, or "" if it was never written.
	 */
	private static ArrayList loadCustomAppraises(int count) {
		ArrayList customAppraises = new ArrayList();
		for (int i = 0; i < count; i++) {
			CustomAppraise apprise = new CustomAppraise();
			apprise.setContent(App.preferences.getString("customapprise_"
					+ String.format("%02d", i), ""));
			customAppraises.add(apprise);
		}
		return customAppraises;
	}

	/**
	 * Rebuilds the map from titles2Id and titles2Plaza pairs; if two positions hold the same id
	 * the later one wins, so the map can end up with fewer than count entries.
	 */
	private static HashMap loadTitles(int count) {
		HashMap titles = new HashMap();
		for (int i = 0; i < count; i++) {
			titles.put(App.preferences.getString(
					"titles2Id_" + String.format("%02d", i), ""), App.preferences.getBoolean(
							"titles2Plaza_" + String.format("%02d", i), false));
		}
		return titles;
	}

	/**
	 * Reads count id/name pairs, e.g. a count of 2 reads intid_00/intname_00 and
	 * intid_01/intname_01.
	 */
	private static ArrayList loadInterests(int count) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < count; i++) {
			KeyValueEntry interest = new KeyValueEntry();
			interest.setKey(App.preferences.getString("intid_"
					+ String.format("%02d", i), ""));
			interest.setValue(App.preferences.getString("intname_"
					+ String.format("%02d", i), ""));
			list.add(interest);
		}
		return list;
	}

	private static void saveLevelInfo(LabelledStrings info) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			editor.putString("cur", info.getKey());
			editor.putString("next", info.getValue());
			editor.putString("level", info.getLabel());
			editor.commit();
		}
	}

	/**
	 * Null entries and entries with null content are skipped but keep their index, so later
	 * entries still land at their own positions and the count saveProfile stores covers the gap.
	 */
	private static void saveCustomAppraises(ArrayList customs) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			int l = customs.size();
			for (int i = 0; i < l; i++) {
				if (null == customs.get(i)
						|| ((CustomAppraise) customs.get(i)).getContent() == null)
					continue;
				editor.putString("customapprise_" + String.format("%02d", i),
						((CustomAppraise) customs.get(i)).getContent());
			}
			editor.commit();
		}
	}

	/**
	 * HashMap iteration order decides each title's index, so indexes can differ between saves;
	 * values must be non-null Booleans, because a null is unboxed for putBoolean and throws
	 * NullPointerException.
	 */
	private static void saveTitles(HashMap titles) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			int index = 0;
			for (Object key : titles.keySet()) {
				editor.putString("titles2Id_" + String.format("%02d", index),
						(String) key);
				editor.putBoolean("titles2Plaza_"
						+ String.format("%02d", index), (Boolean) titles
						.get(key));
				index++;
			}
			editor.commit();
		}
	}

	/**
	 * Every element must be a KeyValueEntry; any other type throws ClassCastException before
	 * commit, so none of this editor's writes are stored and the exception leaves saveProfile as
	 * well.
	 */
	private static void saveInterests(ArrayList list) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			int l = list.size();
			for (int i = 0; i < l; i++) {
				KeyValueEntry interest = (KeyValueEntry) list.get(i);
				editor.putString("intid_" + String.format("%02d", i),
						interest.getKey());
				editor.putString("intname_" + String.format("%02d", i),
						interest.getValue());
			}
			editor.commit();
		}
	}
	/**
	 * Takes no count, so the caller must store list.size() separately, as saveProfile does under
	 * areaTitlesCount, for loadAreas to read the entries back; every element must be an AreaTitle.
	 */
	public static void saveAreas(ArrayList list) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			int i = 0;
			for(AreaTitle at:(ArrayList<AreaTitle>)list){
				editor.putInt("areaid_" + String.format("%02d", i), at.getAreaId());
				editor.putString("area_" + String.format("%02d", i), at.getArea());
				editor.putInt("areaplaza_" + String.format("%02d", i), at.getPlaza());
				i++;
			}
			editor.commit();
		}
	}
	
	/**
	 * A listSize of zero or less returns an empty list; missing area ids and plaza values come
	 * back as -1.
	 */
	public static ArrayList loadAreas(int listSize) {
		ArrayList list = new ArrayList();
		for(int i=0;i<listSize;i++){
			AreaTitle at = new AreaTitle();
			at.setAreaId(App.preferences.getInt("areaid_" + String.format("%02d", i), -1));
			at.setArea(App.preferences.getString("area_" + String.format("%02d", i), ""));
			at.setPlaza(App.preferences.getInt("areaplaza_" + String.format("%02d", i), -1));
			list.add(at);
		}
		return list;
	}
	
	/**
	 * Any exception inside, such as a non-ContactInfo3 element or a null list, is printed and
	 * swallowed, so saveProfile carries on but none of this editor's photo entries are committed.
	 * A null photo is skipped, which leaves the older keys at its index in place.
	 */
	private static void savePhotos(ArrayList list) {
		try {
			if (null != App.preferences) {
				Editor editor = App.preferences.edit();
				int l = list.size();
				for (int i = 0; i < l; i++) {
					ContactInfo3 photo = (ContactInfo3) list.get(i);
					if (photo != null) {
						editor.putString("picid_"
								+ String.format("%02d", i), photo.getPicId());
						editor.putString("picPath_"
								+ String.format("%02d", i), photo.getPicPath());
						editor.putString("Thumbid_"
								+ String.format("%02d", i), photo.getThumbId());
						editor.putString("ThumbPath_"
								+ String.format("%02d", i), photo.getThumbPath());
						editor.putBoolean("vauthed_"
								+ String.format("%02d", i), photo.isVauthed());
					}
				}
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each photo's index is set to its position as a string, so the third photo gets "2".
	 */
	private static ArrayList loadPhotos(int count) {
		ArrayList photos = new ArrayList();
		for (int i = 0; i < count; i++) {
			ContactInfo3 photo = new ContactInfo3();
			photo.setIndex(String.valueOf(i));
			photo.setPicId(App.preferences.getString(
					"picid_" + String.format("%02d", i), ""));
			photo.setPicPath(App.preferences.getString(
					"picPath_" + String.format("%02d", i),
					""));
			photo.setThumbId(App.preferences.getString(
					"Thumbid_" + String.format("%02d", i), ""));
			photo.setThumbPath(App.preferences.getString(
					"ThumbPath_" + String.format("%02d", i), ""));
			photo.setVauthed(App.preferences.getBoolean(
					"vauthed_" + String.format("%02d", i), false));
			photos.add(photo);
		}
		return photos;
	}

	/**
	 * The giftcount_ keys hold each gift's getSoundUrl value, and loadGifts reads them back into
	 * setSoundUrl, so the pair round-trips.
	 */
	private static void saveGifts(ArrayList list) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			int l = list.size();
			for (int i = 0; i < l; i++) {
				ShopItem gift = (ShopItem) list.get(i);
				editor.putString("giftid_" + String.format("%02d", i),
						gift.getItemId());
				editor.putString("giftcount_" + String.format("%02d", i),
						gift.getSoundUrl());
			}
			editor.commit();
		}
	}

	private static ArrayList loadGifts(int count) {
		ArrayList gifts = new ArrayList();
		for (int i = 0; i < count; i++) {
			ShopItem gift = new ShopItem();
			gift.setItemId(App.preferences.getString(
					"giftid_" + String.format("%02d", i), ""));
			gift.setSoundUrl(App.preferences.getString(
					"giftcount_" + String.format("%02d", i), ""));
			gifts.add(gift);
		}
		return gifts;
	}

	/**
	 * Does not check App.preferences; its only caller, saveProfile, has already made that check.
	 * Each element must be a String.
	 */
	private static void saveMedalIds(ArrayList medalIds) {
		Editor editor = App.preferences.edit();
		int l = medalIds.size();
		for (int i = 0; i < l; i++) {
			editor.putString("medalid_" + String.format("%02d", i), (String) medalIds.get(i));
		}
		editor.commit();
	}

	/**
	 * Skips entries whose stored text is empty, including indexes that were never written and so
	 * read as the "" default.
	 */
	private static ArrayList loadMedalIds(int size) {
		ArrayList medalIds = new ArrayList();
		for (int i = 0; i < size; i++) {
			String medalIdString = App.preferences.getString("medalid_" + String.format("%02d", i), "");
			if(medalIdString.length() > 0)
				medalIds.add(medalIdString);
		}
		return medalIds;
	}

	/**
	 * A null job is replaced by a new Job, so both keys are still written, holding whatever that
	 * new Job's getters return.
	 */
	private static void saveJob(Job job) {
		if (null != App.preferences) {
			if (job == null) {
				job = new Job();
			}
			Editor editor = App.preferences.edit();
			editor.putString("job_id", job.getJobId());
			editor.putString("job_name", job.getJobName());
			editor.commit();
		}
	}

	/**
	 * Missing keys give "" for both fields; without preferences the new Job is returned unchanged.
	 */
	private static Job loadJob() {
		Job job = new Job();
		if (null != App.preferences) {
			job.setJobId(App.preferences.getString("job_id", ""));
			job.setJobName(App.preferences.getString("job_name", ""));
		}
		return job;
	}

	/**
	 * 保存设置
	 */
	/**
	 * The notification and privacy switches are saved where saveNotificationSettings keeps them.
	 */
	public static void saveProfile(UserPreferences prefs) {
		// The overload is picked by argument type: a UserPreferences comes here, a UserInfo2 goes
		// to the profile saver above.
		UserPrefs.saveNotificationSettings(prefs);
	}

	/**
	 * All sixteen values go under fixed keys in one editor and are committed together in a single
	 * call.
	 */
	public static void saveNotificationSettings(UserPreferences prefs) {
		if (null != App.preferences) {
			Editor editor = App.preferences.edit();
			editor.putBoolean("ring_state",
					prefs.isNotifyNewMsg());// 新消息声音提醒
			editor.putBoolean("vibrate_state",
					prefs.isNotifyFriend());
			editor.putBoolean("distance_state",
					prefs.isVibrateEnabled());
			editor.putBoolean("pic_state",
					prefs.isSoundEnabled());
			editor.putBoolean("silent_state",
					prefs.isAutoLogin());
			editor.putBoolean("gps_state",
					prefs.isAllowStranger());
			editor.putBoolean("bgm_state",
					prefs.isShowPreview());
			editor.putString("dnd_state_new",
					prefs.getMode());// 是否打扰模式
			editor.putString("start_time",
					prefs.getToken());// 开始时间提醒
			editor.putString("end_time",
					prefs.getSessionId());// 结束时间提醒
			editor.putBoolean("cache_state",
					prefs.isAllowInvite());// 缓存消息
			editor.putBoolean("shield_state",
					prefs.isDebug());
			editor.putBoolean("issendshowshield_state",
					prefs.isInviteGroup());
			editor.putBoolean("isstrangershowshield_state",
					prefs.isShowOnline());

			editor.putBoolean("isNewvoice",
					prefs.isReceiveGift());// 新声音提示
			editor.putBoolean("isVisit",
					prefs.isAutoReply());// 有人来访提示
			
			editor.commit();
		}
	}

	/**
	 * 读取设置
	 */
	public static UserPreferences loadNotificationSettings() {
		// Absent keys fall back to the defaults below: most switches true, silent_state and
		// shield_state false, start_time "09:00", end_time "23:00" and mode "0".
		UserPreferences prefs = new UserPreferences();
		if (null != App.preferences) {
			prefs.setNotifyNewMsg(App.preferences.getBoolean(
					"ring_state", true));// 新消息声音提醒
			prefs.setNotifyFriend(App.preferences.getBoolean(
					"vibrate_state", true));
			prefs.setVibrateEnabled(App.preferences.getBoolean(
					"distance_state", true));
			prefs.setSoundEnabled(App.preferences.getBoolean("pic_state",
					true));
			prefs.setAllowStranger(App.preferences.getBoolean(
					"gps_state", true));
			prefs.setShowPreview(App.preferences.getBoolean("bgm_state",
					true));
            // 旧版本的 dnd_state 布尔值在新键未设置时迁移过来
            if(App.firstRunFlag){
            	// Example: on a first run with dnd_state_new missing or "0" and the old dnd_state
            	// true, the mode becomes "1"; with dnd_state_new "2", that value is used as it is.
            	String temp = App.preferences.getString("dnd_state_new", "0");
            	if(temp.equals("0")){
            		if(App.preferences.getBoolean("dnd_state",
            				false))
            			prefs.setMode("1");
            		else
            			prefs.setMode("0");
            	}
            	else
            		prefs.setMode(temp);
            }else
				prefs.setMode(App.preferences.getString("dnd_state_new",
						"0"));// 是否打扰模式
			prefs.setAutoLogin(App.preferences.getBoolean(
					"silent_state", false));
			
			prefs.setToken(App.preferences.getString("start_time",
					"09:00"));// 开始时间提醒
			prefs.setSessionId(App.preferences.getString("end_time",
					"23:00"));// 结束时间提醒
			
			
			
			prefs.setAllowInvite(App.preferences.getBoolean(
					"cache_state", true));// 缓存消息
			prefs.setDebug(App.preferences.getBoolean(
					"shield_state", false));
			
			prefs.setInviteGroup(App.preferences.getBoolean(
					"issendshowshield_state", true));
			prefs.setShowOnline(App.preferences.getBoolean(
					"isstrangershowshield_state", true));
			
			
			
			// The default here is whatever a freshly built UserPreferences reports from
			// isReceiveGift, not a fixed constant.
			prefs.setVibrate(App.preferences.getBoolean(
					"isNewvoice", prefs.isReceiveGift()));// 新声音提示
			prefs.setAutoReply(App.preferences.getBoolean(
					"isVisit", true));// 有人来访提醒
		}
		return prefs;
	}

	/**
	 * 获取服务器发送的注册步骤状态
	 */
	public static int getRegisterStep() {
		// -1 means no step has been stored yet.
		return App.preferences.getInt("registerStep", -1);
	}

	/**
	 * 检测是否允许数据拉取
	 */
	public static boolean isRecommendAllowed() {

		// Only an exact count of 10 blocks: 9 or 11 refusals both return true.
		int count = App.preferences.getInt("refuseRecommandUsercount",
				0);
		if (count == 10) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 记录是否第一次登陆
	 */
	public static void setFirstState(boolean state) {
		App.preferences.edit().putBoolean("firstState", state).commit();;
	}

	/**
	 * 判断是否第一次登陆成功
	 */
	public  static int getFirstSuccessState() {
		return App.preferences
				.getInt("firstSuccessState", 0);
	}

	/**
	 * 记录第一次登陆成功
	 */
	public static void setFirstSuccessState(int value) {
		App.preferences.edit().putInt("firstSuccessState", value).commit();
	}

	/**
	 * 用户广场免费时间
	 */
	public static void setPlazaFreeTime(long freeTime) {
		// The user id is appended to the key, so each account on the device keeps its own value;
		// an id of "42" gives the key plazafreetime42.
		App.preferences.edit().putLong("plazafreetime"+App.Session.getUserId(),
				freeTime).commit();
	}

	/**
	 * 用户广场免费时间
	 */
	public static long getPlazaFreeTime() {
		// 0 when nothing is stored for the current user's key.
		return App.preferences.getLong(
				"plazafreetime"+App.Session.getUserId(), 0);
	}
	
	/**
	 * 记录新文章的标识符
	 */
	public static void setNewBlogVersion(String messId) {
		// Uses the same per-user key scheme as plazafreetime; the getter returns "" when nothing
		// is stored for the current user.
		App.preferences.edit().putString("newblogversion"+App.Session.getUserId(),
				messId).commit();
	}

	/**
	 * 获取新文章的标识符
	 */
	public static String getNewBlogVersion() {
		return App.preferences.getString(
				"newblogversion"+App.Session.getUserId(), "");
	}
		
	/**
	 * 记录最新攻略的标识符
	 */
	public static void setNewGuideVersion(String messId) {
		App.preferences.edit().putString("newguideversion"+App.Session.getUserId(),
				messId).commit();
	}

	/**
	 * 获取最新攻略的标识符
	 */
	public static String getNewGuideVersion() {
		return App.preferences.getString(
				"newguideversion"+App.Session.getUserId(), "");
	}
	
	
	/**
	 * 标识是否点击了喜欢加入密友成功
	 */
	public static void setIntimateFriend(boolean state) {
		App.preferences.edit().putBoolean("IntimateFriend",
				state).commit();
	}

	/**
	 * 标识是否点击了喜欢加入密友成功
	 */
	public static boolean isIntimateFriend() {
		return App.preferences.getBoolean(
				"IntimateFriend", false);
	}
	/**
	 * 获取个人记录中是否进行了个人数据的转存
	 */
	public static boolean isDataTransed() {
		
		return App.preferences.getBoolean("dataTransed",false);
	}
	/**
	 * 设置是否进行了个人数据的转存
	 * @param isTransed
	 */
	public static void setDataTransed(boolean isTransed){
		App.preferences.edit().putBoolean("dataTransed",
				isTransed).commit();;
	}

	public static int getNewFastDatingTime() {
		return App.preferences.getInt("NewFastDatingTime",0);
		}

	public static void incrementLoveBallDatingTime() {
		// A read followed by a write: the stored value becomes the current count plus one, and
		// isLoveBallDatingUnderLimit checks that same count.
		App.preferences.edit().putInt("LoveBallDatingTime",
				UserPrefs.getLoveBallDatingTime()+1).commit();
	}

	public static int getLoveBallDatingTime() {
		return App.preferences.getInt("LoveBallDatingTime",0);
	}

	public static boolean isLoveBallDatingUnderLimit() {
		// Allows counts 0 through 4; after the fifth increment the count is 5 and this returns
		// false.
		if(getLoveBallDatingTime()>4){
			return false;
		}else{
			return true;
		}
	}

	public static boolean isActiveSuccess() {
		return App.preferences.getBoolean("isActiveSuccess", false);
	}

	public static void setActiveSuccess() {
		// Only ever writes true; nothing in this class sets the key back to false.
		App.preferences.edit().putBoolean("isActiveSuccess",
				true).commit();
	}

	public static void setUserOptSave(boolean flag) {
		App.preferences.edit().putBoolean("isUserOptSave",
				true).commit();
	}

	public static boolean isUserOptSave() {
		return App.preferences.getBoolean("isUserOptSave", false);
	}

	public static void setCheckUserFriends(boolean state) {
		App.preferences.edit().putBoolean("isCheckUserFriends",
				state).commit();;
	}

	public static boolean isCheckUserFriends() {
		return App.preferences.getBoolean("isCheckUserFriends", false);
	}

	/**
	 * save, saveUserInfo, saveSettings and the UserPreferences overload only forward to
	 * saveProfile or saveNotificationSettings and add no work of their own.
	 */
	public static void save(UserInfo2 userInfo) {
		UserPrefs.saveProfile(userInfo);
	}

	public static void save(UserPreferences prefs) {
		UserPrefs.saveNotificationSettings(prefs);
	}

	public static void saveSettings(UserPreferences prefs) {
		UserPrefs.saveNotificationSettings(prefs);
	}

	public static void saveUserInfo(UserInfo2 userInfo) {
		UserPrefs.saveProfile(userInfo);
	}

	/**
	 * Sets the registration step that getRegisterStep reads; logout resets it to 0.
	 */
	public static void setState(int step) {
		App.preferences.edit().putInt("registerStep", step).commit();
	}

	/**
	 * Keeps the signed-in jid under the key loadProfile reads it from.
	 */
	public static void saveLoginInfo(UserInfo2 userInfo) {
		App.preferences.edit().putString("jid", userInfo.getJid()).commit();
	}

	/**
	 * Whether this login was already reported; false until the "loginReported" key is set.
	 */
	public static boolean isLoginReported() {
		return App.preferences.getBoolean("loginReported", false);
	}

	/**
	 * Whether this device was already reported; false until the "deviceReported" key is set.
	 */
	public static boolean isDeviceReported() {
		return App.preferences.getBoolean("deviceReported", false);
	}
}
