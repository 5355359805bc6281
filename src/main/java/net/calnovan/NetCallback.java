/*
 * Declares a large set of void callbacks with no bodies, so a concrete implementer has to supply
 * every method and receives results only as arguments. The data arrives as plain Java values,
 * model objects from net.dalrira and the app's model packages, and raw ArrayLists whose element
 * types the signatures leave open. Many names are overloaded, so the compiler picks the target
 * from the count and static types of the arguments at each call site.
 */
package net.calnovan;

import net.dalrira.AccountInfo;
import net.dalrira.BuyBackgroundInfo;
import net.dalrira.Gift;
import net.dalrira.LoginRewardInfo;
import net.dalrira.ToggleState;
import net.dalrira.UserDetail;
import net.dalrira.UserProfile;
import java.util.ArrayList;
import java.util.HashMap;

import com.elvavan.cnmeach.dating.model.DatingInfo;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import net.dalrira.AnimationConfig;
import net.dalrira.ArticleInfo2;
import net.dalrira.AwardInfo2;
import net.dalrira.Category;
import net.dalrira.ChargeRequest;
import net.dalrira.UserInfo2;
import net.dalrira.AccountBalance;
import net.dalrira.MediaServerInfo;
import net.dalrira.Conversation;
import net.dalrira.DetailResult;
import net.dalrira.ExtendedProfile;
import net.dalrira.FlowerBall;
import net.dalrira.FlowerballTrendsItem;
import net.dalrira.FriendRequest;
import net.dalrira.GoldEgg;
import net.dalrira.GroupInfo2;
import net.dalrira.ItemLists;
import net.dalrira.ListItem;
import net.dalrira.LoveHomeInfo;
import net.dalrira.Message2;
import net.dalrira.NameTriple;
import net.dalrira.Organization;
import net.dalrira.OrganizationIdentity;
import net.dalrira.OrganizationInfo;
import net.dalrira.OrganizationListHolder;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;
import net.dalrira.OrganizationSummary;
import net.dalrira.OrderInfo;
import net.dalrira.PageResult;
import net.dalrira.PositionInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RankEntry;
import net.dalrira.RankLocation;
import net.dalrira.RedPacket;
import net.dalrira.RegionInfo;
import net.dalrira.RewardInfo;
import net.dalrira.RoomConfig;
import net.dalrira.RoomInfo;
import net.dalrira.SceneItem;
import net.dalrira.ShareForm;
import net.dalrira.ShopItem;
import net.dalrira.ShopItem2;
import net.dalrira.StatusInfo;
import net.dalrira.SwitchItem;
import net.dalrira.SwornInfo;
import net.dalrira.UserAccount;
import net.dalrira.UserCard;
import net.dalrira.UserInfo;
import net.dalrira.UserProfileInfo;
import net.dalrira.VoteInfo;
import net.dalrira.WalletInfo;

/**
 * No method has a default body, so adding one here breaks every concrete implementer until it
 * supplies the new method.
 */
public interface NetCallback {

    /**
     * One of four onUserList overloads; the others take (String, int, UserInfo2), (ArrayList) and
     * (ArrayList, boolean). Their parameter counts are four, three, one and two, so the number of
     * arguments alone decides which one a call reaches.
     */
    void onUserList(ArrayList right, ArrayList wrong, String answer, boolean combo);

    void onSessionId(String exception);

    void onFlowerBallQueried(FlowerBall ball);

    void onPickupReply(FlowerBall ball, String seq);

    void onBallMessage(FlowerBall ball, String seq);

    void onBallRecord(FlowerBall ball, String fallenInfo, String index);

    void onBallList(ArrayList errors);

    void onBallLockStatus(String userRecommend, String weekRich, String charm);

    void onBallTimeStatus(String user, String timestamp, String tabName, String amount);

    /**
     * The HashMap is the one parameter here with declared type arguments, so its String keys and
     * values need no casts, unlike the raw ArrayLists.
     */
    void onTitleMap(HashMap<String,String> voiceHashMap);

