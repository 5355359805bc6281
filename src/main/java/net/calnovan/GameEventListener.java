/*
 * Declares the callback surface through which server and network results reach the application:
 * code holding an implementation calls one method per kind of result instead of receiving return
 * values. The interface has no state and no default bodies, so every implementation must supply
 * each method. Many results arrive as raw ArrayList or HashMap, so element types are fixed only by
 * agreement between caller and implementation, and an implementation has to cast elements itself.
 * Every method returns void, so nothing flows back to the caller through these calls.
 */
package net.calnovan;

import android.graphics.Bitmap;
import com.elvavan.cnmeach.dating.model.DatingInfo;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import java.util.ArrayList;
import java.util.HashMap;
import net.dalrira.ArticleInfo2;
import net.dalrira.BuyBackgroundInfo;
import net.dalrira.Category;
import net.dalrira.ChatMessage;
import net.dalrira.Conversation;
import net.dalrira.DetailResult;
import net.dalrira.ExtendedProfile;
import net.dalrira.FlowerBall;
import net.dalrira.FlowerballTrendsItem;
import net.dalrira.FriendRequest;
import net.dalrira.GoldEgg;
import net.dalrira.GroupInfo2;
import net.dalrira.InfoItem;
import net.dalrira.ItemLists;
import net.dalrira.JoinWeddingInfo;
import net.dalrira.ListItem;
import net.dalrira.LoveHomeInfo;
import net.dalrira.Message2;
import net.dalrira.MarryInfo;
import net.dalrira.MyAttention;
import net.dalrira.OrderInfo;
import net.dalrira.Organization;
import net.dalrira.OrganizationIdentity;
import net.dalrira.OrganizationInfo;
import net.dalrira.OrganizationListHolder;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;
import net.dalrira.OrganizationSummary;
import net.dalrira.PageResult;
import net.dalrira.PositionInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RankEntry;
import net.dalrira.RankLocation;
import net.dalrira.RedPacket;
import net.dalrira.RegionInfo;
import net.dalrira.RoomConfig;
import net.dalrira.RoomInfo;
import net.dalrira.SceneItem;
import net.dalrira.ShopItem;
import net.dalrira.SwitchItem;
import net.dalrira.SwornInfo;
import net.dalrira.ToggleState;
import net.dalrira.UserDetail;
import net.dalrira.UserInfo2;
import net.dalrira.VoteInfo;

/**
 * Three names are overloaded: onLoginResult, onGiftReceived and handleOrganizationDismissed. The
 * compiler picks the overload from the number and types of arguments at each call site, so an
 * implementation that fills in only one form still has to provide the other.
 */
public interface GameEventListener {

    /**
     * This two-argument onLoginResult takes a profile and an int. The five-argument form declared
     * further down takes a code, error text, user, time and cipher. A call with two arguments
     * therefore always lands here.
     */
    void onLoginResult(ExtendedProfile arg1, int arg2);

    void onFileEvent(boolean arg1, String arg2, String arg3, String arg4);

    void onFlagEvent(boolean arg1);

    /**
     * Four String parameters sit next to each other. A call that swaps two of them still compiles,
     * so the argument order at the call site is the only guard.
     */
    void onFileProgress(int arg1, String arg2, String arg3, String arg4, String arg5);

    void onRegisterResult(int arg1);

    void onBitmapResult(int arg1, Bitmap arg2);

    void onErrorCode(int arg1, String arg2);

    void onConnectionConflict(String s, String s1, int i);

    void onNotify(int arg1);

    void onKicked(String arg1);

    /**
     * The trailing raw ArrayList gives no element type. Whatever the caller puts in it must be
     * cast back by the implementation, and a wrong guess fails only at run time with
     * ClassCastException.
     */
    void onAccountSwitch(String arg1, String arg2, String arg3, int arg4, ArrayList arg5);

    void onLogoff(boolean arg1);

    void onPingResult(boolean arg1);

    void onPresence(String arg1, String arg2, UserInfo2 arg3);

    void onMessageState(String arg1, String arg2, String arg3);

    void onMessage(Message2 arg1);

    void onSecondaryLogoff(boolean arg1);

