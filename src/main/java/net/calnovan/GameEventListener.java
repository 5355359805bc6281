package net.calnovan;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

import com.elvavan.cnmeach.dating.model.DatingInfo;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import net.dalrira.AnimationConfig;
import net.dalrira.ArticleInfo2;
import net.dalrira.AwardInfo2;
import net.dalrira.AwardSummary;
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
import net.dalrira.PagedListInfo;
import net.dalrira.PositionInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RankEntry;
import net.dalrira.RankLocation;
import net.dalrira.RedPacket;
import net.dalrira.RegionInfo;
import net.dalrira.RoomConfig;
import net.dalrira.RoomInfo;
import net.dalrira.SceneItem;
import net.dalrira.ServerNotice;
import net.dalrira.ShopItem;
import net.dalrira.ShopItem2;
import net.dalrira.SwitchItem;
import net.dalrira.SwornInfo;
import net.dalrira.ToggleState;
import net.dalrira.TrendsSummary;
import net.dalrira.UserCard;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.dalrira.UserProfileInfo;
import net.dalrira.VoteInfo;

public interface GameEventListener {

    void onTextReceived(String text);

    void onListReceived(ArrayList list);

    void onTextUpdated(String text);

    void onListUpdated(ArrayList list);

    void onTextLoaded(String text);

    void onListLoaded(ArrayList list);

    void onTextChanged(String text);

    void onListChanged(ArrayList list);

    void onTextReturned(String text);

    void onListReturned(ArrayList list);

    void onNoticeReceived();

    void onListReported(ArrayList list);

    void onNoticeUpdated();

    void onListDelivered(ArrayList list);

    void onNoticeLoaded();

    void onListArrived(ArrayList list);

    void onListRefreshed(ArrayList list);

    void onListFetched(ArrayList list);

    void onValuesListReceived(int code, int value, int count, ArrayList list);

    void onCodeValueTextReceived(int code, int value, String text);

    void onCodeValueListReceived(int code, int value, ArrayList list);

    void onChatUserValueReceived(int code, int value, ChatUser user);

    void onCodeValueFlagListReceived(int code, int value, boolean flag, ArrayList list);

    void onBitmapReceived(int code, Bitmap bitmap);

    void onCodeTweetReceived(int code, Tweet tweet);

    void onCodeTextReceived(int code, String text);

    void onCodeTextValueReceived(int code, String text, int value);

    void onCodeTextPairReceived(int code, String text, String detail);

    void onCodeUserInfoDetailReceived(int code, String text, UserInfo2 userInfo, int value, String detail);

    void onCodeListReceived(int code, ArrayList list);

    void onCodeFourListsReceived(int code, ArrayList first, ArrayList second, ArrayList third,
            ArrayList fourth);

    void onCodeListOrganizationReceived(int code, ArrayList list, Organization organization);

    void onCodeListPageResultReceived(int code, ArrayList list, PageResult pageResult);

    void onCodeListRoomConfigReceived(int code, ArrayList list, RoomConfig roomConfig);

    void onCodeListFlagReceived(int code, ArrayList list, boolean flag);

    void onCodeUserProfileReceived(int code, UserProfileInfo profile);

    void onCodeChatUserReceived(int code, ChatUser user);

    void onCodeFriendRequestReceived(int code, FriendRequest request);

    void onCodeDetailResultReceived(int code, DetailResult result);

    void onCodeShopItemReceived(int code, ShopItem item);

    void onCodeSwornInfoReceived(int code, SwornInfo info);

    void onCodeShopItem2Received(int code, ShopItem2 item);

    void onCodeGroupInfoReceived(int code, GroupInfo2 groupInfo);

    void onCodeRegionInfoReceived(int code, RegionInfo regionInfo);

    void onCodePageResultRoomConfigReceived(int code, PageResult pageResult, RoomConfig roomConfig);

    void onCodeRankLocationReceived(int code, RankLocation location);

    void onCodeRoomConfigReceived(int code, RoomConfig roomConfig);

    void onCodeUserInfo2Received(int code, UserInfo2 userInfo);

    void onCodeAwardInfoReceived(int code, AwardInfo2 awardInfo);

    void onCodeFlagReceived(int code, boolean flag);

    void onCodeFlagListReceived(int code, boolean flag, ArrayList list);

    void onCodeFlagListPageResultReceived(int code, boolean flag, ArrayList list, PageResult pageResult);

    void onDatingInfoReceived(DatingInfo datingInfo);

    void onPlazaPriceListReceived(PlazaPriceList priceList);

    void onTweetReceived(Tweet tweet);

    void onTextCodeReceived(String text, int code);