    /**
     * Six String parameters run in a row, from account to imei. Swapping any two still compiles,
     * so callers must keep the declared order.
     */
    void onLoginSuccess(String account, String password, String serverName, String domain, String version, String imei, ArrayList flags, boolean flagCp, String mInitParams);

    void onLoginFailed(String result);

    void onLogin(String recipientId, String reason, String msg, int action, ArrayList signatures);

    void onCount(String ids);

    /**
     * Raw ArrayList: each element comes out as Object and the implementer must cast it. A wrong
     * element type shows up only as a ClassCastException at run time, not as a compile error.
     */
    void onFriendRequests(ArrayList result);

    void onSearchResults(int type, ArrayList userSet, boolean flag);

    void onVCardReceived(int id, UserInfo2 user);

    void onSpecialItems(ArrayList online);

    /**
     * All five parameters are booleans, so position is all that tells them apart; a call with two
     * of them swapped still compiles.
     */
    void onPrivacySettings(boolean on, boolean off, boolean lulu, boolean silver, boolean hitplay);

    void onAppointments(ArrayList roles, ArrayList cfgs, ArrayList usersSet);

    void onSchedule(String username, ArrayList messages);

    void onUserList(String recipientId, int type, UserInfo2 user);

    void onAppointmentDetail(boolean result, UserInfo2 user, int type);

    /**
     * Shares its name and the leading (int, int) with the AccountInfo overload that follows. The
     * static type of the third argument selects between them, so cast a null third argument to the
     * intended type.
     */
    void onAppointment(int type, int giftcode, UserInfo2 user);

    void onAppointment(int position, int accountType, AccountInfo chatUser);

    void onGiftList(ArrayList members, ArrayList segmentIds, String firstId);

    void onGoldItems(ArrayList content, String first, String second);

    void onOrder(ChargeRequest request);

    void onGoldHistory(ArrayList segmentIds);

    void onGiftSent(int type, ShopItem item);

    void onReceivedGifts(ArrayList segmentIds);

    void onSentGifts(ArrayList segmentIds);

    /**
     * One of three onGiftInfo overloads, with (ItemLists, int) and (Gift). The two-argument forms
     * put the int first in one and last in the other. So onGiftInfo(2, item) comes here, while
     * onGiftInfo(lists, 2) goes to the ItemLists form.
     */
    void onGiftInfo(int type, ShopItem item);

    void onGiftInfo(ItemLists itemLists, int subType);

    void onShopResult(int type, ShopItem item);

    void onShopItemList(ArrayList users, String chatWithId, String name);

    void onShopItemCost(int type, UserProfileInfo address);

    void onVipShopItemList(ArrayList users, String chatWithId, String name);

    void onVipShopItemCost(int type, UserProfileInfo address);

    /**
     * Overloaded with onJidResult(boolean, String, String); a call with two arguments comes here,
     * one with three goes there.
     */
    void onJidResult(int type, UserInfo2 user);

    void onVipStateItemList(ArrayList members, ArrayList onlineMembers, boolean success, String chatRoomId);

    void onEffectiveItem(UserProfileInfo address);

    void onUserList(ArrayList allIds);

    void onDatingItemList(ArrayList users, String sender, String chatWithId, ArrayList urls, String param);

    void onDatingItemCost(int unit, UserProfileInfo address);

    void onJidAndPeople(int type, String id, String name);

    /**
     * Overloaded with onFriendList(ArrayList, String, boolean, String); two arguments reach this
     * form, four reach the other.
     */
    void onFriendList(ArrayList left, String id);

    void onFriendDetails(ArrayList ids);

    /**
     * Overloaded with onJid(String); two arguments reach this form, one reaches the other.
     */
    void onJid(int type, String id);

    void onGoldGift(String originUrl, String fallenInfo, String mDataUrl);

    void onBackgroundList(ArrayList address);

    void onSceneDescription(ShareForm form);

    void onSceneList(ArrayList messages);

    void onUserSearch(ArrayList users, String content);

    void onUndisturbed(String address);