    void onStatusCode(int arg1, String arg2);

    void onUserResult(int arg1, UserInfo2 arg2);

    /**
     * All three lists share the same raw type. Their meaning depends purely on position, so
     * passing them in the wrong order goes unnoticed by the compiler.
     */
    void onListsReceived(ArrayList arg1, ArrayList arg2, ArrayList arg3);

    void onUnreadList(ArrayList arg1);

    void onLuckHearts(ArrayList arg1);

    void onUserDetailResult(int arg1, UserInfo2 arg2);

    void onProfileSaveResult(boolean arg1);

    void onListEvent(String arg1, ArrayList arg2);

    void onRequestResponse(String arg1, int arg2, UserInfo2 arg3);

    void onPendingRemoved(boolean arg1);

    void onContactRemoved(String arg1);

    void onOperationResult(boolean arg1);

    void onConnectionErrorEvent(boolean arg1, UserInfo2 arg2, int arg3);

    void onListsWithTag(ArrayList arg1, ArrayList arg2, String arg3);

    void onListResult(ArrayList arg1);

    void onSyncList(ArrayList arg1);

    /**
     * onGiftCode, onGiftReceived(int, ShopItem) and onGiftAction have identical signatures. The
     * caller signals which case occurred only by the method it chooses, not by anything in the
     * arguments.
     */
    void onGiftCode(int arg1, ShopItem arg2);

    void onGiftReceived(int arg1, ShopItem arg2);

    void onGiftAction(int arg1, ShopItem arg2);

    void onGoldBalance(ArrayList arg1, String arg2, String arg3);

    void onMatchList(ArrayList arg1);

    /**
     * These four callbacks each take a single boolean and share the same signature. Which of the
     * four is called carries the case, and the argument carries only the outcome.
     */
    void onFriendTwitterResult(boolean arg1);

    void onNonFriendTwitterResult(boolean arg1);

    void onFriendNonTwitterResult(boolean arg1);

    void onNonFriendNonTwitterResult(boolean arg1);

    void onTypeUpdate();

    void onChargeRequest(net.dalrira.ChargeRequest chargeRequest);

    void onDateGroups(ArrayList groups);

    void onToggleResult(boolean onOff);

    void onExpiry(ArrayList list, String firstPageUrl, String xpName);

    void onUserProfile(int position, net.dalrira.UserProfileInfo profile);

    void onExpiryList(ArrayList list, String firstPageUrl, String xpName);

    void onDetailAction(int position, net.dalrira.UserProfileInfo profile);

    void onAdList(ArrayList daList, ArrayList pgList, boolean heartFlag, String jdid);

    void onDetail(net.dalrira.UserProfileInfo profile);

    void onSubList(ArrayList list, String firstPageUrl, String xpName, ArrayList subList, String sid);

    void onItemDetail(int position, net.dalrira.UserProfileInfo profile);

    void onJidResult(int position, String sid, String subId);

    void onJidOk(int position, String string);

    void onList3(ArrayList list);

    void onIgnoreList(ArrayList ids, String flag);

    void onUsers(ArrayList users);

    void onDetailList(ArrayList list);

    void onValidateName(String possibleBdid, String regPop);

    void onMessageResult(int position, int accountType, net.dalrira.UserInfo2 chatUser);

    void onChatUserJoined(net.dalrira.UserInfo2 chatUser);

    void onChatUserLeft(net.dalrira.UserInfo2 chatUser);

    void onTotalUsers(ArrayList users, String flag);

    void onBeList(ArrayList list);

    void onForgetInfo(net.dalrira.AccountInfo forgetInfo);

    void onPeopleList(ArrayList list);

    void onLocalAccount(String sid);

    void onChatUserRemoved(net.dalrira.UserInfo2 chatUser);

    void onChatUserUpdated(net.dalrira.UserInfo2 chatUser);

    void onChatUserChanged(net.dalrira.UserInfo2 chatUser);

    void onNearbyList(ArrayList list, boolean lastPage);

    void onUserInfoRequest(String sid);

    void onGoldOrVip(String message, String succ, int type);

    /**
     * This single-argument onGiftReceived is separate from the (int, ShopItem) overload above.
     * Passing only a ShopItem selects this one.
     */
    void onGiftReceived(net.dalrira.ShopItem item);

