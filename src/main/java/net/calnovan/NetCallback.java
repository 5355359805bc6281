package net.calnovan;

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
import net.dalrira.ChatUser;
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
import net.dalrira.UserInfo2;
import net.dalrira.UserProfileInfo;
import net.dalrira.VoteInfo;
import net.dalrira.WalletInfo;

/**
 * Callback surface for parsed server replies. As a plain interface with no default methods, every
 * implementer must define all of these, so adding a method breaks each implementation until it is
 * added there too. Lists arrive as raw ArrayList, so element types are not checked at compile time
 * and receivers must cast to whatever the sender stored.
 */
public interface NetCallback {
        /**
         * The onJidPair family all take cTo then jid as two Strings; swapping them still compiles,
         * so keep that order everywhere.
         */
        void onJidPairReceived(String cTo, String jid) ;

        void onListsReceived(ArrayList lists) ;

        void onSongListStatus(String songList, String status) ;

        void onPropertiesReceived(ArrayList properties) ;

        void onJidPairUpdated(String cTo, String jid) ;

        void onCategoriesReceived(ArrayList categories) ;

        void onJidPairRemoved(String cTo, String jid) ;

        void onPacksReceived(ArrayList packs) ;

        void onJidPairConfirmed(String cTo, String jid) ;

        void onPayloadReceived(ArrayList payload) ;

        void onFriendListReceived(ArrayList friendlist) ;

        void onStoryIdsReceived(ArrayList storyIds) ;

        void onJidPairRejected(String cTo, String jid) ;

        void onResultCode(int code) ;

        /**
         * Three ints in a row (id, offset, total); a positional mix-up compiles silently, so keep
         * the order at every call.
         */
        void onRangeListReceived(int id, int offset, int total, ArrayList entries) ;

        void onStatusCodeReceived(int id, int rtt, String statusCode) ;

        void onBallTypesReceived(int id, int rtt, ArrayList ballTypes) ;

        void onOwnerReceived(int id, int rtt, ChatUser owner) ;

        void onEntriesReceived(int id, int rtt, boolean success, ArrayList entries) ;

        void onTweetResult(int id, Tweet tweet) ;

        void onRoomResult(int id, String roomId, int res) ;

        /**
         * Four Strings follow id; amount is text here, not a number, so any numeric parsing is
         * left to the implementer.
         */
        void onTalkLimitReceived(int id, String cTo, String description1, String amount, String talklimitDescription) ;

        /**
         * tickets is a UserInfo2 object despite its name; the numeric cost travels separately in
         * costTickets.
         */
        void onTicketCost(int id, String cTo, UserInfo2 tickets, int costTickets, String memo) ;

        void onImagesReceived(int id, ArrayList images) ;

        void onListGroupsReceived(int id, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList) ;

        void onOrganizationMessages(int id, ArrayList msglist, Organization org) ;

        void onPagedListLoaded(int id, ArrayList list, PageResult page) ;

        void onRoomMembers(int id, ArrayList members, RoomConfig room) ;

        void onMembersRelieved(int id, ArrayList members, boolean relieve) ;

        void onUserProfileResult(int id, UserProfileInfo info) ;

        void onChatUserResult(int id, ChatUser userInfo) ;

        void onRankEntryResult(int id, RankEntry entry) ;

        void onDetailResult(int id, DetailResult obj) ;

        void onShopItemResult(int id, ShopItem shop) ;

        void onSwornInfoResult(int id, SwornInfo obj) ;

        void onShopItem2Result(int id, ShopItem2 shop) ;

        void onGroupInfoResult(int id, GroupInfo2 groupInfo) ;

        void onRegionResult(int id, RegionInfo region) ;

        void onRoomPageResult(int id, PageResult page, RoomConfig room) ;

        void onRankLocationResult(int id, RankLocation rankLocation) ;

        void onRoomConfigResult(int id, RoomConfig listRoomConfig) ;

        void onUserInfoResult(int id, UserInfo2 userInfo) ;

        void onRewardResult(int id, RewardInfo reward) ;

        void onSuccessResult(int id, boolean success) ;