    void onJidUser(UserInfo2 user);

    void onVavatarResult(int type, String nick, String by, String dest, String src);

    void onShopItems(ArrayList messages);

    void onSid(String msgId);

    void onAppraiseList(boolean all, ArrayList users, AwardInfo2 info, boolean big);

    void onTaskAwards(ArrayList users);

    void onJidNumber(int type, String mysteriousid, String softid, String tab);

    void onUserTimeList(ArrayList users);

    void onFriendList(ArrayList users, String message, boolean oldToon, String place);

    void onFriendInfo(int type, String timesId, UserInfo2 u, int scores, String history);

    void onUserListReceived(ArrayList galleries, ArrayList tags, String tagJson, boolean profileUpdateOnly);

    void onCheckListReceived(ArrayList users);

    void onJobListReceived(ArrayList users);

    void onIntResultReceived(int size);

    void onLoginAccountReceived(String msgId, String msgFrom);

    void onUserPageReceived(ArrayList moderators, String toon, boolean onOff, String imagePath);

    void onNumberResultReceived(boolean play, String path, String user);

    /**
     * Five int parameters in a row, and the compiler cannot catch swapped positions among them.
     * Keep xLength, yLength, zLength, xyScale and scale in the declared order.
     */
    void onVoiceSettingsReceived(String msgId, int xLength, int yLength, int zLength, int xyScale, int scale, boolean b);

    void onJidRequestReceived(String user, String content);

    void onJidActionReceived(String address);

    void onMoreUsersReceived(ArrayList ids, boolean flag);

    void onUserInfoReceived(UserInfo2 user);

    void onPointsReceived(String picm);

    void onGiftRecordsReceived(ArrayList list);

    void onStatusListReceived(ArrayList list);

    void onTextListReceived(ArrayList userKilled, boolean success);

    void onMatchInfoReceived(UserInfo2 user);

    void onJidListReceived(ArrayList rooms);

    void onPropItemsReceived(ArrayList infos);

    void onShopPropsList(ArrayList list, WalletInfo wallet, int dig, boolean success);

    void onMyPropsList(ArrayList list, int mode);

    void onPropsPurchaseRecords(ArrayList infos);

    void onPointsResult(String user, long value);

    void onGiftDetail(ShopItem item);

    void onMasterInfo(RoomInfo placeholder, boolean add);

    void onCommentList(int category, int member, ArrayList addresses);

    void onMasterJid(boolean add, String name, String comment);

    void onMasterDetail(boolean add, Conversation placeholder, String message);

    void onApprenticeList(int category, int member, boolean add, ArrayList addresses);

    void onCommentsResult(boolean add, Conversation placeholder, String message);

    void onOperateResult(boolean add, String group, String id, String message);

    void onJidResult(boolean send, String message, String attachments);

    void onRequestResult(boolean send, String attachments);

    /**
     * Takes no parameters, so an implementation learns only that it was called; anything else it
     * needs must come from its own state.
     */
    void onRequestFinished();

    void onQueryOperate(String middle, String smallTab);

    void onQueryJid(String msgId);

    void onTweetListResult(ArrayList ids, String chatRoomId, String gen, String place);

    void onKnowledgeContestGroup(String text);

    /**
     * Five Strings sit between two booleans; only position, not type, separates roomId, start,
     * end, overlord and period.
     */
    void onPayInfo(boolean on, String roomId, String start, String end, String overlord, String period, boolean gen);

    /**
     * Overloaded with onItemList(ArrayList): a Tweet argument reaches this form and a list reaches
     * the other. Cast a null argument to the wanted type so the choice is explicit.
     */
    void onItemList(Tweet tweet);

    void onItemList(ArrayList cmData);

    /** The kinds of flowers that can be sent to a plaza voice post, with their prices. */
    void onFlowerPriceList(ArrayList flowers);

    void onGroupOrg(String action, String address, String order);

    void onVersion(String keyword, String location, String sign, String birthday);

    void onEggAnimation(GoldEgg egg);