    void onTextCodeUserInfo2Received(String text, int code, UserInfo2 userInfo);

    void onTextPairCodeReceived(String text, String detail, int code);

    void onTextTripleCodeListReceived(String text, String detail, String extra, int code, ArrayList list);

    void onSixTextsListReceived(String first, String second, String third, String fourth, String fifth,
            String sixth, ArrayList list, boolean flag, String last);

    void onFourTextsListReceived(String first, String second, String third, String fourth, ArrayList list,
            String fifth, String sixth, int code, int value, String seventh, int count);

    void onTextPairChatUserReceived(String text, String detail, ChatUser user);

    void onTextListReceived(String text, ArrayList list);

    void onTextFlagReceived(String text, boolean flag);

    void onListCodeFlagReceived(ArrayList list, int code, boolean flag);

    void onListTextReceived(ArrayList list, String text);

    void onListTextPairReceived(ArrayList list, String text, String detail);

    void onListTextTripleReceived(ArrayList list, String text, String detail, String extra);

    void onListTextPairListReceived(ArrayList list, String text, String detail, ArrayList secondList,
            String extra);

    void onListPairTextReceived(ArrayList list, ArrayList secondList, String text);

    void onListPairTextFlagReceived(ArrayList list, ArrayList secondList, String text, boolean flag);

    void onListTripleReceived(ArrayList list, ArrayList secondList, ArrayList thirdList);

    void onListPairFlagTextReceived(ArrayList list, ArrayList secondList, boolean flag, String text);

    void onListPagedInfoReceived(ArrayList list, PagedListInfo info, int code, boolean flag);

    void onMapReceived(HashMap map);

    void onSceneItemReceived(SceneItem item);

    void onUserProfileReceived(UserProfileInfo profile);

    void onChatUserReceived(ChatUser user);

    void onTrendsItemReceived(FlowerballTrendsItem item);

    void onGoldEggReceived(GoldEgg egg);

    void onSwornInfoReceived(SwornInfo info);

    void onSwornInfoRedPacketReceived(SwornInfo info, RedPacket redPacket);

    void onAnimationConfigReceived(AnimationConfig config, int code);

    void onLoveHomeInfoReceived(LoveHomeInfo info, int code);

    void onVoteInfoReceived(VoteInfo info);

    void onUserInfoReceived(UserInfo info, int code);

    void onMessageReceived(Message2 message);

    void onRoomInfoReceived(RoomInfo info, boolean flag);

    void onOrganizationReceived(Organization organization);

    void onOrganizationSummaryReceived(OrganizationSummary summary);

    void onOrganizationInfoReceived(OrganizationInfo info);

    void onOrganizationMemberPageReceived(OrganizationMemberPage page);

    void onOrganizationListResultReceived(OrganizationListResult result);

    void onOrganizationRecordPageReceived(OrganizationRecordPage page);

    void onOrganizationIdentityReceived(OrganizationIdentity identity, int code);

    void onPositionInfoReceived(PositionInfo info);

    void onOrganizationListHolderReceived(OrganizationListHolder holder);

    void onChargeRequestReceived(ChargeRequest request);

    void onExtendedProfileReceived(ExtendedProfile profile);

    void onExtendedProfileCodeReceived(ExtendedProfile profile, int code);

    void onToggleStateReceived(ToggleState state, int code);

    void onArticleInfoReceived(ArticleInfo2 info, int code);

    void onItemListsReceived(ItemLists lists, int code);

    void onCategoryReceived(Category category, int code);

    void onProfileInfoReceived(ProfileInfo info, int code);

    void onListItemReceived(ListItem item, int code);

    void onOrderInfoReceived(OrderInfo info, int code);

    void onRankEntryReceived(RankEntry entry, int code);

    void onSwitchItemReceived(SwitchItem item, int code);

    void onUserCardReceived(UserCard card);

    void onFlowerBallReceived(FlowerBall flowerBall);

    void onFlowerBallTextReceived(FlowerBall flowerBall, String text);

    void onFlowerBallTextPairReceived(FlowerBall flowerBall, String text, String detail);

    void onServerNoticeReceived(ServerNotice notice);

    void onFlagTextReceived(boolean flag, String text);

    void onFlagTextTripleReceived(boolean flag, String text, String detail, String extra);

    void onFlagFiveTextsReceived(boolean flag, String first, String second, String third, String fourth,
            String fifth, boolean enabled);

    void onFlagChatUserReceived(boolean flag, ChatUser user, int code);

    void onFlagConversationReceived(boolean flag, Conversation conversation, String text);

    void onCodeValueTextUpdated(int code, int value, String text);

    void onCodeTextUpdated(int code, String text);