        /**
         * The unnamed boolean b sits between id and the list; only its position identifies it.
         */
        void onActiveRooms(int id, boolean b, ArrayList activeRooms) ;

        void onGlobalLabaHistory(int id, boolean success, ArrayList globalLabaHistory, PageResult page) ;

        void onPlazaPriceList(PlazaPriceList ppl) ;

        void onTweetReceived(Tweet tweet) ;

        void onTestDataResult(String testData, int result) ;

        /**
         * Five ints in a row (age, subgender, height, minAge, maxAge); order is the only thing
         * distinguishing them.
         */
        void onMatchConditions(String testData, int age, int subgender, int height, int minAge, int maxAge, boolean mutual) ;

        void onUserCountResult(String cTo, int mCount, UserInfo2 userInfo) ;

        void onJidCountResult(String cTo, String jid, int mCount) ;

        void onRaceVictory(String cTo, String jid, String victoryJid, int raceId, ArrayList challenges) ;

        /**
         * Nine positional parameters, eight of them Strings; myRaceTriesLeft is a String, not an
         * int.
         */
        void onRaceFinished(String raceUserid, String raceUsername, String oppsiteRaceUserid, String oppsiteRaceUsername, String extras, String myRaceTriesLeft, ArrayList challenges, boolean gameOver, String reason) ;

        /**
         * Eleven parameters; raceId, winnerId and likeCount are ints, while both tries-left counts
         * are Strings.
         */
        void onRaceDetail(String raceUserid, String raceUsername, String oppsiteRaceUserid, String oppsiteRaceUsername, ArrayList challenges, String myraceTriesLeft, String oppsiteRaceTriesLeft, int winnerId, int raceId, String extras, int likeCount) ;

        void onOppositeUser(String cTo, String oppositeJiD, ChatUser user) ;

        void onFaceArray(String facearray, ArrayList info) ;

        void onTopicsReceived(ArrayList topic, int interval) ;

        void onDrawPosition(ArrayList drawDistribution, int postion, boolean firstPrize) ;

        void onListWithKey(ArrayList list, String key) ;

        void onDepositoryList(ArrayList depositoryList, String userJid, String data) ;

        void onPlayersResult(ArrayList players, String playerId, String resultMessage, String results) ;

        void onRaceChallenges(ArrayList challenges, String myraceTriesLeft, String oppsiteRaceTriesLeft, ArrayList extras, String myRaceId) ;

        void onEntriesWithStatus(ArrayList entries, String cTo, boolean success, String strdata) ;

        void onUsersRecord(ArrayList users, ArrayList payload, String record) ;

        void onGroupPayload(ArrayList grls, ArrayList payload, String gid, boolean reload) ;

        void onPlayerHistory(ArrayList players, ArrayList playBackList, ArrayList playerHistoryRecords) ;

        void onPlayBackList(ArrayList players, ArrayList playBackList, boolean b, String myId) ;

        /**
         * id comes third here, after the list and wallet, unlike the id-first methods.
         */
        void onFriendsWallet(ArrayList friends, WalletInfo info, int id, boolean isWanted) ;

        void onMapReceived(HashMap map) ;

        void onSceneItem(SceneItem item) ;

        void onUserProfile(UserProfileInfo info) ;

        void onChatUser(ChatUser user) ;

        void onFlowerballTrend(FlowerballTrendsItem item) ;

        void onShopItem(ShopItem item) ;

        void onGoldEgg(GoldEgg item) ;

        void onSwornInfo(SwornInfo info) ;

        void onRedPacket(SwornInfo myInfo, RedPacket packet) ;

        void onAnimationConfig(AnimationConfig config, int id) ;

        /**
         * isTv is an int, not a boolean, so callers pass a number rather than true or false.
         */
        void onLoveHome(LoveHomeInfo info, int isTv) ;

        void onVote(VoteInfo info) ;

        void onUserInfo(UserInfo user, int result) ;

        void onMessage(Message2 msg, String data) ;

        void onRoomInfo(RoomInfo obj, boolean success) ;

        void onNameTriple(NameTriple entries) ;

        void onOrganization(Organization org) ;

        /**
         * The parameter named id is an OrganizationSummary object, not a numeric id.
         */
        void onOrganizationSummary(OrganizationSummary id) ;

