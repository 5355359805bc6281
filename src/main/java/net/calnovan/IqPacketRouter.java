/*
 * Routes a raw server response to a parser object chosen by the string that the accompanying
 * Command returns from getValue(), using two lookup tables that the constructor fills. dispatch
 * first looks that string up in the primary table and, on a hit, hands the response and a
 * NetCallback to the PacketHandler it finds. Only on a miss does it fall through to
 * dispatchToShow, which repeats the lookup in the secondary table and passes the response with a
 * ResultListener to a ChunkHandler. A value found in neither table is dropped with no callback and
 * no error, and an exception thrown inside a parser is caught and discarded. Both dispatch methods
 * synchronize on the router, so one router runs at most one parse at a time.
 */
package net.calnovan;

import java.util.HashMap;

import com.elvavan.cnmeach.branch.show.parser.ShowResponseParser;

import net.welvelix.parser.ActivityVoteParser;
import net.welvelix.parser.AddSwornMemberParser;
import net.welvelix.parser.AgreeOrRefuseSwornParser;
import net.welvelix.parser.BeUseSkillParser;
import net.welvelix.parser.BindPhoneParser;
import net.welvelix.parser.BlacklistNoticeParser;
import net.welvelix.parser.BuyInvitationParser;
import net.welvelix.parser.BuyLuckHeartIqParser;
import net.welvelix.parser.BuySceneParser;
import net.welvelix.parser.CanWithMeSwornParser;
import net.welvelix.parser.CancelDivorceParser;
import net.welvelix.parser.CancelSwornInviteParser;
import net.welvelix.parser.CardChoiceDynamicParser;
import net.welvelix.parser.CardChoiceJoinParser;
import net.welvelix.parser.CardChoiceParser;
import net.welvelix.parser.ChangeRingParser;
import net.welvelix.parser.ChargeIndexInfoParser;
import net.welvelix.parser.ChartRankParser;
import net.welvelix.parser.ChatBarEnterParser;
import net.welvelix.parser.ChatMsgParser;
import net.welvelix.parser.ChatMsgServerParser;
import net.welvelix.parser.ChatSceneListParser;
import net.welvelix.parser.ChatbarAdParser;
import net.welvelix.parser.ChatbarAdsWallParser;
import net.welvelix.parser.ChatbarBarListParser;
import net.welvelix.parser.ChatbarGiftParser;
import net.welvelix.parser.ChatbarGrabParser;
import net.welvelix.parser.ChatbarHistoryParser;
import net.welvelix.parser.ChatbarInfoModifyParser;
import net.welvelix.parser.ChatbarInfoRefreshParser;
import net.welvelix.parser.ChatbarListParser;
import net.welvelix.parser.ChatbarMemberListParser;
import net.welvelix.parser.ChatbarMsgListParser;
import net.welvelix.parser.ChatbarMsgNewParser;
import net.welvelix.parser.ChatbarMsgParser;
import net.welvelix.parser.ChatbarPacketCountParser;
import net.welvelix.parser.ChatbarPacketDetailParser;
import net.welvelix.parser.ChatbarPacketHistoryParser;
import net.welvelix.parser.ChatbarReportParser;
import net.welvelix.parser.ChatbarShareMsgParser;
import net.welvelix.parser.ChatbarSkillListParser;
import net.welvelix.parser.ChatbarUserEnterParser;
import net.welvelix.parser.ChatbarUserQuitParser;
import net.welvelix.parser.CheckPhoneExistParser;
import net.welvelix.parser.CheckPlazaAnimationStateParser;
import net.welvelix.parser.CheckRobberInfoParser;
import net.welvelix.parser.ChunkHandler;
import net.welvelix.parser.CreateLiaobaParser;
import net.welvelix.parser.CreateShowRoomParser;
import net.welvelix.parser.LiTangWedInfoParser;
import net.welvelix.parser.DatiRewardParser;
import net.welvelix.parser.DatingFillParser;
import net.welvelix.parser.DeletePackageParser;
import net.welvelix.parser.DivorceParser;
import net.welvelix.parser.DuimianDataParser;
import net.welvelix.parser.EditPersonIntroParser;
import net.welvelix.parser.EffectsParser;
import net.welvelix.parser.EmptyParser;
import net.welvelix.parser.EnterChatbarParser;
import net.welvelix.parser.ExitDatiParser;
import net.welvelix.parser.ExitParser;
import net.welvelix.parser.ExitSwornParser;
import net.welvelix.parser.ExpansionPackageParser;
import net.welvelix.parser.FinishParser;
import net.welvelix.parser.FlagParser;
import net.welvelix.parser.ForbiddenWordParser;
import net.welvelix.parser.FreeMagicCountParser;
import net.welvelix.parser.FreeSugarRedPacketParser;
import net.welvelix.parser.FriendsCheckParser;
import net.welvelix.parser.GiftInfoParser;
import net.welvelix.parser.GiftListParser;
import net.welvelix.parser.GiftListParser2;
import net.welvelix.parser.GiftParser;
import net.welvelix.parser.GiftRankParser;
import net.welvelix.parser.GiftSenderRankParser;
import net.welvelix.parser.GreetPriceParser;
import net.welvelix.parser.GuestNumParser;
import net.welvelix.parser.HallOfFameForGroupParser;
import net.welvelix.parser.HeLiParser;
import net.welvelix.parser.HelpVideoParser;
import net.welvelix.parser.HistoryMsgParser;
import net.welvelix.parser.HomeAchievementParser;
import net.welvelix.parser.HomeDataParser;
import net.welvelix.parser.HomeRelativeParser;
import net.welvelix.parser.HorseMatchParser;
import net.welvelix.parser.HorseMatchRecordParser;
import net.welvelix.parser.HorseMatchStateParser;
import net.welvelix.parser.HorseStatusParser;
import net.welvelix.parser.HotVoiceParser;
import net.welvelix.parser.HugOrKissParser;
import net.welvelix.parser.PartnerListParser;
import net.welvelix.parser.IntimateFriendParser;
import net.welvelix.parser.InterestedListParser;
import net.welvelix.parser.InvitationInfoParser;
import net.welvelix.parser.InviteGuestsParser;
import net.welvelix.parser.InviteToOrgParser;
import net.welvelix.parser.JinLanPuParser;
import net.welvelix.parser.JoinWeddingIqParser;
import net.welvelix.parser.KeyAttentionIqParser;
import net.welvelix.parser.KeyAttentionParser;
import net.welvelix.parser.KgeDetailsParser;
import net.welvelix.parser.KgeHistoryParser;
import net.welvelix.parser.KgePersonalDetailsParser;
import net.welvelix.parser.LiTangJieYiInfoParser;
import net.welvelix.parser.LiTangJieYiRankListParser;
import net.welvelix.parser.LiTangWedRankListParser;
import net.welvelix.parser.LiaoBaTagsParser;
import net.welvelix.parser.LikePeopleIqParser;
import net.welvelix.parser.LockLoveBallParser;
import net.welvelix.parser.LoginAwardParser;
import net.welvelix.parser.LoginRewardParser;
import net.welvelix.parser.LookListParser;
import net.welvelix.parser.LookStoneParser;
import net.welvelix.parser.LotterySuccessParser;
import net.welvelix.parser.LoveHomeIqParser;
import net.welvelix.parser.MadeStoneParser;
import net.welvelix.parser.MarriageHeciParser;
import net.welvelix.parser.MarriageHeciUpdateParser;
import net.welvelix.parser.MarryInfoParser;
import net.welvelix.parser.MarryInfoParser2;
import net.welvelix.parser.MarryPropsListParser;
import net.welvelix.parser.MedalListParser;
import net.welvelix.parser.MiniVcardParser;
import net.welvelix.parser.MyAttentionSettingParser;
import net.welvelix.parser.MyChatBarInfoParser;
import net.welvelix.parser.NearbyParser;
import net.welvelix.parser.NewPeopleParser;
import net.welvelix.parser.OrgBoxInfoParser;
import net.welvelix.parser.OrgBoxParser;
import net.welvelix.parser.OrgInviteParser;
import net.welvelix.parser.OrgSetZhaoMuParser;
import net.welvelix.parser.OrgZhaoMuInfoParser;
import net.welvelix.parser.OrgZhaoMuListParser;
import net.welvelix.parser.OrganizationActiveRankParser;
import net.welvelix.parser.OrganizationAllRankParser;
import net.welvelix.parser.OrganizationBlackListParser;
import net.welvelix.parser.OrganizationFundsParser;
import net.welvelix.parser.OrganizationHotRankParser;
import net.welvelix.parser.OrganizationTouTiaoRequestParser;
import net.welvelix.parser.OrganizationTouTiaoThemesParser;
import net.welvelix.parser.OrganizationWeiWangRankParser;
import net.welvelix.parser.PackageListParser;
import net.welvelix.parser.PacketHandler;
import net.welvelix.parser.PaoMaDengJoinParser;
import net.welvelix.parser.ParseAddOrganizationBlackList;
import net.welvelix.parser.ParseFastInvite;
import net.welvelix.parser.ParseGetMyProtectUserList;
import net.welvelix.parser.ParseGetPackagePrice;
import net.welvelix.parser.ShopItemListParser;
import net.welvelix.parser.ParseGetProtectInfo;
import net.welvelix.parser.ParseGetProtectorList;
import net.welvelix.parser.ParseGetTaskShareText;
import net.welvelix.parser.ParseMarriageDetails;
import net.welvelix.parser.ParseMarryInfo;
import net.welvelix.parser.ParseOrgPlazaShutUp;
import net.welvelix.parser.ParseOrganizationVip;
import net.welvelix.parser.ParseProtectPriceList;
import net.welvelix.parser.ParsePublishNoticeResult;
import net.welvelix.parser.ParseRemoveOrganizationBlackList;
import net.welvelix.parser.ParseRemoveProtect;
import net.welvelix.parser.PersonBuyRecommendBackgroundParser;
import net.welvelix.parser.PersonRecommendBackgroundParser;
import net.welvelix.parser.PhoneRegisterVerifyParser;
import net.welvelix.parser.PlazaSendFlowerParser;
import net.welvelix.parser.PlazaSenderListParser;
import net.welvelix.parser.PlazaVoicePraiseParser;
import net.welvelix.parser.PraiseAppParser;
import net.welvelix.parser.ProposeDetailParser;
import net.welvelix.parser.QuestionListParser;
import net.welvelix.parser.QuitChatbarParser;
import net.welvelix.parser.RankDataParser;
import net.welvelix.parser.RankParser;
import net.welvelix.parser.RechargeItemsParser;
import net.welvelix.parser.RecommendOrgParser;
import net.welvelix.parser.RenmingOrgBossParser;
import net.welvelix.parser.ResetWeddingCdParser;
import net.welvelix.parser.ResponseDivorceParser;
import net.welvelix.parser.ResponseProposeParser;
import net.welvelix.parser.RobberStartParser;
import net.welvelix.parser.RobberStatParser;
import net.welvelix.parser.SearchOrgParser;
import net.welvelix.parser.SendHongbaoParser;
import net.welvelix.parser.SendLoveMsgParser;
import net.welvelix.parser.SendProposeParser;
import net.welvelix.parser.SetCarAddOilParser;
import net.welvelix.parser.SetDefaultSceneParser;
import net.welvelix.parser.SettingMyAttentionParser;
import net.welvelix.parser.ShareUnlockParser;
import net.welvelix.parser.SkillListParser;
import net.welvelix.parser.SpeedPassionListParser;
import net.welvelix.parser.StoneUserListParser;
import net.welvelix.parser.SubmitWeddingCerParser;
import net.welvelix.parser.SubscribeCarNoticeParser;
import net.welvelix.parser.SwornBrokenParser;
import net.welvelix.parser.SwornCompleteParser;
import net.welvelix.parser.SwornConditionParser;
import net.welvelix.parser.SwornDetailsParser;
import net.welvelix.parser.SwornNameParser;
import net.welvelix.parser.SwornRankParser;
import net.welvelix.parser.SwornRedPacketParser;
import net.welvelix.parser.SwornStatusParser;
import net.welvelix.parser.SwornStyleParser;
import net.welvelix.parser.TaskCompletedParser;
import net.welvelix.parser.TodayAwardParser;
import net.welvelix.parser.UpgradeCarParser;
import net.welvelix.parser.UpgradeProtectLevelParser;
import net.welvelix.parser.UploadAvatarParser;
import net.welvelix.parser.UsePackagePropsParser;
import net.welvelix.parser.UseProtectParser;
import net.welvelix.parser.UseSkillParser;
import net.welvelix.parser.UserBaseInfoParser;
import net.welvelix.parser.UserCarChangeParser;
import net.welvelix.parser.UserCenterParser;
import net.welvelix.parser.UserPhotosParser;
import net.welvelix.parser.VauthListParser;
import net.welvelix.parser.WeddingCerParser;
import net.welvelix.parser.WeddingListParser;
import net.welvelix.parser.WeddingMeiLiParser;
import net.welvelix.parser.WeddingPaoMaDengParser;
import net.welvelix.parser.WeddingSendGiftForGuestParser;
import net.welvelix.parser.WeddingSendGiftForHusbandWifeParser;
import net.welvelix.parser.WeddingStatusParser;
import net.welvelix.parser.WeddingTakeRedPacketParser;
import net.welvelix.parser.WeddingVipComingParser;
import net.welvelix.parser.WeddingYesIDoParser;
import net.welvelix.parser.WeekMileageListParser;
import net.welvelix.parser.WithMyFriendSwornParser;
import net.welvelix.parser.XiangHuParser;
import net.welvelix.parser.ZhiZunForbidParser;
import net.welvelix.parser.ZoneMainHomeParser;
import net.welvelix.parser.ZoneMainRecommendParser;
import net.welvelix.parser.ZoneMainSearchRoomParser;
import net.welvelix.parser.ZoneMainThreeRankParser;