    void onPresence(String value, String roomId, UserInfo2 user);

    void onMessageNotice(String flag, String id, String name);

    void onHonorLightUpdate();

    void onRequestCount(int type);

    void onPlazaMessage(Tweet tweet);

    void onPlazaTipItem(int type);

    void onNetEvent(String param, String content, int page);

    /**
     * From logout on, several names drop the on prefix but are declared the same way: void,
     * abstract, with the arguments as the only data passed in.
     */
    void logout(boolean success);

    void bindAccount(boolean success);

    void cancelInvite(boolean isWorking);

    void refuseSomeone(boolean success);

    void modifyMyInfo(boolean value);

    void changePassword(int type, String id);

    void praiseUser(int mode);

    void getAccountList(String arg1, String arg2, String arg3, int arg4, ArrayList arg5);

    void checkIntroductor(boolean value);

    void commitIntroductor(boolean value);

    void deleteConsumeRecord(boolean value);

    void twitterFriend(boolean value);

    void twitterShare(boolean value);

    void facebookFriend(boolean value);

    void facebookShare(boolean value);

    void ping(int position, String sid, String impawards, String expenid);

    /**
     * Five int parameters follow the String. Same-typed neighbours compile in any order, so the
     * declared sequence from saveToLocal to gold is the contract.
     */
    void setVoiceFileScore(String jid, int saveToLocal, int toAcc, int vip, int flag, int gold, boolean lastPage);

    void deletePurchaseInfo(boolean b);

    void setEffectiveProp(boolean b);

    void tweetList(String result, String id, String flag, String phone);

    void transferPoints(String text);

    void masterInfo(boolean vatype, String softId, String order);

    void graduateApprentice(boolean vatype, String softId, String order);

    void reportUser(String text);

    void emailBound(String msgArray);

    /**
     * This and the next few methods take no arguments at all; each call signals only that the
     * method was invoked.
     */
    void cancelVauth();

    void endAll();

    void setPrivacy();

    void uploadOrder();

    void clearPointsHistory();

    void deleteAllApp(ArrayList jids);

    void sendLeave();

    void commitInfo(boolean b);

    void onVoiceAvatar(String host, String port, String enabledFlag, String path);

    void onJid(String msg);

    void onAccountBalance(AccountBalance user);

    void onMediaServer(MediaServerInfo user);

    void onSwitchState(String uid, boolean isBanned);

    void onStatusChanged(String msgId, int spModified);

    void onKicked(AccountInfo user);

    void onPraise(String jid, String xml, String packetId, String msgId);

    void onStandUp(AccountInfo profile);

    void onAppointmentAgreed(AccountInfo user);

    void onAppointmentRequest(AccountInfo item);

    void onAppointmentRefused(String userId, String organizationId);

    void onAppointmentCancelled(String msg);

    void onGiftGold(String topUsername, String topGold, int idx);

    void onToken(String name);

    /**
     * The single-argument onGiftInfo; arity alone separates it from the (int, ShopItem) and
     * (ItemLists, int) forms.
     */
    void onGiftInfo(Gift dating);

    /**
     * Has the same parameter list as onNearbyUserList below, and only the name tells the two
     * apart. A call to the wrong one still compiles.
     */
    void onUserList(ArrayList users, boolean b);

    void onNearbyUserList(ArrayList users, boolean b);

    void onBuySceneBackgroundResult(String rankType, String arg1, int time);

    void onBackgroundListLoaded(ArrayList list);

    void onProfileTraits(DatingInfo list);

    void onFaceListLoaded(ArrayList list);

    void onAddSpecial(String type, String answer, String reason);

    void onSpecialAddResult(String user, String weekOrMonth, String type);

    void onFlowerballTrendAdded(FlowerballTrendsItem unreadItem);

    void onFlowerballTrendsReceived(ArrayList list, boolean success);

    void onLookMyLocation(int result, RankLocation swornInfo);

    void onLimitGift(String groupId, int bidId);

    void onGlobalGlamourList(ArrayList list, boolean success);