    void onCount(String errorCmd, String container, String tag);

    void onNewMessage();

    /**
     * Five positional booleans follow one another. Swapping any two compiles silently, so callers
     * and implementations must agree on this exact order.
     */
    void onSettings(boolean allowVoice, boolean allowPictureChat, boolean allowVideo, boolean allowRingLog, boolean isShowVip);

    void onLastAvatar(String sid);

    void onPraiseList(ArrayList list);

    void onPraiseResult(int position);

    void onChatMessageReceived(String jid, String xml, String packetId, String msgId);

    void onPraiseAward(boolean heartChecking, ArrayList awardList, net.dalrira.AwardInfo2 award, boolean pSet);

    void onNormalPrice(String sid);

    void onAgentType(boolean agentType);

    void onStatus(boolean heartChecking);

    void onGiftsOnly(ArrayList list);

    /**
     * Second onLoginResult overload. Its five parameters (int, String, UserInfo2, int, String)
     * cannot collide with the two-argument form, so overload resolution is unambiguous.
     */
    void onLoginResult(int code, String error, UserInfo2 socketUserInfo, int sysTime, String cipher);

    void onAwardResult(int position, String sid, String impawards, String expenid);

    void onListTask(ArrayList list, String flag, boolean lastPage, String clear);

    void onGiftList(ArrayList list);

    void onZodiacList(ArrayList galleries, ArrayList tags, String tagJson, boolean profileUpdateOnly);

    void onRelogin(String reloginId, boolean flag);

    void onBtList(ArrayList list);

    void onCode(int position);

    void onLogin(String sid, String authenId);

    void onLoadList(ArrayList list, String firstPageUrl, boolean lastPage, String clear);

    void onSaveJid(boolean vatype, String softId, String order);

    /**
     * MediaTransferThread calls a method of this name and shape with ("", 0, 0, 0, 0, 0, false)
     * when an upload gets a non-200 status or throws. An implementation can recognise that failure
     * report by the empty first argument and the zeros.
     */
    void onVoiceScore(String jid, int saveToLocal, int toAcc, int vip, int flag, int gold, boolean lastPage);

    /**
     * MediaTransferThread calls a method of this name after a download. It passes the saved file
     * path on success and an empty string on every failure it reports, so an empty argument here
     * means no file was stored.
     */
    void onFileLocal(String contentData);

    /**
     * After a successful upload, MediaTransferThread calls a method of this name with the
     * response's "url" header value and its callback tag. HttpURLConnection.getHeaderField returns
     * null when that header is absent, so the first argument can be null.
     */
    void onFileDownload(String content, String url);

    void onJidCode(String sid, String error);

    void onJid(String waitResult);

    void onHasMore(ArrayList list, boolean lastPage);

    void onCountResult(String jid, int count);

    void onChatUserInfo(net.dalrira.UserInfo2 chatUser);

    void onPoints(String toAccount);

    void onList2(ArrayList list);

    void onAdsRefresh();

    void onListPage(ArrayList list, boolean lastPage);

    void onTuList(ArrayList list);

    void onListToggle(ArrayList list, boolean lastPage);

    void onChatUserSelected(net.dalrira.UserInfo2 chatUser);

    void onViewFile(String sid, String subid, String fromvassoc);

    void onIdList(ArrayList list);

    void onPagedList(int position, ArrayList list, boolean lastPage);

    void onChatStateReset();

    void onStateChanged();

    void onSessionNotice(String sid);

    void onExtendedProfile(net.dalrira.ExtendedProfile profile);

    void onCurrentSessionId(String sessionId);

    void onExtraList(ArrayList list);

    void onFriendListSync(ArrayList list);

    void onPropBuy(ArrayList props, net.dalrira.WalletInfo wallet, int selectedProp, boolean immediate);

    void onSubscribeCount(ArrayList ids, int position);

    void onPropsMall(ArrayList list);

    void onFlagChanged(boolean onOff);

    void onNameTriple(net.dalrira.NameTriple names);

    void onShopItem(net.dalrira.ShopItem item);

    void onOpenFlag(boolean open);