/**
 * The only state is the two tables. Support for a new command is added by putting one more key and
 * parser pair into one of the register methods. The table is chosen by the type the parser must
 * have: primary entries are cast to PacketHandler and get a NetCallback, while secondary entries
 * are cast to ChunkHandler and get a ResultListener.
 */
public class IqPacketRouter {
    /**
     * Raw map from command value to handler object. Every value must be castable to PacketHandler,
     * because dispatch does the cast before its try block. An entry of another type would
     * therefore throw ClassCastException out of dispatch instead of being silently dropped.
     */
    private HashMap handlers = new HashMap();
    /**
     * Raw map whose values must be castable to ChunkHandler, for the same reason as the primary
     * table. It is consulted only after a miss in handlers, so a key present in both maps would
     * always reach the primary entry and never the one stored here.
     */
    private HashMap showHandlers = new HashMap();

    /**
     * Both tables are complete once the constructor returns. Order between the two calls does not
     * affect lookups, since the maps are separate. Within one map, a later put with an existing
     * key replaces the earlier value.
     */
    public IqPacketRouter() {
        // registerIqHandlers is public and can be called again later. Each call builds fresh
        // instances and replaces every primary entry, leaving showHandlers untouched, so state
        // held by the old primary instances is no longer reachable through the map. Unlike
        // dispatch, it does not take the router's lock.
        this.registerIqHandlers();
        // The secondary table's method is private, so it is filled only here, once per router.
        this.registerShowHandlers();
    }