    void onMembersLoaded(ArrayList configs, int size, boolean isEnter);

    void onLookLocationAll(int type, ArrayList infos);

    void onDissolved(String topicContent);

    /**
     * No parameters, so the call itself carries no identifier or result.
     */
    void onExited();

    void onInfoLoaded(OrganizationInfo info);

    void onOrgJoinAgreeResult(String userId, String organizationId);

    void onOrgJoinResult(String id, boolean b);

    void onOrgJoinRejectResult(String id, String answer);

    void onOrgJoinRequest(OrganizationIdentity organizationIdentity, int value);

    void onOrgJoinSuccess(Organization o);

    void onOrgKickout(String jid, String org, String code);

    void onPriceList(PlazaPriceList bPlazaPriceList);

    void onBackgrounds(ArrayList list);

    void onInviteToOrg(int type, String mysteriousid);

    void onOrganizationFundsList(int type, ArrayList flags, boolean needMatchCondition);

    void onPlazaExit(String flag);

    void onPlazaFontTool(String first, String second);

    void onTweet(Tweet egg);

    void onOrgOtherMessageTip(String id, String loveId);

    void onGlobalPopularList(ArrayList visits, boolean isV2);

    void onRankLocationSet(int result, RankLocation swornInfo);

    void onPicLinkList(ArrayList list);

    void onVoteInfoLoaded(VoteInfo rankData);

    void onAddSwornMember(int result, SwornInfo swornInfo);

    void onAgreeOrRefuseSworn(int result, SwornInfo swornInfo);

    void onLuckHeartsLoaded(ArrayList list);

    void onCancelSwornInvite(int result, SwornInfo swornInfo);

    void onWinnersLoaded(ArrayList arrays);

    void onJoinResult(SceneItem swornInfo);

    void onCardResult(SceneItem swornInfo);

    void onRingChanged(ToggleState state, int subType);

    void onChatMsgSent(int result);

    void onChatMsgReceived(ArticleInfo2 info, int page);

    void onGiftResult(ShopItem item);

    void onPlazaAnimationLoaded(String usrName, String swornName, int swornId);

    void onDivorceResult(int type, boolean result);

    void onEditPersonIntro(int result);

    void onWeddingExit(int result);

    void onExitSworn(int result, SwornInfo friendRequest);

    void onWeddingFinished(String level, int pushEditFlag);

    void onFlagResult(boolean success);

    void onFreeMagicCount(int type, ShopItem2 item);

    /**
     * Overloaded with onGiftList(ArrayList, ArrayList, String); one argument reaches this form,
     * three reach the other.
     */
    void onGiftList(ArrayList list);

    void onGiftBackPic(String graffitiId, String path);

    void onGuestCount(int popupDelay, String txt, int duration);

    void onHistoryMsgs(Category category, int typeId);

    void onHotVoiceList(int showFriendRequest, int newFriendRequest, int requestItem, ArrayList chatRooms);

    void onHugOrKiss(int type, String user, String weekOrMonth);

    void onIntimateFriends(int type, GroupInfo2 config);

    void onJinLanPu(SwornInfo swornInfo);

    void onResponse(AnimationConfig config, int firstDay);

    void onLikePeopleResult(ArrayList list);

    void onLockLoveBall(int type, String result, String reason);

    void onLoginAward(int type, DetailResult result);

    void onLoginReward(int type, LoginRewardInfo config);

    void onLookStone(int type, RoomConfig order);

    void onLotterySuccess(String title, String desc);

    void onMadeStone(int code, RoomConfig roomConfig);

    void onMarryInfo(UserInfo info, int percent);

    /**
     * Four raw ArrayLists follow the int, and the compiler checks neither their position nor their
     * element type. So listItems, recommendItems, mkms and extras depend on callers keeping this
     * order.
     */
    void onMarryPropsList(int type, ArrayList listItems, ArrayList recommendItems, ArrayList mkms, ArrayList extras);

    void onAttentionSettings(UserCard card);

    void onNewPeople(ArrayList info);