    void onTimestamp(String sid, long timestamp);

    void onPointsError(String sid);

    void onDatingProfile(DatingInfo info);

    void onDatingProfileSaved(boolean result);

    void onVAuthenticationInfo(String url, String smallUrl, String vAvatar, String index);

    void onVAuthenticationState(int state, String smallUrl, String url, String vAvatar, String index);

    void onServerNotice();

    void onImageServerConfig(String host, String port, String enabledFlag, String path);

    void onTweetSyncReady(String from);

    void onTweetReceived(com.elvavan.cnmeach.newpack.model.Tweet r);

    void onPlazaPublishResult(boolean isSuc, String id, String code, String cost, String group,String jindou,boolean gold);

    void onTweetListReceived(ArrayList rs, String id, String orgId, String code);

    void onPriceListReceived(PlazaPriceList plazaPriceList);

    void onInviteUserResult(int statusCode, String jid);

    void onTweetItemReceived(String new_item, String type, String orgId);

    void onSystemTweetCount(int event);

    void onGroupTweetReceived(Tweet soulBuddy);

    void onGroupSystemTweetCount(String id, String code);

    void onActiveTimeReceived(String user, String timestamp);

    void onTweetStateReset(String id);

    void onBallListReceived(ArrayList rs);

    void onBallThrown(FlowerBall m);

    void onBallCaught(FlowerBall m, String error);

    void onBallRequested(FlowerBall m, String error);

    void onBallAccepted(FlowerBall m, String error, String fromJid);

    void onBallRemoved(String id, String accept, String reason);

    void onBallTimeReceived(String id, String personSign, String price, String balance);

    /**
     * The map is raw, so neither key nor value type is stated. The implementation has to cast
     * both, exactly as the caller filled them.
     */
    void onRemarksUpdated(HashMap beizhuMap);

    void onMasterStatusReceived(RoomInfo roomInfo, boolean graduateNotice);

    /**
     * start and end travel beside the list they describe. They are separate ints and are not
     * derived from the list's size in this signature.
     */
    void onBegListReceived(int start, int end, ArrayList begList);

    void onBegResult(boolean success, String operate, String errorCode);

    void onMasterInfoReceived(boolean success, Conversation master, String errorCode);

    void onApprenticeListReceived(int start, int end, boolean graduated, ArrayList apprenticeList);

    void onApprenticeInfoReceived(boolean success, Conversation apprentice, String errorCode);

    void onMasterOperateResult(boolean success, String operate, String jid, String errorCode);

    void onDismissResult(boolean success, String operate, String errorCode);

    void onLeaveMasterResult(boolean success, String errorCode);

    void onReportUserResult(String a);

    void onNewApprenticeCount(int count);

    void onJoinedWaitList();

    void onMasterReply(String operate, String masterJid);

    void broadcastGoldEgg(GoldEgg e);

    /**
     * broadcastGoldEgg and dispatchToListener both take a single GoldEgg. The caller distinguishes
     * the two only by which one it invokes.
     */
    void dispatchToListener(GoldEgg e);

    void setChatHolder(PlazaPriceList plazapricelist);

    void addPendingItem(FlowerballTrendsItem flowerballtrendsitem);

    void storeAgItems(ArrayList arraylist);

    void handleCoinResult(String s, String s1, int i);

    void storeListItems(ArrayList arraylist);

    void handleFavoriteCancel(String s, String s1, String s2);

    void handleFavoriteUpdate(String s, String s1, String s2);

    void handlePendingList(ArrayList arraylist, boolean hasmore);

    void setAppList(ArrayList arraylist);

    void setNoticeList(ArrayList arraylist);

    void setOrganizationList(ArrayList arraylist);

    void onSessionReady();

    /**
     * No-argument form of handleOrganizationDismissed. The int overload further down takes a
     * message type, and each call resolves by arity.
     */
    void handleOrganizationDismissed();

    void handleOrganizationInfo(Organization organization);

    void handleAcceptResult(String jid , String code);

    void handleRejectResult(String jid , String code);

    void handleOrganizationReq(OrganizationIdentity organizationIdentity2, int reqcount);

    void broadcastPassResult(String jid, boolean pass);