    /**
     * HashMap matches keys by exact String equality; a key is never treated as a prefix pattern.
     * For example, "jabber:iq:plaza:newmessage" and "jabber:iq:plaza:newmessage:tip" below are two
     * independent routes. A value that merely starts with a registered key matches nothing here.
     */
    public void registerIqHandlers() {
        // Entries built with `this` receive the router itself, so those handlers hold a reference
        // back to this instance. dispatch holds the router's monitor while they parse, so any
        // synchronized call they make back into this router re-enters that monitor rather than
        // blocking, because Java monitors are reentrant.
        handlers.put("jabber:iq:moblove:hall:of:fame:list", new HallOfFameListHandler(this));
        handlers.put("jabber:iq:moblove:ranking:popular:total", new PopularRankingHandler(this));
        handlers.put("jabber:iq:moblove:ranking:glamour:total", new GlamourRankingHandler(this));
        // The trailing digit is part of the key; only a value ending exactly in "topbanner2"
        // reaches this handler.
        handlers.put("jabber:iq:login:process:topbanner2", new TopBannerHandler(this));
        handlers.put("jabber:iq:organizations:infor", new OrgInfoHandler(this));
        // The organization keys below share a prefix, but each is looked up only as a whole
        // string. "jabber:iq:organizations:join:request" reaches only its own handler and never
        // falls back to the shorter "join" entry if its own entry were removed.
        handlers.put("jabber:iq:organizations:kickout", new OrganizationKickHandler(this));
        handlers.put("jabber:iq:organizations:dissolve", new OrgDissolveHandler(this));
        handlers.put("jabber:iq:organizations:join", new OrgJoinHandler(this));
        handlers.put("jabber:iq:organizations:join:request", new OrgJoinRequestHandler(this));
        handlers.put("jabber:iq:organizations:join:agree", new OrgJoinAgreeHandler(this));
        handlers.put("jabber:iq:organizations:join:success", new OrgJoinSuccessHandler(this));
        handlers.put("jabber:iq:organizations:exit", new OrgExitHandler(this));
        handlers.put("jabber:iq:organizations:join:reject", new OrgJoinRejectHandler(this));
        // The list key and its ":notify" variant map to different handler classes, so a notify
        // value never reaches the plain list handler.
        handlers.put("jabber:iq:plaza:org:price:list", new OrgPriceListHandler(this));
        handlers.put("jabber:iq:plaza:org:price:list:notify", new OrgPriceListNotifyHandler(this));
        handlers.put("jabber:iq:plaza:newmessage", new PlazaNewMessageHandler(this));
        handlers.put("jabber:iq:plaza:newmessage:tip", new PlazaNewMessageTipHandler(this));
        handlers.put("jabber:iq:plaza:font:tool", new PlazaFontToolHandler(this));
        handlers.put("jabber:iq:plaza:exit", new PlazaExitHandler(this));
        handlers.put("jabber:iq:organizations:recommend:backgrounds", new OrgRecommendBackgroundsHandler(this));
        // This key has no "iq" segment. Keys in this table follow no single prefix scheme, so each
        // one has to be copied character for character as the server sends it.
        handlers.put("jabber:moblove:gift:limit", new GiftLimitHandler(this));
        handlers.put("jabber:iq:search:advanced", new AdvancedSearchHandler(this));
        handlers.put("jabber:iq:flowerball:trends:get", new FlowerballTrendGetHandler(this));
        handlers.put("jabber:iq:flowerball:trends:add", new FlowerballTrendAddHandler(this));
        handlers.put("jabber:iq:dating:infor:query", new DatingInfoQueryHandler(this));
        handlers.put("jabber:iq:moblove:favorites:add:special", new FavoritesAddSpecialHandler(this));
        handlers.put("jabber:iq:dating:backgrounds:list", new DatingBackgroundsListHandler(this));
        handlers.put("jabber:iq:dating:backgrounds:buy", new DatingBackgroundsBuyHandler(this));
        handlers.put("jabber:face:list", new FaceListHandler(this));
        handlers.put("jabber:iq:moblove:favorites:del:special", new FavoritesDelSpecialHandler(this));
        // Location keys are split across the tables. "jabber:loovee:location:area:all" stops here
        // and gets a NetCallback, while "jabber:loovee:location:area" misses here, falls through
        // to dispatchToShow and reaches LocationAreaHandler with the ResultListener.
        handlers.put("jabber:loovee:get:location", new GetLocationHandler(this));
        handlers.put("jabber:loovee:set:location", new SetLocationHandler(this));
        handlers.put("jabber:loovee:location:area:all", new LocationAreaAllHandler(this));
        // From here on, the primary entries are imported parser classes built without arguments,
        // so none of them receives a router reference.
        handlers.put("jabber:iq:flowerball:pickup:lock", new LockLoveBallParser());
        handlers.put("jabber:iq:chance:useprop:list", new BuyLuckHeartIqParser());
        handlers.put("jabber:iq:eventaward:open", new LotterySuccessParser());
        handlers.put("jabber:iq:meachact:join", new ActivityVoteParser());
        handlers.put("jabber:iq:vcard:backgrounds:buy", new PersonBuyRecommendBackgroundParser());
        handlers.put("jabber:iq:plaza:voice:favor", new PlazaSendFlowerParser());
        handlers.put("jabber:iq:plaza:voice:favor:userlist", new PlazaSenderListParser());
        // The "jabber:moblove:intimate" keys in this table receive a NetCallback. The ":record"
        // and ":list" keys of the same family are registered in the secondary table and receive a
        // ResultListener instead, so the listener type depends on the exact key.
        handlers.put("jabber:moblove:intimate:toots", new IntimateFriendParser());
        handlers.put("jabber:moblove:intimate:validusers", new CanWithMeSwornParser());
        handlers.put("jabber:moblove:intimate:invite", new WithMyFriendSwornParser());
        handlers.put("jabber:iq:moblove:vcard:photos", new UserPhotosParser());
        handlers.put("jabber:moblove:intimate:totem", new JinLanPuParser());
        handlers.put("jabber:moblove:intimate:modname", new SwornNameParser());
        handlers.put("jabber:moblove:intimate:detail", new SwornDetailsParser());
        handlers.put("jabber:moblove:intimate:senority", new SwornRankParser());
        handlers.put("jabber:moblove:intimate:rite", new SwornStyleParser());
        handlers.put("jabber:moblove:intimate:finish", new SwornCompleteParser());
        handlers.put("jabber:moblove:intimate:broken", new SwornBrokenParser());
        handlers.put("jabber:moblove:intimate:envelope", new SwornRedPacketParser());
        handlers.put("jabber:moblove:intimate:cancel", new CancelSwornInviteParser());
        handlers.put("jabber:moblove:intimate:reply", new AgreeOrRefuseSwornParser());
        handlers.put("jabber:moblove:intimate:quit", new ExitSwornParser());
        // ":reply" and ":replynotify" are distinct keys with different parsers; a value of
        // "jabber:moblove:intimate:replynotify" never reaches the ":reply" parser.
        handlers.put("jabber:moblove:intimate:replynotify", new SwornStatusParser());
        handlers.put("jabber:iq:plaza:tweetlist:hotvoices", new HotVoiceParser());
        handlers.put("jabber:moblove:intimate:addmember", new AddSwornMemberParser());
        handlers.put("jabber:moblove:intimate:restrict", new SwornConditionParser());
        // Organization administration keys. Blacklist get, add and del use three separate parser
        // instances, so each operation's response is parsed independently.
        handlers.put("jabber:iq:organizations:visitant", new ParseOrganizationVip());
        handlers.put("jabber:iq:organizations:notice", new ParsePublishNoticeResult());
        handlers.put("jabber:iq:organizations:forbid:speak", new ParseOrgPlazaShutUp());
        handlers.put("jabber:iq:organizations:blacklist:get", new OrganizationBlackListParser());
        handlers.put("jabber:iq:organizations:fundgold:list", new OrganizationFundsParser());
        handlers.put("jabber:iq:organizations:blacklist:add", new ParseAddOrganizationBlackList());
        handlers.put("jabber:iq:organizations:blacklist:del", new ParseRemoveOrganizationBlackList());
        handlers.put("jabber:iq:plaza:presence:effect:query", new CheckPlazaAnimationStateParser());
        // The three turncard keys each get their own parser class, so commit, dynamic and join
        // responses are never handled by the same object.
        handlers.put("jabber:moblove:turncard:commit", new CardChoiceParser());
        handlers.put("jabber:moblove:turncard:dynamic", new CardChoiceDynamicParser());
        handlers.put("jabber:moblove:turncard:join", new CardChoiceJoinParser());
        handlers.put("jabber:iq:organizations:orgrank:glory", new OrganizationWeiWangRankParser());
        handlers.put("jabber:iq:organizations:orgrank:active", new OrganizationActiveRankParser());
        handlers.put("jabber:iq:organizations:orgrank:flowers", new OrganizationHotRankParser());
        handlers.put("jabber:iq:organizations:rank:getall", new OrganizationAllRankParser());
        handlers.put("jabber:iq:organizations:rank:headline:themes", new OrganizationTouTiaoThemesParser());
        handlers.put("jabber:iq:organizations:rank:headline:apply", new OrganizationTouTiaoRequestParser());
        handlers.put("jabber:iq:plaza:voice:praise", new PlazaVoicePraiseParser());
        // The three gift:custom keys map to three different parser classes despite the shared
        // prefix.
        handlers.put("jabber:moblove:gift:custom:list", new GiftListParser());
        handlers.put("jabber:moblove:gift:custom:detail", new ChatbarGiftParser());
        handlers.put("jabber:moblove:gift:custom:backpic", new GiftParser());
        handlers.put("jabber:moblove:operation:360regreward", new FlagParser());
        handlers.put("jabber:iq:moblove:individual:edit", new EditPersonIntroParser());
        handlers.put("jabber:moblove:description:words", new ParseGetTaskShareText());
        // Love-protect keys. The two list keys differ only in their final ":in" or ":out" segment
        // and map to different parser classes.
        handlers.put("jabber:moblove:loveprotect:price", new ParseProtectPriceList());
        handlers.put("jabber:moblove:loveprotect:enable", new UseProtectParser());
        handlers.put("jabber:moblove:loveprotect:dissolve", new ParseRemoveProtect());
        handlers.put("jabber:moblove:loveprotect:info", new ParseGetProtectInfo());
        handlers.put("jabber:moblove:loveprotect:list:in", new ParseGetProtectorList());
        handlers.put("jabber:moblove:loveprotect:list:out", new ParseGetMyProtectUserList());
        handlers.put("jabber:moblove:loveprotect:upgrade", new UpgradeProtectLevelParser());
        // These keys contain "recmmend" exactly as written; a value spelled any other way would
        // miss this table and then the secondary one.
        handlers.put("jabber:iq:recmmend:interest", new LikePeopleIqParser());
        handlers.put("jabber:iq:recmmend:latest", new NewPeopleParser());
        handlers.put("jabber:moblove:loveprotect:setting:get", new MyAttentionSettingParser());
        handlers.put("jabber:moblove:loveprotect:setting:modify", new SettingMyAttentionParser());
        // Marriage keys are split between the tables. "jabber:moblove:marriage:divorce" is handled
        // here with a NetCallback, while "...:divorce:response" and "...:divorce:cancel" are in
        // the secondary table and get a ResultListener.
        handlers.put("jabber:moblove:marriage:lovezone", new MarryInfoParser());
        handlers.put("jabber:moblove:marriage:divorce", new DivorceParser());
        handlers.put("jabber:moblove:marriage:lovezone:dynamic:list", new LoveHomeIqParser());
        handlers.put("jabber:moblove:marriage:lovezone:dynamic:send", new SendLoveMsgParser());
        // Wedding live-chat keys. "jabber:moblove:wedding:livemsg", its ":send" and its ":list"
        // variants are three separate routes with three parser classes.
        handlers.put("jabber:moblove:wedding:join", new JoinWeddingIqParser());
        handlers.put("jabber:moblove:wedding:livemsg:send", new ChatMsgParser());
        handlers.put("jabber:moblove:wedding:exit", new ExitParser());
        handlers.put("jabber:moblove:wedding:livemsg", new ChatMsgServerParser());
        handlers.put("jabber:moblove:wedding:doing", new WeddingStatusParser());
        handlers.put("jabber:moblove:wedding:confirm", new WeddingYesIDoParser());
        handlers.put("jabber:moblove:wedding:over", new FinishParser());
        // "giftrain" and "giftrain:take" are separate keys, so the take response goes only to the
        // second parser.
        handlers.put("jabber:moblove:wedding:giftrain", new WeddingSendGiftForHusbandWifeParser());
        handlers.put("jabber:moblove:wedding:giftrain:take", new WeddingTakeRedPacketParser());
        handlers.put("jabber:moblove:wedding:sendgift", new WeddingSendGiftForGuestParser());
        handlers.put("jabber:moblove:wedding:ring:give", new ChangeRingParser());
        handlers.put("jabber:moblove:wedding:livemsg:list", new HistoryMsgParser());
        handlers.put("jabber:moblove:wedding:gift:price", new GiftInfoParser());
        handlers.put("jabber:moblove:wedding:user:change", new GuestNumParser());
        // The marriage stone keys, users, make and info, route to three separate parser classes.
        handlers.put("jabber:moblove:marriage:stone:users", new StoneUserListParser());
        handlers.put("jabber:moblove:marriage:stone:make", new MadeStoneParser());
        handlers.put("jabber:moblove:marriage:stone:info", new LookStoneParser());
        handlers.put("jabber:moblove:marriage:heating", new HugOrKissParser());
        handlers.put("jabber:moblove:marriage:props:list", new MarryPropsListParser());
        handlers.put("jabber:moblove:marriage:invitation:request", new ParseMarryInfo());
        // The login award query and the ":take" variant go to different parsers; matching stays
        // exact, as with every key.
        handlers.put("jabber:iq:moblove:login:award", new LoginRewardParser());
        handlers.put("jabber:iq:moblove:login:award:take", new LoginAwardParser());
        // The remaining organization keys in this table. "jabber:iq:organizations:recommend" is a
        // separate key from "jabber:iq:organizations:recommend:backgrounds" above.
        handlers.put("jabber:iq:organizations:freeredpkt", new FreeMagicCountParser());
        handlers.put("jabber:iq:organizations:recommend", new RecommendOrgParser());
        handlers.put("jabber:iq:organizations:invite", new InviteToOrgParser());
    }