        void onOrganizationInfo(OrganizationInfo orgInfo) ;

        void onOrganizationMembers(OrganizationMemberPage page) ;

        void onOrganizationList(OrganizationListResult result) ;

        void onOrganizationRecords(OrganizationRecordPage page) ;

        void onOrganizationIdentity(OrganizationIdentity identity, int size) ;

        void onPositionInfo(PositionInfo entries) ;

        void onOrganizationListHolder(OrganizationListHolder oh) ;

        void onShareForm(ShareForm form) ;

        void onUserAccount(UserAccount account) ;

        void onExtendedProfile(ExtendedProfile profile) ;

        /**
         * In this group of object-first methods the int id comes last, the reverse of
         * onUserProfileResult and its siblings.
         */
        void onChargeRequest(ChargeRequest request, int id) ;

        void onArticleInfo(ArticleInfo2 info, int size) ;

        void onItemLists(ItemLists obj, int id) ;

        void onCategory(Category obj, int id) ;

        void onProfileInfo(ProfileInfo obj, int id) ;

        void onListItem(ListItem item, int id) ;

        void onOrderInfo(OrderInfo obj, int id) ;

        void onFriendRequest(FriendRequest request, int id) ;

        void onSwitchItem(SwitchItem item, int id) ;

        void onUserCard(UserCard card) ;

        /**
         * INSTANT is simply the FlowerBall argument, not a constant.
         */
        void onFlowerBall(FlowerBall INSTANT, String jid) ;

        void onFlowerBallData(FlowerBall obj, String userJid, String data) ;

        void onStatusInfo(StatusInfo statusInfo) ;

        void onCaptcha(boolean isSuccess, String msg, String captcha, String imageUrl) ;

        void onExtendedStatus(boolean success, String cTo, String title, String content, String msg, String data, boolean flag) ;

        /**
         * canGetNum is an AwardInfo2 object, not a count; lotteryType is a boolean.
         */
        void onLotteryMaterial(boolean success, ArrayList material, AwardInfo2 canGetNum, boolean lotteryType) ;

        /**
         * inGroup is an int, not a boolean.
         */
        void onInviteResult(boolean isSuccess, ChatUser inviteUser, int inGroup) ;

        void onConversationResult(boolean success, Conversation config, String info) ;

        void onAdData(String adData) ;

        void onStatusReceived(String status) ;

        void onCompleted() ;

        void onNotOpenOrExist(String notOpenOrExist) ;

        void onCancelled() ;

        void onResultText(String result) ;

        void onTimeout() ;

        void onResultMessage(String result) ;

        void onTypeReceived(String type) ;

        void onCountryJson(String countryJson) ;

        void onMessageText(String msg) ;

        void onFinished() ;

        void onTextReceived(String text) ;

        void onCleared() ;

        void onDataReceived(String data) ;

        void onRefreshed() ;

        void onDataUpdated(String data) ;

        void onClosed() ;

        void onDataLoaded(String data) ;

        void onReset() ;

        void onInfoText(String info) ;

        void onDataChanged(String data) ;

        void onInfoReceived(String info) ;

        void onNotice(String notice) ;

        void onDone() ;

        void onDataParsed(String data) ;

        void onIdResult(int id) ;

        void onIdCodeMessage(int id, int code, String message) ;

        void onIdContent(int id, String cTo, String title, String content) ;

        void onMemberList(int id, ArrayList members) ;

        void onMemberListRelieved(int id, ArrayList members, boolean relieve) ;

        void onUserProfileItem(int id, UserProfileInfo item) ;

        void onShopItemUpdated(int id, ShopItem shop) ;

        void onSwornInfoUpdated(int id, SwornInfo info) ;

        void onGroupInfoUpdated(int id, GroupInfo2 groupInfo) ;

        void onRankLocationUpdated(int id, RankLocation location) ;

        void onRoomConfigUpdated(int id, RoomConfig listRoomConfig) ;

        void onAllowJoin(int id, boolean allowJoin) ;

        void onDatingInfo(DatingInfo dist) ;

        void onPlazaPriceListUpdated(PlazaPriceList ppl) ;

        void onTweetUpdated(Tweet tweet) ;