    void handleLeaveResult(String s);

    void handleJoinResult(String jid, String org, String code);

    void handleIdEvent(String s);

    void handleEmailResult(String s);

    void handleRankLocation(int i, RankLocation ranklocation);

    /**
     * handleRankLocation and broadcastRankLocation share the signature (int, RankLocation). They
     * differ only in name.
     */
    void broadcastRankLocation(int i, RankLocation ranklocation);

    void broadcastAreaList(int i, ArrayList arraylist);

    void broadcastResultCode(int i);

    void broadcastSearch(String s);

    void broadcastListResult(ArrayList arraylist, int i, boolean hasmore);

    void broadcastListA(ArrayList arraylist, boolean hasmore);

    void broadcastListB(ArrayList arraylist, boolean hasmore);

    void broadcastTitleDesc(String title, String desc);

    void broadcastBallResult(int mitosis, String errorCode, String jid);

    void broadcastGoldResult(int gold, int yinbi, String msg);

    void setOrganizationStatus(OrganizationInfo organizationInfo);

    void broadcastVote(VoteInfo vote);

    void broadcastTweetUpdate(int messageType, Tweet tweet);

    void broadcastRegionInfo(int messageType, RegionInfo info);

    void broadcastFriend(int messageType, GroupInfo2 friend);

    void broadcastFriendAdded(int messageType, GroupInfo2 info);

    /**
     * Several intimate callbacks here take (int messageType, SwornInfo info) with identical
     * shapes. Mixing them up at a call site compiles cleanly.
     */
    void broadcastIntimateInfo(int messageType, SwornInfo info);

    void broadcastIntimateUpdate(int messageType, SwornInfo info);

    void broadcastIntimateRemoved(int messageType, SwornInfo info);

    void broadcastHotDegree(int messageType, int id, String jid);

    void broadcastIntimateData(SwornInfo sw);

    void broadcastIntimateAccepted(int messageType, SwornInfo info);

    void broadcastIntimateRejected(int messageType, SwornInfo info);

    void broadcastFellow(int messageType, FriendRequest fr);

    void onMemberListUpdate(int messageType, int x, int y, ArrayList list);

    void broadcastVips(int messageType, ArrayList orgIds);

    void handleOrganizationDismissed(int messageType);

    void onStringResult(int messageType, String string);

    void broadcastBlackList(int code, boolean isContinu, ArrayList messages);

    void broadcastFundsByDay(int messageType, ArrayList mems, boolean isContinue);

    void onStringError(int messageType, String string);

    void broadcastJid(int code, String jid);

    void broadcastCodeK(int code);

    void broadcastTextLink(int i, String string, String string2);

    void broadcastProPriceList(int i, ArrayList arrayList);

    void broadcastCodeL(int code);

    void broadcastProtect(int code, boolean isHasProtect);

    void broadcastProtectStone(int code, PageResult pageResult, RoomConfig roomConfig);

    void broadcastMineProtect(int code, boolean isMineProtect, ArrayList proList, PageResult result);

    void broadcastProList(int code, ArrayList proList, PageResult result);

    void broadcastNewLevel(int code, String newLevel);

    void broadcastUserStone(int code, ArrayList userlist, RoomConfig roomConfig);

    void broadcastStoneA(int code, RoomConfig roomConfig);

    void broadcastStoneB(int code, RoomConfig roomConfig);

    void broadcastJidType(int code, String jid, String type);

    void broadcastStyles(int code, ArrayList styleList, ArrayList robeList, ArrayList ringList, ArrayList backList);

    void storeProfile(int code, ProfileInfo info);

    void broadcastResult(int result, DetailResult info);

    void broadcastCodeM(int code);

    /** Result of the e-mail address check: 0 already taken, 1 free, -1 failed. */
    void onEmailChecked(int result);

    void broadcastBuyBackground(BuyBackgroundInfo bw);

    void broadcastListByJid(String requireType, ArrayList peopleInfo);

    /**
     * broadcastIntimateB through broadcastIntimateG take one SwornInfo each and differ only by
     * their letter. The method chosen is the only thing that tells the implementation which case
     * occurred.
     */
    void broadcastIntimateB(SwornInfo sw);