    /**
     * This table mixes full namespaced keys with short hyphenated keys such as "praise". Both
     * kinds are matched the same exact way against getValue(), and no prefix is added to the short
     * ones.
     */
    private void registerShowHandlers() {
        // Each registration here creates its own new instance, so no parser object is shared
        // between two keys in this table.
        showHandlers.put("jabber:moblove:gift:list:modify", new ShopItemListParser());
        showHandlers.put("jabber:moblove:marriage:request:send", new SendProposeParser());
        showHandlers.put("jabber:moblove:marriage:request:info", new ProposeDetailParser());
        showHandlers.put("jabber:moblove:marriage:response", new ResponseProposeParser());
        showHandlers.put("jabber:moblove:marriage:wedding:info", new WeddingCerParser());
        showHandlers.put("jabber:moblove:marriage:invitation:price", new InvitationInfoParser());
        showHandlers.put("jabber:moblove:marriage:invitation:buy", new BuyInvitationParser());
        showHandlers.put("jabber:moblove:marriage:wedding:submit", new SubmitWeddingCerParser());
        showHandlers.put("jabber:moblove:marriage:invitation:send", new InviteGuestsParser());
        showHandlers.put("jabber:moblove:marriage:quickinv:list", new ParseFastInvite());
        // The key contains "datail" exactly as written, and only that exact string matches.
        showHandlers.put("jabber:moblove:marriage:invitation:datail", new ParseMarriageDetails());
        showHandlers.put("jabber:moblove:marriage:data", new MarryInfoParser2());
        showHandlers.put("jabber:moblove:marriage:reward", new HeLiParser());
        showHandlers.put("jabber:moblove:marriage:divorce:response", new ResponseDivorceParser());
        showHandlers.put("jabber:moblove:wedding:timeglamour", new WeddingMeiLiParser());
        showHandlers.put("jabber:moblove:wedding:cd:reset", new ResetWeddingCdParser());
        showHandlers.put("jabber:moblove:marriage:divorce:cancel", new CancelDivorceParser());
        // Unlike the neighbouring "jabber:moblove:marriage" keys, these two use a
        // "jabber:iq:marriage" prefix, and values have to match that form.
        showHandlers.put("jabber:iq:marriage:gifts:list", new GiftListParser2());
        showHandlers.put("jabber:moblove:marriage:rain:freecount", new FreeSugarRedPacketParser());
        showHandlers.put("jabber:moblove:wedding:vip:coming", new WeddingVipComingParser());
        showHandlers.put("jabber:iq:marriage:gifts:rank", new GiftRankParser());
        showHandlers.put("jabber:moblove:wedding:animsg:all", new PaoMaDengJoinParser());
        showHandlers.put("jabber:moblove:wedding:animsg:push", new WeddingPaoMaDengParser());
        showHandlers.put("jabber:moblove:wedding:special:effect", new EffectsParser());
        showHandlers.put("jabber:iq:vcard:recommend:backgrounds", new PersonRecommendBackgroundParser());
        // Handlers built with `this` appear in this table too, so ChunkHandler entries can also
        // hold the router and run under its lock during dispatchToShow.
        showHandlers.put("jabber:loovee:location:area", new LocationAreaHandler(this));
        showHandlers.put("jabber:iq:email:sendagain", new EmailSendAgainHandler(this));
        showHandlers.put("jabber:loovee:invite", new LooveeInviteHandler(this));
        showHandlers.put("jabber:iq:weibo:sina:bind", new WeiboBindHandler(this));
        showHandlers.put("jabber:iq:weibo:sina:unbind", new WeiboUnbindHandler(this));
        showHandlers.put("jabber:iq:email:bind", new EmailBindHandler(this));
        showHandlers.put("jabber:iq:plaza:truewords:recommend", new TruewordsRecommendHandler(this));
        showHandlers.put("jabber:iq:moblove:orghonors:list", new OrgHonorsListHandler(this));
        showHandlers.put("jabber:iq:organizations:signed", new OrgSignedHandler(this));
        showHandlers.put("jabber:iq:dating:get:partner", new GetPartnerHandler(this));
        showHandlers.put("jabber:iq:chance:add:useprop", new ChanceAddUsePropHandler(this));
        showHandlers.put("jabber:iq:chance:add", new ChanceAddHandler(this));
        showHandlers.put("jabber:iq:chance:remain", new ChanceRemainHandler(this));
        showHandlers.put("jabber:iq:flowerball:ranking", new FlowerballRankingHandler(this));
        showHandlers.put("jabber:iq:organizations:edit", new OrgEditHandler(this));
        showHandlers.put("jabber:iq:organizations:cochairman:relieve", new CochairmanRelieveHandler(this));
        showHandlers.put("jabber:iq:organizations:cochairman:appoint", new CochairmanAppointHandler(this));
        showHandlers.put("jabber:iq:organizations:members:list", new OrganizationMemberHandler(this));
        showHandlers.put("jabber:iq:organizations:specific:query", new OrgSpecificQueryHandler(this));
        showHandlers.put("jabber:iq:organizations:reqlist", new OrgReqlistHandler(this));
        showHandlers.put("jabber:iq:organizations:create", new OrgCreateHandler(this));
        showHandlers.put("jabber:iq:organizations:getall", new OrgGetAllHandler(this));
        showHandlers.put("jabber:iq:apprentice:list:other", new ApprenticeListHandler(this));
        showHandlers.put("jabber:iq:moblove:mymeachlife", new MyMeachLifeHandler(this));
        showHandlers.put("jabber:iq:moblove:hall:of:fame:spec", new HallOfFameSpecHandler(this));
        showHandlers.put("jabber:iq:moblove:honors:item:light", new HonorsItemLightHandler(this));
        // The honors list key is served by a parser class, while the neighbouring honors and
        // hall-of-fame keys use router-aware handlers.
        showHandlers.put("jabber:iq:moblove:honors:list", new MedalListParser());
        showHandlers.put("jabber:iq:organizations:search", new SearchOrgParser());
        showHandlers.put("jabber:iq:kgerank:users", new KgeDetailsParser());
        showHandlers.put("jabber:iq:plaza:speak:forbid", new ZhiZunForbidParser());
        showHandlers.put("jabber:iq:plaza:songs:list", new KgePersonalDetailsParser());
        showHandlers.put("jabber:moblove:horsematch:status", new HorseMatchStateParser());
        showHandlers.put("jabber:moblove:horsematch:status", new HorseMatchStateParser());
        // The horsematch status, rank, record and stakein keys each map to their own parser;
        // ":status:sub" is a separate key from ":status".
        showHandlers.put("jabber:moblove:horsematch:rank", new ChartRankParser());
        showHandlers.put("jabber:moblove:horsematch:record", new HorseMatchRecordParser());
        showHandlers.put("jabber:moblove:horsematch:stakein", new HorseMatchParser());
        showHandlers.put("jabber:moblove:horsematch:status:sub", new HorseStatusParser());
        showHandlers.put("jabber:moblove:wedding:greet:send", new MarriageHeciParser());
        showHandlers.put("jabber:moblove:wedding:greet:new", new MarriageHeciUpdateParser());
        showHandlers.put("jabber:moblove:wedding:greet:price", new GreetPriceParser());
        showHandlers.put("jabber:moblove:charge:home", new ChargeIndexInfoParser());
        showHandlers.put("jabber:moblove:charge:amount:list", new RechargeItemsParser());
        showHandlers.put("jabber:iq:moblove:ranking:mydata", new RankParser());
        // These keys use "organzations" exactly as written. A value spelled with "organizations"
        // would look up a different key and miss.
        showHandlers.put("jabber:iq:organzations:setadmin", new RenmingOrgBossParser());
        showHandlers.put("jabber:iq:moblove:selfcenter", new UserCenterParser());
        showHandlers.put("jabber:iq:moblove:ranking:recvgifts", new GiftSenderRankParser());
        // The same parser class serves the friends key and the userinfo:mass key, each through its
        // own instance.
        showHandlers.put("jabber:iq:moblove:friends", new XiangHuParser());
        showHandlers.put("jabber:iq:moblove:userinfo:mass", new XiangHuParser());
        showHandlers.put("jabber:iq:moblove:minivcard", new MiniVcardParser());
        showHandlers.put("jabber:iq:moblove:friends:ver", new FriendsCheckParser());
        showHandlers.put("jabber:iq:plaza:songs:history", new KgeHistoryParser());
        showHandlers.put("jabber:iq:dating:get:multipartner", new PartnerListParser());
        showHandlers.put("jabber:moblove:marriage:pairs", new WeddingListParser());
        showHandlers.put("jabber:moblove:robber:start", new RobberStartParser());
        showHandlers.put("jabber:moblove:robber:show", new RobberStatParser());
        showHandlers.put("jabber:moblove:robber:status", new CheckRobberInfoParser());
        showHandlers.put("jabber:moblove:share:done", new ShareUnlockParser());
        showHandlers.put("jabber:moblove:knowledgecontest:info", new QuestionListParser());
        showHandlers.put("jabber:moblove:knowledgecontest:right", new DatiRewardParser());
        showHandlers.put("jabber:moblove:knowledgecontest:exit", new ExitDatiParser());
        showHandlers.put("jabber:moblove:orgbox:info", new OrgBoxInfoParser());
        showHandlers.put("jabber:moblove:orgbox:open", new OrgBoxParser());
        showHandlers.put("jabber:iq:adswall:selected", new ChatbarAdsWallParser());
        // PhoneRegisterVerifyParser is registered under several registercheck keys, each with a
        // separate instance, so per-instance state is never shared between those commands. The
        // ":phone" key goes to a different parser.
        showHandlers.put("jabber:iq:registercheck:createverifycode", new PhoneRegisterVerifyParser());
        showHandlers.put("jabber:iq:registercheck:createpasswdverifycode", new PhoneRegisterVerifyParser());
        showHandlers.put("jabber:iq:registercheck:phoneresetpasswd", new PhoneRegisterVerifyParser());
        showHandlers.put("jabber:iq:registercheck:phone", new CheckPhoneExistParser());
        showHandlers.put("jabber:iq:registercheck:checkverifycode", new PhoneRegisterVerifyParser());
        showHandlers.put("jabber:iq:chat:forbiddenword", new ForbiddenWordParser());
        showHandlers.put("jabber:iq:organzations:rspinvite", new OrgInviteParser());
        showHandlers.put("jabber:iq:moblove:blacklist:change", new BlacklistNoticeParser());
        showHandlers.put("jabber:iq:moblove:dailyrecom", new TodayAwardParser());
        // Many short keys from here on map to separate ShowResponseParser instances. Each
        // instance's parse call still receives the Command, so the key that matched stays
        // available to the parser.
        showHandlers.put("change-follow", new ShowResponseParser());
        showHandlers.put("praise", new ShowResponseParser());
        showHandlers.put("slip-tip", new ShowResponseParser());
        showHandlers.put("user-join", new ShowResponseParser());
        showHandlers.put("new-msgs", new ShowResponseParser());
        showHandlers.put("send-msgs", new ShowResponseParser());
        showHandlers.put("msg-list", new ShowResponseParser());
        showHandlers.put("send-shot", new ShowResponseParser());
        showHandlers.put("new-shot", new ShowResponseParser());
        showHandlers.put("shot-history", new ShowResponseParser());
        showHandlers.put("apply-shower", new ShowResponseParser());
        showHandlers.put("apply-shower-list", new ShowResponseParser());
        showHandlers.put("set-shower", new ShowResponseParser());
        showHandlers.put("room-refresh", new ShowResponseParser());
        showHandlers.put("send-bonus-rain", new ShowResponseParser());
        showHandlers.put("down-bonus-rain", new ShowResponseParser());
        showHandlers.put("grab-bonus-rain", new ShowResponseParser());
        showHandlers.put("gift-list", new ShowResponseParser());
        showHandlers.put("send-gift", new ShowResponseParser());
        showHandlers.put("modify-room", new ShowResponseParser());
        showHandlers.put("buy-pic-turn", new ShowResponseParser());
        showHandlers.put("accuse", new ShowResponseParser());
        showHandlers.put("config-value", new ShowResponseParser());
        showHandlers.put("vig-list", new ShowResponseParser());
        // The showinfo home, rank, search, favorite and create keys use dedicated parsers, while
        // the short room keys around them use ShowResponseParser.
        showHandlers.put("jabber:moblove:showinfo:home", new ZoneMainHomeParser());
        showHandlers.put("jabber:moblove:showinfo:rank", new ZoneMainThreeRankParser());
        showHandlers.put("room-users", new ShowResponseParser());
        showHandlers.put("jabber:moblove:showinfo:search", new ZoneMainSearchRoomParser());
        showHandlers.put("jabber:moblove:showinfo:favorite", new ZoneMainRecommendParser());
        showHandlers.put("jabber:moblove:showinfo:create", new CreateShowRoomParser());
        showHandlers.put("kick-user", new ShowResponseParser());
        showHandlers.put("shower-switch", new ShowResponseParser());
        showHandlers.put("kick-user-notify", new ShowResponseParser());
        showHandlers.put("user-join-room", new ShowResponseParser());
        showHandlers.put("user-quit-room", new ShowResponseParser());
        showHandlers.put("current-showers", new ShowResponseParser());
        showHandlers.put("room-gifts-list", new ShowResponseParser());
        showHandlers.put("room-info", new ShowResponseParser());
        showHandlers.put("got-free-red-packet", new ShowResponseParser());
        showHandlers.put("room-ping", new ShowResponseParser());
        showHandlers.put("gift-notify", new ShowResponseParser());
        showHandlers.put("marquee-text", new ShowResponseParser());
        // A namespaced key that still uses ShowResponseParser; the parser type is chosen per key,
        // not by the key's form.
        showHandlers.put("jabber:moblove:showinfo:freeflower:add", new ShowResponseParser());
        showHandlers.put("jabber:moblove:task:notify", new TaskCompletedParser());
        // Another "organzations" key; it has to match the server's spelling exactly.
        showHandlers.put("jabber:iq:organzations:sign:repair", new DatingFillParser());
        showHandlers.put("rename-room", new ShowResponseParser());
        showHandlers.put("system-tips", new ShowResponseParser());
        showHandlers.put("delete-msg", new ShowResponseParser());
        showHandlers.put("jabber:iq:organzations:recruit:home", new OrgZhaoMuInfoParser());
        showHandlers.put("jabber:iq:organzations:recruit:list", new OrgZhaoMuListParser());
        showHandlers.put("jabber:iq:organzations:recruit:send", new OrgSetZhaoMuParser());
        showHandlers.put("jabber:iq:moblove:rankingnew:list", new RankDataParser());
        showHandlers.put("jabber:moblove:marriage:curweddings", new LiTangWedInfoParser());
        showHandlers.put("jabber:moblove:marriage:rank", new LiTangWedRankListParser());
        showHandlers.put("jabber:moblove:intimate:record", new LiTangJieYiRankListParser());
        showHandlers.put("jabber:moblove:intimate:list", new LiTangJieYiInfoParser());
        showHandlers.put("jabber:iq:moblove:vcard:relation", new HomeRelativeParser());
        showHandlers.put("jabber:iq:moblove:vcard:home", new UserBaseInfoParser());
        showHandlers.put("jabber:iq:moblove:vcard:achievement", new HomeAchievementParser());
        showHandlers.put("jabber:moblove:home:all", new HomeDataParser());
        // "moblve" is part of these keys as registered, so values have to carry that exact text.
        showHandlers.put("jabber:moblve:vauth:users:latest", new VauthListParser());
        showHandlers.put("jabber:moblove:home:interest", new InterestedListParser());
        showHandlers.put("jabber:moblve:media:fetch", new HelpVideoParser());
        // This key maps to a parser named EmptyParser; it still counts as a hit, so the value does
        // not fall through to any other route.
        showHandlers.put("jabber:iq:moblove:recusers:lastlogin", new EmptyParser());
        showHandlers.put("jabber:iq:search:nearby", new NearbyParser());
        showHandlers.put("jabber:iq:moblove:favorites:attention:request", new KeyAttentionParser());
        showHandlers.put("jabber:iq:moblove:favorites:key:attention", new KeyAttentionIqParser());
        showHandlers.put("jabber:iq:registercheck:bindphone", new BindPhoneParser());
        // The saddle keys have no "jabber:" prefix, and a value that adds one would not match.
        showHandlers.put("moblove:saddle:rank:mileage", new DuimianDataParser());
        showHandlers.put("moblove:saddle:rank:passive", new SpeedPassionListParser());
        showHandlers.put("moblove:saddle:rank:mileage:lastweek", new WeekMileageListParser());
        showHandlers.put("jabber:moblove:saddle:upgrade", new UpgradeCarParser());
        showHandlers.put("moblove:saddle:sub", new SubscribeCarNoticeParser());
        showHandlers.put("moblove:saddle:state", new UserCarChangeParser());
        showHandlers.put("jabber:iq:moblove:bag:props:request", new PackageListParser());
        showHandlers.put("jabber:iq:moblove:bag:cellprice", new ParseGetPackagePrice());
        showHandlers.put("moblove:saddle:addgas", new SetCarAddOilParser());
        showHandlers.put("jabber:iq:moblove:bag:addcells", new ExpansionPackageParser());
        showHandlers.put("moblove:chatsences:list", new ChatSceneListParser());
        showHandlers.put("jabber:iq:moblove:bag:bagdelete", new DeletePackageParser());
        showHandlers.put("jabber:iq:moblove:bag:effective", new UsePackagePropsParser());
        showHandlers.put("moblove:chatsences:defaultset", new SetDefaultSceneParser());
        showHandlers.put("moblove:chatsences:buy", new BuySceneParser());
        showHandlers.put("jabber:moblove:skill:list", new SkillListParser());
        showHandlers.put("jabber:moblove:skill:use", new UseSkillParser());
        showHandlers.put("jabber:moblove:skill:put:notify", new BeUseSkillParser());
        showHandlers.put("jabber:iq:moblove:praiseapp", new PraiseAppParser());
        showHandlers.put("jabber:iq:moblove:hall:of:fame:list:level", new HallOfFameForGroupParser());
        showHandlers.put("jabber:search:users:online", new LookListParser());
        showHandlers.put("jabber:iq:moblove:vcard:edit", new UploadAvatarParser());
        // The chatbar keys likewise use a bare "chatbar:" prefix.
        showHandlers.put("chatbar:create", new CreateLiaobaParser());
        showHandlers.put("chatbar:taglist", new LiaoBaTagsParser());
        showHandlers.put("chatbar:redpacket:send", new SendHongbaoParser());
        showHandlers.put("chatbar:shake", new EnterChatbarParser());
        showHandlers.put("chatbar:quit", new QuitChatbarParser());
        showHandlers.put("chatbar:onlinebar:list", new ChatbarListParser());
        showHandlers.put("chatbar:msg:list", new ChatbarMsgListParser());
        showHandlers.put("chatbar:enter", new ChatBarEnterParser());
        showHandlers.put("chatbar:msg:new", new ChatbarMsgNewParser());
        showHandlers.put("chatbar:redpacket:grab", new ChatbarGrabParser());
        showHandlers.put("chatbar:send:redpacket:record", new ChatbarPacketDetailParser());
        // The two redpacket history keys use the same class with opposite constructor flags: false
        // for grab history, true for send history.
        showHandlers.put("chatbar:grab:redpacket:history", new ChatbarPacketHistoryParser(false));
        showHandlers.put("chatbar:send:redpacket:history", new ChatbarPacketHistoryParser(true));
        showHandlers.put("chatbar:member:list", new ChatbarMemberListParser());
        showHandlers.put("chatbar:user:enter:notify", new ChatbarUserEnterParser());
        showHandlers.put("chatbar:user:quit:notify", new ChatbarUserQuitParser());
        showHandlers.put("chatbar:modify", new ChatbarInfoModifyParser());
        showHandlers.put("chatbar:info:refresh", new ChatbarInfoRefreshParser());
        showHandlers.put("chatbar:visit:history", new ChatbarHistoryParser());
        showHandlers.put("chatbar:effect:packet:num", new ChatbarPacketCountParser());
        showHandlers.put("chatbar:share:msg", new ChatbarShareMsgParser());
        // The auto-grab key is served by ChatbarMsgParser, a different class from
        // ChatbarGrabParser, which handles manual grabs.
        showHandlers.put("chatbar:packet:auto:grab", new ChatbarMsgParser());
        showHandlers.put("chatbar:barinfo", new MyChatBarInfoParser());
        showHandlers.put("chatbar:abs", new ChatbarAdParser());
        showHandlers.put("chatbar:skill:list", new ChatbarSkillListParser());
        showHandlers.put("chatbar:report", new ChatbarReportParser());
        // Last registration. A value missing from both tables is dropped by dispatchToShow without
        // notifying either listener.
        showHandlers.put("chatbar:recommend:bar:list", new ChatbarBarListParser());
    }