        /**
         * data comes before id here, the reverse of the id-first methods; onDataForId has the same
         * shape.
         */
        void onDataWithId(String data, int id) ;

        /**
         * id is a String here, unlike the int ids elsewhere; time is a long.
         */
        void onTimestamp(String id, long time) ;

        void onJsonResult(String jsonTest, String cTo, int result) ;

        void onChannelManager(String facearray, String nid, String manager, String channel) ;

        void onDataStatus(String data, boolean success) ;

        void onListUpdated(ArrayList list) ;

        void onFaceDescriptions(ArrayList fdescs, String cTo) ;

        void onFaceDescriptionsForJid(ArrayList fdescs, String cTo, String jid) ;

        void onKeysResult(ArrayList keys, String user, boolean success, String msg) ;

        void onDrawSlots(ArrayList drawSlots, boolean joinIn) ;

        void onSceneItemUpdated(SceneItem item) ;

        void onCaller(ChatUser callerUser) ;

        void onShopItemChanged(ShopItem item) ;

        void onGoldEggUpdated(GoldEgg egg) ;

        void onSwornInfoReceived(SwornInfo swornInfo) ;

        void onUserCardUpdated(UserCard card) ;

        void onFlowerBallFrom(FlowerBall obj, String from) ;

        void onSuccess(boolean success) ;

        void onStatusPair(boolean success, String cTo, String data) ;

        void onConversationData(boolean success, Conversation conversation, String data) ;

        /**
         * Five booleans in a row; only position tells them apart, so keep the order identical at
         * every call site.
         */
        void onSettings(boolean success, boolean enabled1, boolean enabled2, boolean enabled3,
				boolean enabled4);

        void onIdRemoved(int id) ;

        void onIdText(int i, String string) ;

        void onIdResultMessage(int id, String result, String message) ;

        void onRoomAnnounce(int id, String roomId, String roomJid, String announce) ;

        void onIdList(int id, ArrayList list) ;

        void onUserProfileChanged(int id, UserProfileInfo info) ;

        void onShopItemRemoved(int id, ShopItem shop) ;

        void onSwornInfoChanged(int id, SwornInfo info) ;

        void onRaceResult(String raceUserid, String opsiteRaceUserid, int result) ;

        void onKeyedList(String key, ArrayList list) ;

        void onGifts(ArrayList gifts) ;

        void onListForTarget(ArrayList list, String cTo, String jid) ;

        void onDrawDistribution(ArrayList drawDistribution, boolean firstPrize) ;

        void onChatUserUpdated(ChatUser user) ;

        void onShopItemInfo(ShopItem item) ;

        /**
         * myMailId is a SwornInfo, not an id value; likewise MyId in onSwornId and title in
         * onSwornTitle.
         */
        void onSwornMail(SwornInfo myMailId) ;

        void onFlagChanged(boolean flag) ;

        void onSuccessMessage(boolean isSuccess, String message) ;

        void onJidStatus(boolean success, String cTo, String jid) ;

        void onIdUpdated(int id) ;

        void onPopularId(int id, String popularId) ;

        void onContent(int id, String cTo, String content) ;

        void onSwornInfoLoaded(int id, SwornInfo info) ;

        void onDataForId(String data, int id) ;

        void onPacketFailed(String jsonString, String sbbpacketid, int failedReason) ;

        void onBackgroundItem(String itemId, String bgurl, String ankorurl, String duration) ;

        void onFriends(ArrayList friends) ;

        void onTeam(ArrayList team, boolean empty) ;

        void onChatUserLoaded(ChatUser user) ;

        void onSwornId(SwornInfo MyId) ;

        void onEnabled(boolean enabled) ;

        /**
         * id is a String in this callback, not an int.
         */
        void onIdStatus(boolean success, String id, String result) ;

        void onIdLoaded(int id) ;

        void onIdResultText(int id, String result) ;

        void onBotResult(int id, String result, String botJid) ;

        void onSwornInfoById(int id, SwornInfo info) ;

        void onJsonFrom(String jsonTest, String cTo, String data, String from) ;

        void onDataSaved(String data, boolean success) ;