    void broadcastIntimateC(SwornInfo sw);

    void broadcastIntimateD(SwornInfo sw);

    void broadcastIntimateE(SwornInfo sw);

    void broadcastIntimateF(SwornInfo sw);

    void broadcastIntimateG(SwornInfo sw);

    void broadcastIntimateBonus(SwornInfo info, RedPacket bonus);

    void broadcastCardInfo(SceneItem cardInfo);

    void broadcastListI(ArrayList messages);

    void broadcastCardInfoB(SceneItem cardInfo);

    void broadcastGroupOrg(String organizationIds, String orgId, int flag_create);

    void broadcastWeiWang(OrganizationRecordPage page);

    void broadcastActive(OrganizationMemberPage messages);

    void broadcastHot(OrganizationListResult result);

    void broadcastRank(OrganizationSummary result);

    void broadcastTouTiao(OrganizationListHolder result);

    void broadcastRequestTouTiao(PositionInfo p);

    void onMsgResult(int softId, String tweetId, String organizationId);

    void broadcastListJ(ArrayList messages);

    void broadcastGift2(ShopItem giftInfo);

    void broadcastLimitGiftCount(String id, int count);

    /**
     * Nine positional parameters, six of them Strings next to or near each other. The call site's
     * argument order is not checked beyond types.
     */
    void loginSuccess(String uid, String nick, String token, String host, String port, String callbackId, ArrayList args, boolean count, String receiptId);

    void saveRewardFlag(boolean flag);

    void broadcastGiftFile(String param1, String param2);

    void broadcastLikeList(ArrayList userList);

    void broadcastNewPeopleList(ArrayList peopleList);

    void broadcastMyAttention(MyAttention attention);

    void broadcastRemoveAttention(MyAttention attention);

    void broadcastDivorce(int count, boolean flag);

    void broadcastLoveMsgResult(int code);

    /**
     * From here the wedding and love callbacks put the payload first and the int code last.
     * Earlier ones such as broadcastNewLevel put the code first, so the two conventions must not
     * be mixed when adding callers.
     */
    void broadcastLoveHomeInfo(LoveHomeInfo type, int code);

    void broadcastMarryInfo(MarryInfo info, int code);

    void broadcastJoinWedding(JoinWeddingInfo info, int code);

    void broadcastWeddingChatMsgResult(int code);

    void broadcastExitWedding(int code);

    void broadcastWeddingChatMsg(ArticleInfo2 article, int code);

    void broadcastWeddingStatus(OrderInfo orderInfo, int code);

    void broadcastWeddingYesIDo(SwitchItem item, int code);

    void broadcastWeddingFinish(String flag, int code);

    void broadcastCoupleGift(ListItem item, int code);

    void broadcastRedPacketAndSugar(RankEntry takeRedPacketAndSugar, int code);

    void broadcastGuestGift(ProfileInfo info, int code);

    void broadcastWeddingChangeRing(ToggleState state, int code);

    void broadcastWeddingHistory(Category category, int code);

    void broadcastWeddingGiftInfo(ItemLists lists, int code);

    /**
     * num and code are both ints at the two ends of the list, so swapping them compiles. Only the
     * declared order tells them apart.
     */
    void broadcastWeddingGuestNum(int num, String weddingId, int code);

    /**
     * updateCachedItem returns to the code-first order used before the wedding group.
     */
    void updateCachedItem(int code, InfoItem info);

    void broadcastRecommendOrg(int code, ArrayList organizations, Organization data);

    /**
     * Eleven positional parameters, including two adjacent ints and many Strings. The name differs
     * from onLoginResult only by its prefix, so a call site must be checked to be sure it invokes
     * the intended one.
     */
    void loginResult(String achievementId, String guildId, String userId, String mac, ArrayList subscriptions, String isMarry, String marriedDate, int eloBefore, int eloAfter, String username, int subGuildCount);

    void onLoginFailed(String reason);

    void onBindAccountResult(boolean success);

    /**
     * Last callback; like the other list callbacks, it receives a raw ArrayList whose element type
     * is set by the caller.
     */
    void onFlowerPriceList(ArrayList flowers);
}