    /**
     * First of six single-argument onResult overloads, each taking a different model type. The
     * static type of the argument picks the method. An Object-typed variable will not compile
     * until it is cast, and a null should be cast too.
     */
    void onResult(OrganizationMemberPage members);

    void onResult(OrganizationSummary summary);

    void onResult(OrganizationListResult result);

    void onResult(PositionInfo info);

    void onResult(OrganizationListHolder organizationsPlaceholder);

    void onResult(OrganizationRecordPage result);

    void onOrganizationBlackList(int type, boolean result, ArrayList list);

    void onAddOrganizationBlackList(int type, String message);

    void onGetMyProtectUserList(int type, ArrayList listItems, PageResult page);

    void onGetProtectInfo(int type, PageResult pageInfo, RoomConfig config);

    void onGetProtectorList(int type, boolean success, ArrayList listItems, PageResult pageInfo);

    void onGetTaskShareText(int type, String count, String message);

    /**
     * Overloaded with onMarryInfo(UserInfo, int); a lone int comes here.
     */
    void onMarryInfo(int code);

    void onOrgPlazaShutUp(int type, String message);

    void onOrganizationVip(int type, ArrayList visitList);

    void onProtectPriceList(int type, ArrayList list);

    void onPublishNotice(int pointTotal);

    void onRemoveOrganizationBlackList(int type, String total);

    void onRemoveProtect(int sendGiftId, boolean isSelf);

    void onBuyRecommendBackground(BuyBackgroundInfo swornInfo);

    void onPlazaSendFlower(int i, Tweet ranklocation);

    void onPlazaSenderList(int arg1, RegionInfo arg2);

    void onPlazaVoicePraise(int code, String id, String flag);

    void onRecommendOrgs(int subtype, ArrayList relations, Organization info);

    void onSendLoveMsgResult(int msgSize);

    void onAttentionSet(UserCard card);

    /**
     * The only three-argument onResult, so any call with three arguments lands here whatever the
     * other overloads are.
     */
    void onResult(int type, ArrayList listItems, RoomConfig config);

    void onSwornBroken(SwornInfo swornInfo);

    void onSwornComplete(SwornInfo swornInfo);

    void onSwornCondition(int type, int result, String info);

    void onSwornDetails(SwornInfo swornInfo);

    void onSwornName(SwornInfo relation);

    void onSwornRank(SwornInfo group);

    void onSwornRedPacket(SwornInfo swornInfo, RedPacket member);

    void onSwornStatus(int messageType, FriendRequest info);

    void onSwornStyle(SwornInfo sw);

    void onUpgradeProtectLevel(int subTypeId, String message);

    void onUseProtect(int unreadSize);

    void onUserPhotos(String mute, ArrayList userIds);

    /**
     * First of five two-argument onResult overloads, all ending in int. The first argument's
     * static type alone chooses among ProfileInfo, ListItem, OrderInfo, RankEntry and SwitchItem.
     */
    void onResult(ProfileInfo info, int subType);

    void onResult(ListItem item, int subType);

    void onResult(OrderInfo order, int expire);

    void onResult(RankEntry entry, int rates);

    void onResult(SwitchItem switchItem, int result);

    void onSwornResult(int messageType, SwornInfo info);

    void onDatingInfo(DatingInfo info);

    void onGoldEgg(GoldEgg e);

    void onLoveHome(LoveHomeInfo csPlaceholder, int flag);

    void onMessage(Message2 arg0, String arg1);

    void onPlazaPriceList(PlazaPriceList plazaPriceList);

    void onRewardResult(int gold, int yinbi, String msg);

    /**
     * Eleven parameters mix Strings and ints with one ArrayList. Several neighbouring parameters
     * share a type, so a misordered call often compiles; match the declared order exactly.
     */
    void onSettings(String id, String name, String address, String birthday, ArrayList emails, String experiences, String school, int gender, int message, String metadata, int unit);

    void onStateChanged(int arg0);

    void onUsersLoaded(int messageType, GroupInfo2 friend);
}