        void onProfileSortIds(ArrayList profileSortIds) ;

        void onRooms(ArrayList rooms, boolean success) ;

        void onChatUserSaved(ChatUser user) ;

        void onSwornInfoSaved(SwornInfo info) ;

        void onFlowerBallReceived(FlowerBall ball) ;

        void onSaveResult(boolean success) ;

        void onIdDeleted(int id) ;

        void onDeleteResult(int id, String result) ;

        void onResultWithMessage(int id, String result, String resultmsg) ;

        void onEmoticonLearned(String raceId, String rivalId, String learnedEmoticon, String raceName) ;

        void onListLoaded(ArrayList list) ;

        void onRoomsLoaded(ArrayList rooms, boolean fromMainActivity) ;

        void onChatUserRemoved(ChatUser user) ;

        void onSwornTitle(SwornInfo title) ;

        void onDeleteSuccess(boolean isSuccess) ;

        void onCountReceived(int count) ;

        void onQueryResult(int id, String result) ;

        void onSecretMessage(int id, String record, String secretMsg) ;

        void onItemsLoaded(ArrayList list) ;

        void onPhones(ArrayList phones, boolean success) ;

        void onChatUserJoined(ChatUser user) ;

        void onSwornInfoFetched(SwornInfo info) ;

        void onQuerySuccess(boolean success) ;

        void onIdCompleted(int id) ;

        void onIdContentText(int id, String content) ;

        void onHearts(ArrayList hearts) ;

        void onPlayersJoined(ArrayList players, boolean joinIn) ;

        void onActionSuccess(boolean success) ;

        void onIdReset(int id) ;

        void onJidFrom(String cTo, String jid, String from) ;

        void onLevels(ArrayList levels) ;

        void onUpdateSuccess(boolean success) ;

        void onDepository(ArrayList depositoryList) ;

        void onCheckResult(boolean success) ;

        void onIdExpired(int id) ;

        void onTicket(int id, String ticket) ;

        /**
         * All three parameters are Strings, including id and position.
         */
        void onDataPosition(String data, String id, String position) ;

        void onMessageBoard(ArrayList messageBoardList) ;

        void onRemoveOrAdd(boolean removeOrAdd) ;

        void onIdConfirmed(int id);

        /**
         * The channel callbacks all take three Strings but order them differently: action is last
         * here, while flag sits in the middle in onChannelFlag.
         */
        void onChannelAction(String channelid, String uid,String action);

        void onChannelMembers(ArrayList members);

        void onConfirmResult(boolean success) ;

        void onValueChanged(int value) ;

        void onListRefreshed(ArrayList list) ;

        void onStateChanged(boolean state) ;

        void onChannelFlag(String channelid, String flag,String uid);

        void onFlagMembers(ArrayList members);

        void onSwitchChanged(boolean on) ;

        /**
         * uid is last here as in onChannelFlag; onChannelSubstitute has no uid at all.
         */
        void onChannelHost(String channelid, String nidHostOrManager,String uid);

        void onHostMembers(ArrayList members);

        void onToggleChanged(boolean toggled) ;

        void onChannelSubstitute(String channelid, String jidSubsitude,String nidSubsitude);

        void onSubstituteMembers(ArrayList members);

        void onModeChanged(boolean mode) ;

        /**
         * dice comes first and room second; both are Strings, and onDiceResult uses the same
         * order.
         */
        void onDiceRolled(String dice,String room);

        void onRoomEvent(String room, String from, String content) ;

        void onTeamMembers(ArrayList TeamMembers);

        void onKeyValue(String key, String value) ;

        void onRecords(ArrayList records) ;

        void onDiceResult(String dice,String room);

        void onTeamMembersUpdated(ArrayList TeamMembers);

        void onReadyChanged(boolean ready) ;

        void onTeamsLoaded(ArrayList teams) ;

        void onUsersLoaded(ArrayList users) ;

        void onTeamMembersJoined(ArrayList TeamMembers);

        void onTeamMembersLeft(ArrayList TeamMembers);

        void onTeamMembersRanked(ArrayList TeamMembers);

        void onHostSubstitute(String idHostOrSubsitude,String from);

        void onSubstituteList(ArrayList members);
}