    void onCodeTextPairUpdated(int code, String text, String detail);

    void onCodeTextTripleReceived(int code, String text, String detail, String extra);

    void onCodeTextQuadReceived(int code, String text, String detail, String extra, String note);

    void onCodeListUpdated(int code, ArrayList list);

    void onCodeListFlagUpdated(int code, ArrayList list, boolean flag);

    void onCodeUserProfileUpdated(int code, UserProfileInfo profile);

    void onCodeShopItemUpdated(int code, ShopItem item);

    void onCodeSwornInfoUpdated(int code, SwornInfo info);

    void onCodeGroupInfoUpdated(int code, GroupInfo2 groupInfo);

    void onCodeRankLocationUpdated(int code, RankLocation location);

    void onCodeRoomConfigUpdated(int code, RoomConfig roomConfig);

    void onCodeFlagUpdated(int code, boolean flag);

    void onPlazaPriceListUpdated(PlazaPriceList priceList);

    void onTweetUpdated(Tweet tweet);

    void onTextCodeUpdated(String text, int code);

    void onUploadResult(String url, int code, int value, int count, int amount, int size, boolean flag);

    void onTextPairCodeUpdated(String text, String detail, int code);

    void onTextTripleReceived(String text, String detail, String extra);

    void onTextQuadReceived(String text, String detail, String extra, String note);

    void onTextListUpdated(String text, ArrayList list);

    void onTextFlagUpdated(String text, boolean flag);

    void onListCodeReceived(ArrayList list, int code);

    void onListTextUpdated(ArrayList list, String text);

    void onListTextPairUpdated(ArrayList list, String text, String detail);

    void onListTextFlagTextReceived(ArrayList list, String text, boolean flag, String detail);

    void onListFlagReceived(ArrayList list, boolean flag);

    void onSceneItemUpdated(SceneItem item);

    void onChatUserUpdated(ChatUser user);

    void onGoldEggUpdated(GoldEgg egg);

    void onSwornInfoUpdated(SwornInfo info);

    void onNameTripleReceived(NameTriple nameTriple);

    void onTrendsSummaryReceived(TrendsSummary summary);

    void onUserCardUpdated(UserCard card);

    void onFlagTextPairReceived(boolean flag, String text, String detail);

    void onFlagTextTripleUpdated(boolean flag, String text, String detail, String extra);

    void onFlagListAwardSummaryReceived(boolean flag, ArrayList list, AwardSummary summary, boolean enabled);

    void onFlagConversationUpdated(boolean flag, Conversation conversation, String text);

    void onFiveFlagsReceived(boolean first, boolean second, boolean third, boolean fourth, boolean fifth);

    void onCodeReceived(int code);

    void onCodeTextLoaded(int code, String text);

    void onCodeTextPairLoaded(int code, String text, String detail);

    void onCodeTextQuadUpdated(int code, String text, String detail, String extra, String note);

    void onCodeListLoaded(int code, ArrayList list);

    void onCodeUserProfileLoaded(int code, UserProfileInfo profile);

    void onCodeShopItemLoaded(int code, ShopItem item);

    void onCodeSwornInfoLoaded(int code, SwornInfo info);

    void onTextCodeLoaded(String text, int code);

    void onTextNumberReceived(String text, long value);

    void onTextPairCodeLoaded(String text, String detail, int code);

    void onTextTripleUpdated(String text, String detail, String extra);

    void onTextQuadUpdated(String text, String detail, String extra, String note);

    void onListTextPairLoaded(ArrayList list, String text, String detail);

    void onListTextFlagTextUpdated(ArrayList list, String text, boolean flag, String detail);

    void onListFlagUpdated(ArrayList list, boolean flag);

    void onChatUserLoaded(ChatUser user);

    void onShopItemReceived(ShopItem item);

    void onSwornInfoLoaded(SwornInfo info);

    void onFlowerBallTextUpdated(FlowerBall flowerBall, String text);

    void onFlagTextPairUpdated(boolean flag, String text, String detail);

    void onCodeUpdated(int code);

    void onCodeTextChanged(int code, String text);

    void onCodeTextPairChanged(int code, String text, String detail);

    void onCodeSwornInfoChanged(int code, SwornInfo info);

    void onTextPairCodeChanged(String text, String detail, int code);

    void onTextTripleLoaded(String text, String detail, String extra);

    void onListFlagLoaded(ArrayList list, boolean flag);

    void onChatUserChanged(ChatUser user);

    void onShopItemUpdated(ShopItem item);

    void onSwornInfoChanged(SwornInfo info);

    void onFlagReceived(boolean flag);

    void onFlagTextPairLoaded(boolean flag, String text, String detail);