    /**
     * The caller passes both listener types because it cannot know in advance which table will
     * match, and each call uses only one of them. For example, "jabber:face:list" hits the primary
     * table and uses listener, while "chatbar:enter" misses there and uses showListener. A null iq
     * throws NullPointerException from getValue() before any lookup.
     */
    public synchronized void dispatch(Command iq, String response, NetCallback listener, ResultListener showListener) {
        PacketHandler handler = null;
        // A missing key and a null value both count as a miss. A null result from getValue() also
        // misses, since no null key is registered, and then misses again in the secondary table.
        if (handlers.get(iq.getValue()) != null) {
            // The cast runs outside the try block, so a wrong entry type propagates to the caller
            // instead of being swallowed.
            handler = (PacketHandler) handlers.get(iq.getValue());
            try {
                // Any Exception from parse is caught and discarded, and the caller sees a normal
                // return. Errors are not caught and still propagate.
                handler.parse(iq, response, listener);
            } catch (Exception ex) {
            }
        } else {
            // Fallback path: the NetCallback is unused here, and showListener becomes the listener
            // for the secondary lookup. The call re-enters the monitor that dispatch already
            // holds.
            this.dispatchToShow(iq, response, showListener);
        }
    }

    /**
     * Public, so callers can route straight to the secondary table and skip the primary lookup. It
     * synchronizes on the same router as dispatch, so the two never run parsers at the same time.
     */
    public synchronized void dispatchToShow(Command iq, String response, ResultListener listener) {
        ChunkHandler handler = null;
        // On a miss the method simply returns. Nothing is logged and the listener is not called,
        // so a caller waiting on the listener receives nothing.
        if (showHandlers.get(iq.getValue()) != null) {
            // As in dispatch, the cast happens before the try block, so a value that is not a
            // ChunkHandler escapes as ClassCastException.
            handler = (ChunkHandler) showHandlers.get(iq.getValue());
            try {
                // Exceptions thrown while parsing are discarded. Whether the listener was already
                // called before the failure depends only on the parser.
                handler.parse(iq, response, listener);
            } catch (Exception e) {
            }
        }
    }

}
