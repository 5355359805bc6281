package net.calnovan;
import android.app.Service;
import android.content.Intent;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.FeedInfo;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import net.dalrira.BuyBackgroundInfo;
import net.dalrira.DetailResult;
import net.dalrira.FriendRequest;
import net.dalrira.GroupInfo2;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationListHolder;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMember;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;
import net.dalrira.OrganizationSummary;
import net.dalrira.PageResult;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import net.dalrira.PositionInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RedPacket;
import net.dalrira.RegionInfo;
import net.dalrira.RoomConfig;
import net.dalrira.SceneItem;
import net.dalrira.ShopItem;
import net.dalrira.SwornInfo;
import net.dalrira.VoteInfo;

/**
 * Service that forwards server callbacks to the UI as broadcasts and to the
 * topmost registered page.
 */
public class LooveeService extends Service implements LocationListener,
		CommandListener {

	/**
	 * These single tweets, together with the queues below, are the caches that flower and heart
	 * updates write into. The lookups use Tweet.equals, so what counts as the same tweet depends
	 * on that method.
	 */
	public static Tweet roomHolder;
	public static Tweet currentTweet;
	public static Tweet groupHolder;
	public static Tweet backgroundClient;
	public PlazaPriceList chatHelper;
	public ArrayList groupList;
	public ArrayList blackList;
	public ArrayList friendListSecondary;

	public static XmppClient sessionManager = null;
	public final int serviceId;
	public FeedInfo feedInfo;

	public static LooveeService instance = null;

	/**
	 * This payload sits inside a Bundle stored under "data", so receivers must read that bundle
	 * before reading "vote". Other methods here put their fields straight on the intent.
	 */
	@Override
	public void broadcastVote(VoteInfo vote) {
		Intent intent = new Intent(NotifyActions.ACTION_VOTE);

		Bundle bundle = new Bundle();
		bundle.putSerializable("vote", vote);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	public static boolean flagD = false;
	public static boolean flagE = false;
	/**
	 * eventQueue holds tweets whose orgId is 0. bufferQueue and listeners are searched for all
	 * other tweets.
	 */
	public static Vector eventQueue = new Vector();
	public static int currentIndex = -1;
	public static int retryCount = 0;

	public static Vector bufferQueue = new Vector();
	public static Vector listeners = new Vector();
	public static int activeSessions = 0;
	public static int batchSize = 0;

	Vector listenerList;

	@Override
	public void broadcastTweetUpdate(int messageType, Tweet tweet) {
		if (tweet != null) {

			Intent intent = new Intent(NotifyActions.ACTION_TWEET_UPDATE);
			intent.putExtra("code", messageType);
			intent.putExtra("tweet", tweet);
			sendBroadcast(intent);

			// Only a non-null orgId that parses to 0 is searched in eventQueue and groupHolder. A
			// null orgId falls to the else branch and is searched in the other caches.
			if (tweet.getOrgId() != null && NumberUtil.parseInt(tweet.getOrgId(), 0) == 0) {
				// The caches are tried in order and the chain stops at the first match, so one
				// update is never added twice.
				if (eventQueue.contains(tweet)) {
					int index = eventQueue.indexOf(tweet);
					Tweet t = (Tweet) eventQueue.get(index);
					int flower = NumberUtil.parseInt(t.getFlowers(), 0);
					int newFlower = NumberUtil.parseInt(tweet.getFlowers(), 0);
					int flowers = flower + newFlower;
					t.setFlowers(flowers + "");
				} else {
					if (groupHolder != null && groupHolder.equals(tweet)) {
						int flower = NumberUtil.parseInt(groupHolder.getFlowers(), 0);
						int newFlower = NumberUtil.parseInt(tweet.getFlowers(), 0);
						int flowers = flower + newFlower;
						groupHolder.setFlowers(flowers+"");
					}
				}
			} else {
				if (bufferQueue != null && bufferQueue.contains(tweet)) {
					int index = bufferQueue.indexOf(tweet);
					Tweet t = (Tweet) bufferQueue.get(index);
					int flower = NumberUtil.parseInt(t.getFlowers(), 0);
					int newFlower = NumberUtil.parseInt(tweet.getFlowers(), 0);
					int flowers = flower + newFlower;
					t.setFlowers(flowers + "");
				} else {
					if (listeners != null && listeners.contains(tweet)) {
						int index = listeners.indexOf(tweet);
						Tweet t = (Tweet) listeners.get(index);
						int flower = NumberUtil.parseInt(t.getFlowers(), 0);
						int newFlower = NumberUtil.parseInt(tweet.getFlowers(), 0);
						int flowers = flower + newFlower;
						t.setFlowers(flowers + "");
					} else {
						if (backgroundClient != null && backgroundClient.equals(tweet)) {
							int flower = NumberUtil.parseInt(backgroundClient.getFlowers(), 0);
							int newFlower = NumberUtil.parseInt(tweet.getFlowers(), 0);
							int flowers = flower + newFlower;
							backgroundClient.setFlowers(flowers+"");
						} else {
							if (roomHolder != null && roomHolder.equals(tweet)) {
								int flower = NumberUtil.parseInt(roomHolder.getFlowers(), 0);
								int newFlower = NumberUtil.parseInt(tweet.getFlowers(), 0);
								int flowers = flower + newFlower;
								roomHolder.setFlowers(flowers+"");
							}
						}
					}
				}

			}
			// The last entry of listenerList is the topmost page, and only that page is called.
			if (listenerList.size() > 0) {
				ActivityPage listener = (ActivityPage) listenerList
						.get(listenerList.size() - 1);
				listener.onTweetUpdate(messageType, tweet);
			}
			// Code 0 also asks the static sessionManager to refresh, so that client must be set
			// before such an update arrives.
			if (messageType == 0) {
				sessionManager.refreshTweets();
			}

		}
	}

	@Override
	public void broadcastRegionInfo(int messageType, RegionInfo info) {
		// A null info sends nothing.
		if (info != null) {
			Intent intent = new Intent(NotifyActions.ACTION_REGION_INFO);

			Bundle bundle = new Bundle();
			bundle.putSerializable("info", info);
			intent.putExtra("data", bundle);

			sendBroadcast(intent);
		}

	}

	@Override
	public void broadcastFriend(int messageType, GroupInfo2 friend) {
		Intent intent = new Intent(NotifyActions.ACTION_FRIEND);
		intent.putExtra("code", messageType);
		intent.putExtra("friend", friend);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastFriendAdded(int messageType, GroupInfo2 info) {
		Intent intent = new Intent(NotifyActions.ACTION_FRIEND_ADDED);
		intent.putExtra("friend", info);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateInfo(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_INFO);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateUpdate(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_UPDATE);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateRemoved(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_REMOVED);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastHotDegree(int messageType, int id, String jid) {
		// The int goes under "exp" and the jid under "hotdegree". Receivers must use these keys,
		// not the parameter names.
		Intent intent = new Intent(NotifyActions.ACTION_HOT_DEGREE);
		intent.putExtra("code", messageType);
		intent.putExtra("exp", id);
		intent.putExtra("hotdegree", jid);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateData(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_DATA);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateAccepted(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_ACCEPTED);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateRejected(int messageType, SwornInfo info) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_REJECTED);
		intent.putExtra("intimate", info);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastFellow(int messageType, FriendRequest fr) {
		Intent intent = new Intent(NotifyActions.ACTION_FELLOW);
		intent.putExtra("code", messageType);
		intent.putExtra("fellow", fr);
		sendBroadcast(intent);
	}

	@Override
	public void onMemberListUpdate(int messageType, int x, int y, ArrayList list) {
		if (messageType == 0) {
			// Kinds 0 and -1 replace the group list. Kind 1 goes to blackList only while
			// chatHelper is active and y equals its id. Otherwise it goes to friendListSecondary.
			if (x == 0 || x == -1) {
				groupList = list;
			} else if (x == 1) {
				boolean flag = false;
				boolean isMe = false;
				if (chatHelper != null && chatHelper.isActive()) {
					isMe = true;
				}
				if (!isMe || (isMe && !TextUtils.isEmpty(y + "") && !(y + "").equals(chatHelper.getId()))) {
					flag = true;
				}
				if (flag == false) {
					blackList = list;
				} else {
					friendListSecondary = list;
				}
			}
			if(listenerList.size()>0){
				ActivityPage listener  = (ActivityPage) listenerList.get(listenerList.size()-1);
				listener.onMemberListUpdate(messageType, x, y);
			}
		}

	}

	@Override
	public void broadcastVips(int messageType, ArrayList orgIds) {
		Intent intent = new Intent(NotifyActions.ACTION_VIPS);
		intent.putExtra("code", messageType);
		intent.putExtra("vips", orgIds);
		sendBroadcast(intent);
	}

	@Override
	public void handleOrganizationDismissed(int messageType) {
		Intent intent = new Intent(NotifyActions.ACTION_ORGANIZATION_DISMISSED);
		intent.putExtra("code", messageType);
		sendBroadcast(intent);
	}

	@Override
	public void onStringResult(int messageType, String string) {
		if (listenerList.size() > 0) {
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onStringResult(messageType, string);
		}
	}

	@Override
	public void broadcastBlackList(int code, boolean isContinu,
			ArrayList messages) {
		Intent intent = new Intent(NotifyActions.ACTION_BLACK_LIST);
		intent.putExtra("code", code);
		intent.putExtra("more", isContinu);
		intent.putExtra("blackList", messages);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastFundsByDay(int messageType, ArrayList mems,
			boolean isContinue) {
		// Each element is itself a list of members for one day.
		ArrayList memsNew = new ArrayList();
		if (mems.size() > 0) {
			// 对数据进行分类
			ArrayList mem = new ArrayList();
			mem.add(mems.get(0));
			for (int i = 0; i < mems.size() - 1; i++) {
				Date first = ((OrganizationMember) mems.get(i)).getDate();
				Date next = ((OrganizationMember) mems.get(i + 1)).getDate();
				if (first.getYear() == next.getYear()
						&& first.getMonth() == next.getMonth()
						&& first.getDate() == next.getDate()) {
					mem.add(mems.get(i + 1));
				} else {
					// The day changed, so the finished run is closed and a new one starts with the
					// next member.
					memsNew.add(mem);
					mem = new ArrayList();
					mem.add(mems.get(i + 1));
				}
			}
			// The last run is never closed inside the loop and has to be added here.
			if (mem.size() > 0) {
				memsNew.add(mem);
			}

		}
		Intent intent = new Intent(NotifyActions.ACTION_FUNDS_BY_DAY);
		intent.putExtra("code", messageType);
		intent.putExtra("fundList", memsNew);// 成员列表
		intent.putExtra("more", isContinue);// 是否存在多次传送
		sendBroadcast(intent);

	}

	@Override
	public void onStringError(int messageType, String string) {
		if (listenerList.size() > 0) {
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onStringError(messageType, string);
		}
	}

	@Override
	public void broadcastJid(int code, String jid) {
		Intent intent = new Intent(NotifyActions.ACTION_JID);
		intent.putExtra("code", code);
		intent.putExtra("jid", jid);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastCodeK(int code) {
		Intent intent = new Intent(NotifyActions.ACTION_REQUEST_RESULT);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastTextLink(int i, String string, String string2) {
		Intent intent = new Intent(NotifyActions.ACTION_TEXT_LINK);
		intent.putExtra("code", i);
		intent.putExtra("text", string);
		intent.putExtra("link", string2);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastProPriceList(int i, ArrayList arrayList) {
		Intent intent = new Intent(NotifyActions.ACTION_PRO_PRICE_LIST);
		intent.putExtra("code", i);
		intent.putExtra("proPriceList", arrayList);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastCodeL(int code) {
		Intent intent = new Intent(NotifyActions.ACTION_OPERATION_RESULT);
		intent.putExtra("code", code);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastProtect(int code, boolean isHasProtect) {
		// The code, the flag and the payloads travel as separate extras, so receivers read each
		// key on its own.
		final Intent intent = new Intent(NotifyActions.ACTION_PROTECT_STATE);
		intent.putExtra("code", code);
		intent.putExtra("isHasProtect", isHasProtect);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastProtectStone(int code, PageResult pageResult,
			RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.ACTION_PROTECT_STONE);
		intent.putExtra("code", code);
		intent.putExtra("info", pageResult);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastMineProtect(int code, boolean isMineProtect,
			ArrayList proList, PageResult result) {
		final Intent intent = new Intent(NotifyActions.ACTION_MINE_PROTECT);
		intent.putExtra("code", code);
		intent.putExtra("isMineProtect", isMineProtect);
		intent.putExtra("proList", proList);
		intent.putExtra("info", result);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastProList(int code, ArrayList proList, PageResult result) {
		final Intent intent = new Intent(NotifyActions.ACTION_PROTECT_LIST);
		intent.putExtra("code", code);
		intent.putExtra("proList", proList);
		intent.putExtra("info", result);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastNewLevel(int code, String newLevel) {
		final Intent intent = new Intent(NotifyActions.ACTION_NEW_LEVEL);
		intent.putExtra("code", code);
		intent.putExtra("newLevel", newLevel);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastUserStone(int code, ArrayList userlist,
			RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.ACTION_USER_STONE);
		intent.putExtra("code", code);
		intent.putExtra("userList", userlist);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastStoneA(int code, RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.ACTION_STONE_INFO);
		intent.putExtra("code", code);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastStoneB(int code, RoomConfig roomConfig) {
		final Intent intent = new Intent(NotifyActions.ACTION_STONE_RESULT);
		intent.putExtra("code", code);
		intent.putExtra("stone", roomConfig);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastJidType(int code, String jid, String type) {
		final Intent intent = new Intent(NotifyActions.ACTION_JID_TYPE);
		intent.putExtra("code", code);
		intent.putExtra("jid", jid);
		intent.putExtra("type", type);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastStyles(int code, ArrayList styleList,
			ArrayList robeList, ArrayList ringList, ArrayList backList) {
		final Intent intent = new Intent(NotifyActions.ACTION_STYLES);
		intent.putExtra("code", code);
		intent.putExtra("styleList", styleList);
		intent.putExtra("robeList", robeList);
		intent.putExtra("ringList", ringList);
		intent.putExtra("backList", backList);
		sendBroadcast(intent);
	}

	@Override
	public void storeProfile(int code, ProfileInfo info) {
		if(code==0){
			App.profile = info;
		}
	}

	@Override
	public void broadcastResult(int result, DetailResult info) {
		final Intent intent = new Intent(NotifyActions.ACTION_DETAIL_RESULT);
		intent.putExtra("result", info);
		intent.putExtra("code", result);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastCodeM(int code) {
		Intent intent = new Intent(NotifyActions.ACTION_COMMAND_RESULT);
		intent.putExtra("code", code);
		sendBroadcast(intent);
		if(listenerList.size()>0){
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onResultCode(code);
		}
	}

	@Override
	public void broadcastBuyBackground(BuyBackgroundInfo bw) {
		final Intent intent = new Intent(NotifyActions.ACTION_BUY_BACKGROUND);

		Bundle bundle = new Bundle();
		bundle.putSerializable("buyBackground", bw);
		intent.putExtra("data", bundle);

		this.sendBroadcast(intent);
	}

	@Override
	public void broadcastListByJid(String requireType, ArrayList peopleInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_LIST_BY_JID);
		intent.putExtra("list", peopleInfo);
		// requireType is sent under the key "jid".
		intent.putExtra("jid", requireType);
		this.sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateB(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_NOTICE);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateC(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_MESSAGE);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateD(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_STATUS);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateE(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_CHANGE);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateF(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_EVENT);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateG(SwornInfo sw) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_PUSH);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", sw);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastIntimateBonus(SwornInfo info, RedPacket bonus) {
		Intent intent = new Intent(NotifyActions.ACTION_INTIMATE_BONUS);

		Bundle bundle = new Bundle();
		bundle.putSerializable("intimate", info);
		bundle.putSerializable("bonus", bonus);
		intent.putExtra("data", bundle);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastCardInfo(SceneItem cardInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_CARD_INFO);

		intent.putExtra("cardInfo", cardInfo);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastListI(ArrayList messages) {
		Intent intent = new Intent(NotifyActions.ACTION_ITEM_LIST);
		intent.putExtra("list", messages);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastCardInfoB(SceneItem cardInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_CARD_INFO_UPDATE);

		intent.putExtra("cardInfo", cardInfo);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastGroupOrg(String organizationIds, String orgId,
			int flag_create) {
		Intent intent = new Intent(NotifyActions.ACTION_GROUP_ORG);

		intent.putExtra("group", organizationIds);
		intent.putExtra("orgid", orgId);
		// flag_create is sent under the key "ani".
		intent.putExtra("ani", flag_create);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastWeiWang(OrganizationRecordPage page) {

		Intent intent = new Intent(NotifyActions.ACTION_DETAILS_WEIWANG);
		intent.putExtra("detailsWeiWang", page);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastActive(OrganizationMemberPage messages) {

		Intent intent = new Intent(NotifyActions.ACTION_DETAILS_ACTIVE);
		intent.putExtra("detailsActive", messages);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastHot(OrganizationListResult result) {

		Intent intent = new Intent(NotifyActions.ACTION_DETAILS_HOT);
		intent.putExtra("detailsHot", result);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastRank(OrganizationSummary result) {
		Intent intent = new Intent(NotifyActions.ACTION_ALL_RANK);
		intent.putExtra("allRank", result);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastTouTiao(OrganizationListHolder result) {

		Intent intent = new Intent(NotifyActions.ACTION_TOUTIAO_THEMES);
		intent.putExtra("organizationTouTiaoThemes", result);
		sendBroadcast(intent);
	}

	@Override
	public void broadcastRequestTouTiao(PositionInfo p) {
		Intent intent = new Intent(NotifyActions.ACTION_REQUEST_TOUTIAO);
		intent.putExtra("requestTouTiao", p);
		sendBroadcast(intent);
	}

	@Override
	public void onMsgResult(int softId, String tweetId, String organizationId) {
		Intent intent = new Intent(NotifyActions.ACTION_MSG_RESULT);
		intent.putExtra("code", softId);
		intent.putExtra("msgid", tweetId);
		intent.putExtra("orgid", organizationId);
		sendBroadcast(intent);
		if (softId == 0) {
			// This is a probe tweet carrying only an id and orgId, used to find the cached copy
			// through equals. An unparsable id falls back to 0, as passed to parseLong.
			Tweet tweet = new Tweet();
			tweet.setId(NumberUtil.parseLong(tweetId, 0));
			tweet.setOrgId(organizationId);
			// This uses the same routing as broadcastTweetUpdate: an orgId of 0 searches
			// eventQueue and groupHolder, anything else the remaining caches. Example: a cached
			// count of "7" becomes "8".
			if(tweet.getOrgId() != null && NumberUtil.parseInt(tweet.getOrgId(), 0) == 0){
				if (eventQueue.contains(tweet)) {
					int index = eventQueue.indexOf(tweet);
					Tweet t = (Tweet) eventQueue.get(index);

					t.setHeartCount(NumberUtil.parseInt(t.getHeartCount(), 0) + 1
							+ "");
				} else {
					if (groupHolder != null && groupHolder.equals(tweet)) {

						groupHolder.setHeartCount(""
								+ (NumberUtil.parseInt(groupHolder.getHeartCount(), 0) + 1));
					}
				}

			}else{
				if (bufferQueue != null && bufferQueue.contains(tweet)) {
					int index = bufferQueue.indexOf(tweet);
					Tweet t = (Tweet) bufferQueue.get(index);

					t.setHeartCount(NumberUtil.parseInt(t.getHeartCount(), 0) + 1
							+ "");
				} else {
					if (listeners != null && listeners.contains(tweet)) {
						int index = listeners.indexOf(tweet);
						Tweet t = (Tweet) listeners.get(index);

						t.setHeartCount(NumberUtil.parseInt(t.getHeartCount(), 0) + 1
								+ "");
					} else {
						if (backgroundClient != null
								&& backgroundClient.equals(tweet)) {

							backgroundClient.setHeartCount(""
									+ (NumberUtil.parseInt(backgroundClient
											.getHeartCount(), 0) + 1));
						} else {
							if (roomHolder != null && roomHolder.equals(tweet)) {
								roomHolder.setHeartCount(""
										+ (NumberUtil.parseInt(roomHolder
												.getHeartCount(), 0) + 1));
							}
						}
					}
				}
			}

		}
		if(listenerList.size()>0){
			ActivityPage listener = (ActivityPage) listenerList
					.get(listenerList.size() - 1);
			listener.onMsgResult( softId, tweetId,  organizationId);
		}
	}


	@Override
	public void broadcastListJ(ArrayList messages) {
		Intent intent = new Intent(NotifyActions.ACTION_MESSAGE_LIST);
		intent.putExtra("list", messages);

		sendBroadcast(intent);
	}

	@Override
	public void broadcastGift2(ShopItem giftInfo) {
		Intent intent = new Intent(NotifyActions.ACTION_GIFT);
		intent.putExtra("gift", giftInfo);

		sendBroadcast(intent);
	}

}