    void onCodeLoaded(int code);

    void onCodeTextReturned(int code, String text);

    void onCodeTextPairReturned(int code, String text, String detail);

    void onCodeSwornInfoReturned(int code, SwornInfo info);

    void onTextTripleChanged(String text, String detail, String extra);

    void onTextQuadLoaded(String text, String detail, String extra, String note);

    void onListFlagChanged(ArrayList list, boolean flag);

    void onChatUserReturned(ChatUser user);

    void onShopItemLoaded(ShopItem item);

    void onSwornInfoReturned(SwornInfo info);

    void onFlagUpdated(boolean flag);

    void onCodeChanged(int code);

    void onCodeTextReported(int code, String text);

    void onTextTripleReturned(String text, String detail, String extra);

    void onTextQuadChanged(String text, String detail, String extra, String note);

    void onListSynced(ArrayList list);

    void onListFlagReturned(ArrayList list, boolean flag);

    void onChatUserReported(ChatUser user);

    void onSwornInfoReported(SwornInfo info);

    void onFlagLoaded(boolean flag);

    void onCodeReturned(int code);

    void onCodeTextDelivered(int code, String text);

    void onListResolved(ArrayList list);

    void onListFlagReported(ArrayList list, boolean flag);

    void onChatUserDelivered(ChatUser user);

    void onSwornInfoDelivered(SwornInfo info);

    void onFlagChanged(boolean flag);

    void onCodeReported(int code);

    void onCodeTextArrived(int code, String text);

    void onTextPairReceived(String text, String detail);

    void onTextTripleReported(String text, String detail, String extra);

    void onListHandled(ArrayList list);

    void onListFlagDelivered(ArrayList list, boolean flag);

    void onFlagReturned(boolean flag);

    void onCodeDelivered(int code);

    void onTextPairUpdated(String text, String detail);

    void onTextTripleDelivered(String text, String detail, String extra);

    void onListProcessed(ArrayList list);

    void onFlagReported(boolean flag);

    void onCodeArrived(int code);

    void onTextReported(String text);

    void onFileUploaded(String url, String tag);

    void onTextTripleArrived(String text, String detail, String extra);

    void onListApplied(ArrayList list);

    void onFlagDelivered(boolean flag);

    void onCodeRefreshed(int code);

    void onTextDelivered(String text);

    void onTextPairLoaded(String text, String detail);

    void onListConfirmed(ArrayList list);

    void onFlagArrived(boolean flag);

    void onCodeFetched(int code);

    void onTextArrived(String text);

    void onListCompleted(ArrayList list);

    void onFlagRefreshed(boolean flag);

    void onCodeSynced(int code);

    void onTextRefreshed(String text);

    void onTextPairChanged(String text, String detail);

    void onListPosted(ArrayList list);

    void onFlagFetched(boolean flag);

    void onCodeResolved(int code);

    void onTextFetched(String text);

    void onTextPairReturned(String text, String detail);

    void onListPushed(ArrayList list);

    void onFlagSynced(boolean flag);

    void onCodeHandled(int code);

    void onTextSynced(String text);

    void onTextPairReported(String text, String detail);

    void onListQueried(ArrayList list);

    void onFlagResolved(boolean flag);

    void onCodeProcessed(int code);

    void onFileDownloaded(String path);

    void onTextPairDelivered(String text, String detail);

    void onListRetrieved(ArrayList list);

    void onFlagHandled(boolean flag);

    void onTextResolved(String text);

    void onTextPairArrived(String text, String detail);

    void onListObtained(ArrayList list);

    void onFlagProcessed(boolean flag);

    void onTextHandled(String text);

    void onTextPairRefreshed(String text, String detail);

    void onListAcquired(ArrayList list);

    void onFlagApplied(boolean flag);

    void onTextProcessed(String text);

    void onTextPairFetched(String text, String detail);

    void onListCollected(ArrayList list);

    void onFlagConfirmed(boolean flag);

    void onTextApplied(String text);

    void onListGathered(ArrayList list);

    void onFlagCompleted(boolean flag);

    void onNoticeChanged();

    void onTextConfirmed(String text);

    void onListProvided(ArrayList list);

    void onFlagPosted(boolean flag);

    void onNoticeReturned();

    void onListPopulated(ArrayList list);

    void onNoticeReported();

    void onListSent(ArrayList list);

    void onNoticeDelivered();

    void onTextCompleted(String text);

    void onListShown(ArrayList list);

    void onNoticeArrived();

    void onListPrepared(ArrayList list);

    void onNoticeRefreshed();

    void onTextPosted(String text);

    void onListAccepted(ArrayList list);
}
