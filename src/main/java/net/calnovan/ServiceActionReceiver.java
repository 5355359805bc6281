/*
 * Turns broadcast intents into calls on the running LooveeService or on its static controller, so
 * other components can ask for network or account work just by sending an action. onReceive reads
 * the action string and walks one long else-if chain. The first branch whose test matches copies
 * the extras it needs into a single call, filling in its own default for any primitive that is
 * missing. Apart from the service reference, the receiver keeps no state; a few branches write
 * fields on App, LooveeService or the service itself. Matching stops at the first hit, so a
 * branch's place in the chain decides which handler wins when two tests could both be true.
 */
package net.calnovan;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.LoginCountdownTimer;
import com.elvavan.cnmeach.util.StubCountdownTimer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.ActivityInfoItem;
import net.dalrira.BroadcastActions;
import net.dalrira.ChargeRequest;
import net.dalrira.ChatFace;
import net.dalrira.UserInfo2;
import net.dalrira.ContentItem;
import net.dalrira.FlowerBall;
import net.dalrira.GiftInfo;
import net.dalrira.LuckHeart;
import net.dalrira.Message2;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationForm;
import net.dalrira.Profile;
import net.dalrira.RankData;
import net.dalrira.RegionInfo;
import net.dalrira.SearchCondition2;
import net.dalrira.UserCard;

/**
 * Every instance forwards to the one service handed to its constructor and never unregisters
 * itself. Several of the system actions it tests, such as ACTION_TIME_TICK and the screen on/off
 * pair, reach only receivers registered at runtime with Context.registerReceiver.
 */
class ServiceActionReceiver extends BroadcastReceiver {
    /**
     * Target of the instance calls. Branches that go through LooveeService.controller or other
     * static members reach them through the class, so those calls do not depend on this field.
     */
    final LooveeService service;

    /**
     * The service must be non-null, because no branch checks it before calling it.
     */
    ServiceActionReceiver(LooveeService looveeService) {
        this.service = looveeService;
    }

    /**
     * Android calls this on the main thread unless the receiver was registered with a Handler, so
     * each branch only reads extras and hands the work to one call. Near the end of the chain, an
     * action compares against every earlier constant first, up to a few hundred string tests.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action has nothing to route on and is dropped before any extra is
        // read.
        if (action != null) {
            // The connectivity action is matched against its platform literal instead of a
            // NotifyActions constant. The whole intent goes to the service, which therefore reads
            // any network details itself.
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                this.service.handleNetworkChange(intent);
            } else if (action.equalsIgnoreCase(NotifyActions.stopApplication)) {
                // stopSelf asks Android to stop the service. Nothing in this receiver unregisters
                // itself at this point.
                this.service.stopSelf();
            } else if (action.equalsIgnoreCase("android.media.RINGER_MODE_CHANGED")) {
                this.service.handleRingerMode(intent);
            } else if (action.equals(Intent.ACTION_TIME_TICK)) {
                this.service.handleDayChange(intent);
            } else if (!action.equals(Intent.ACTION_SCREEN_ON)) {
                if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    // Each countdown is gated by its own App flag, so a single screen-off can
                    // start neither timer, one of them, or both.
                    if (App.stubTimerEnabled) {
                        StubCountdownTimer.startTimer();
                    }
                    if (App.loginTimerEnabled) {
                        LoginCountdownTimer.startTimer();
                    }
                } else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                    // reportLocale takes no arguments, so the locale it reports is read inside the
                    // service, not from this intent.
                    this.service.reportLocale();
                } else if (action.equals(NotifyActions.actionRequestUploadPictureToMediaServer)) {
                    // getStringExtra returns null for a missing key, and here, as in most
                    // branches, the value is passed on unchecked. A sender that leaves out path or
                    // name hands null to startOperation.
                    this.service.startOperation(intent.getStringExtra("path"), intent.getStringExtra("name"));
                } else if (action.equals(NotifyActions.deleteVoiceFile)) {
                    // Only the file id is taken from this intent; no path or view id is read.
                    this.service.broadcastDownloadResult(intent.getStringExtra("fileid"));
                } else if (action.equals(NotifyActions.actionRequestDownloadPictureFromMediaServer)) {
                    // isIcon defaults to true, so a sender that omits it gets the same result as
                    // one that sets it. The four strings are passed in the order path, fileid,
                    // type, viewid.
                    this.service.submitOperation(intent.getStringExtra("path"), intent.getStringExtra("fileid"), intent.getStringExtra("type"), intent.getStringExtra("viewid"), intent.getBooleanExtra("isIcon", true));
                } else if (action.equals(NotifyActions.actionRequestSetPrivacyStatus)) {
                    // All five privacy flags default to true. A sender that puts only
                    // showPic=false still sends true for showDis, showStrangerpic, showNewVoice
                    // and isVisit.
                    this.service.updatePrivacy(intent.getBooleanExtra("showPic", true), intent.getBooleanExtra("showDis", true), intent.getBooleanExtra("showStrangerpic", true), intent.getBooleanExtra("showNewVoice", true), intent.getBooleanExtra("isVisit", true));
                } else if (action.equals(NotifyActions.actionRequestToGetVauthList)) {
                    // Five later actions make this same call: actionRequestUseGift,
                    // actionRequestDisconnect, actionRequestToGetDuimianF1,
                    // actionRequestToGetInterestedList and ACTION_REQUEST_ANNOUNCEMENT. Changing
                    // requestVAuthentication changes all six.
                    this.service.requestVAuthentication();
                } else if (action.equals(NotifyActions.saveVoiceFile)) {
                    // saveProfile reads nothing from the intent. actionUploadMyInfomation, further
                    // down, makes the same call.
                    this.service.saveProfile();
                } else if (action.equals(NotifyActions.actionSendMessage)) {
                    // The msg extra is cast to Message2. A missing extra passes null, and a
                    // Serializable of another class throws ClassCastException before
                    // dispatchMessage runs.
                    this.service.dispatchMessage((Message2) intent.getSerializableExtra("msg"));
                } else if (action.equals(NotifyActions.actionSendMessageReceipt)) {
                    // The event string is fixed to "delivered"; only the to and id values come
                    // from the intent.
                    LooveeService.controller.trySendMessageEvent(intent.getStringExtra("to"), intent.getStringExtra("id"), "delivered");
                } else if (action.equals(NotifyActions.actionRequestDownloadGiftPicture)) {
                    // path, fileid and viewid are passed in that order. Unlike the picture
                    // download above, no type or isIcon is read.
                    this.service.sendChatFiveFields(intent.getStringExtra("path"), intent.getStringExtra("fileid"), intent.getStringExtra("viewid"));
                } else if (action.equals(NotifyActions.actionConnectToXmppServer)) {
                    // Username and password come from App.currentAccount, not from the intent, so
                    // that account must be set before this action is sent. The two booleans and
                    // the tag string are the same on every call.
                    this.service.connect(true, App.currentAccount.getUsername(), App.currentAccount.getPassword(), "ACTION_CONNECT_TO_XMPP_SERVER", false);
                } else if (action.equals(NotifyActions.actionUploadMyPhoneContacts)) {
                    // getStringArrayListExtra returns null when the contacts extra is absent or
                    // was stored as another type, and that null goes straight to uploadContacts.
                    LooveeService.controller.uploadContacts(intent.getStringArrayListExtra("contacts"));
                } else if (action.equals(NotifyActions.actionRequestDateDetailWithSpecifiedUser)) {
                    // This branch and the next both take a single jid and nothing else.
                    this.service.followUser(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.actionRequestToUserCarChangeNotice)) {
                    this.service.reportUser(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.actionRequestGetMyProtectUserList)) {
                    LooveeService.controller.listLoveProtectOut();
                } else if (action.equals(NotifyActions.actionRequestToGetFaxianLookData)) {
                    // gender, start and end stay strings the whole way. A non-numeric bound
                    // reaches the controller unchanged because nothing is parsed here.
                    LooveeService.controller.requestRecommendedUsers(intent.getStringExtra("gender"), intent.getStringExtra("start"), intent.getStringExtra("end"));
                } else if (action.equals(NotifyActions.actionRequestEnterChatroom)) {
                    // mode defaults to 2 when absent, and the boolean vip extra is turned into "1"
                    // or "0", so vip=true sends "1". dispatchCommand is a static method on
                    // LooveeService, not on the controller.
                    LooveeService.dispatchCommand(intent.getIntExtra("mode", 2), intent.getStringExtra("scene"), intent.getStringExtra("desk"), intent.getBooleanExtra("vip", false) ? "1" : "0");
                } else if (action.equals(NotifyActions.actionRequestJoinWeddingPaoMaDeng)) {
                    // The name sent is the current account's username, so App.currentAccount must
                    // be set.
                    LooveeService.controller.requestAnimsgAll(App.currentAccount.getUsername());
                } else if (action.equals(NotifyActions.actionRequestListOfCurrentScene)) {
                    // first defaults to false. The start and end indexes arrive as strings and are
                    // not checked against each other.
                    LooveeService.controller.requestSceneUsers(intent.getBooleanExtra("first", false), intent.getStringExtra("startIndex"), intent.getStringExtra("endIndex"));
                } else if (action.equals(NotifyActions.actionRequestToSetDefaultScene)) {
                    // Both this branch and the buy branch below read the scene id under the key
                    // "sencesid", so senders must use that exact spelling.
                    LooveeService.controller.setDefaultChatSence(intent.getStringExtra("sencesid"));
                } else if (action.equals(NotifyActions.actionRequestToBuyScene)) {
                    LooveeService.controller.buyChatSence(intent.getStringExtra("sencesid"));
                } else if (action.equals(NotifyActions.actionRequestInfoOfCurrentScene)) {
                    LooveeService.controller.requestSceneInfo(intent.getStringExtra("scene"));
                } else if (action.equals(NotifyActions.actionUnbindCustomAccount)) {
                    // Unbinding a custom account is carried out as a full service logout, with no
                    // extras read.
                    this.service.logout();
                } else if (action.equals(NotifyActions.actionRequestSetDndState)) {
                    // The do-not-disturb state is forwarded as the raw string in the state extra.
                    LooveeService.controller.setDoNotDisturb(intent.getStringExtra("state"));
                } else if (action.equals(NotifyActions.actionRequestSendTimeout)) {
                    // LooveeService.alertShown is reset to false before the request is built. The
                    // invite-to-chat branch near the end of the chain does the same reset.
                    LooveeService.alertShown = false;
                    String stringExtra = intent.getStringExtra("jid");
                    String stringExtra2 = intent.getStringExtra("postscript");
                    // A missing postscript is sent as an empty string, so requestGift never gets
                    // null as its second argument.
                    if (stringExtra2 == null) {
                        stringExtra2 = "";
                    }
                    this.service.requestGift(stringExtra, stringExtra2);
                } else if (action.equals(NotifyActions.actionRequestGetWithMyFriendSworn)) {
                    // A missing or wrongly typed jids extra reaches inviteIntimateUsers as null.
                    LooveeService.controller.inviteIntimateUsers(intent.getStringArrayListExtra("jids"));
                } else if (action.equals(NotifyActions.actionRequestRechargePackage)) {
                    LooveeService.controller.requestGoldPrice();
                } else if (action.equals(NotifyActions.actionRequestDeleteDateRecords)) {
                    this.service.deleteFriend(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.actionLoginWithCustomAccount)) {
                    // Name and password are passed exactly as sent; nothing here trims, validates
                    // or stores them.
                    this.service.loginWithCustomAccount(intent.getStringExtra("name"), intent.getStringExtra("pwd"));
                } else if (action.equals(NotifyActions.actionRequestCheckEmailValidation)) {
                    LooveeService.controller.checkEmail(intent.getStringExtra("email"));
                } else if (action.equals(NotifyActions.actionRequestPlazaLogout)) {
                    LooveeService.controller.exitPlaza(intent.getStringExtra("group"));
                } else if (action.equals(NotifyActions.actionRequestChangePassword)) {
                    String stringExtra = intent.getStringExtra("pwd");
                    // The old password (orgPwd) is the first argument and the new one (pwd) the
                    // second, even though pwd is read first.
                    this.service.changePassword(intent.getStringExtra("orgPwd"), stringExtra);
                } else if (action.equals(NotifyActions.actionRegisterNewAccount)) {
                    // login_type defaults to -1 when absent. The five strings follow in the order
                    // third_part_uid, register_invitecode, phone, verifycode, third_part_unionid.
                    this.service.register(intent.getIntExtra("login_type", -1), intent.getStringExtra("third_part_uid"), intent.getStringExtra("register_invitecode"), intent.getStringExtra("phone"), intent.getStringExtra("verifycode"), intent.getStringExtra("third_part_unionid"));
                } else if (action.equals(NotifyActions.actionBindCustomAccount)) {
                    this.service.bindAccount(intent.getStringExtra("name"), intent.getStringExtra("pwd"));
                } else if (action.equals(NotifyActions.actionRequestLoginAward)) {
                    LooveeService.controller.takeLoginAward();
                } else if (action.equals(NotifyActions.actionRequestPraisePlazaVoice)) {
                    // msgid, orgid and receiver are passed in that order.
                    // actionRequestIncreamPlazaVoice further down reads the same three keys for
                    // listenVoice.
                    LooveeService.controller.praiseVoice(intent.getStringExtra("msgid"), intent.getStringExtra("orgid"), intent.getStringExtra("receiver"));
                } else if (action.equals(NotifyActions.actionRequestUserGiftList)) {
                    // A jid asks for that user's list. The my-gift-list branch below calls the
                    // same method with null, and that null is the only difference between the two
                    // requests.
                    LooveeService.controller.requestGiftList(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.actionRequestDelUserBlackList)) {
                    LooveeService.controller.removeBlacklistUser(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.actionRequestUnsubscribeUser)) {
                    LooveeService.controller.unsubscribeUser(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.actionRequestMyGiftList)) {
                    // Passing null here, instead of a jid, is what makes this request different
                    // from the per-user one above.
                    LooveeService.controller.requestGiftList(null);
                } else if (action.equals(NotifyActions.actionRequestUseGift)) {
                    this.service.requestVAuthentication();
                } else if (action.equals(NotifyActions.actionRequestGiveGiftToUser)) {
                    String stringExtra = intent.getStringExtra("id");
                    String stringExtra1 = intent.getStringExtra("jid");
                    // notice defaults to false.
                    boolean booleanExtra = intent.getBooleanExtra("notice", false);
                    // jid is passed first and the gift id second, the reverse of the order they
                    // are read. The remaining seven strings follow the key order intimate, fileid,
                    // txt, voclen, roomId, giftNum.
                    this.service.sendGiftMessage(stringExtra1, stringExtra, booleanExtra, intent.getStringExtra("intimate"), intent.getStringExtra("fileid"), intent.getStringExtra("txt"), intent.getStringExtra("voclen"), intent.getStringExtra("roomId"), intent.getStringExtra("giftNum"));
                } else if (action.equals(BroadcastActions.SEND_BAG_GIFT) || action.equals(NotifyActions.actionRequestBuyGiftToPackage)) {
                    String stringExtra = intent.getStringExtra("id");
                    String stringExtra1 = intent.getStringExtra("jid");
                    boolean booleanExtra = intent.getBooleanExtra("notice", false);
                    String stringExtra2 = intent.getStringExtra("intimate");
                    String stringExtra3 = intent.getStringExtra("fileid");
                    String stringExtra4 = intent.getStringExtra("txt");
                    String stringExtra5 = intent.getStringExtra("voclen");
                    String stringExtra6 = intent.getStringExtra("roomId");
                    String stringExtra7 = intent.getStringExtra("giftNum");
                    String stringExtra8 = intent.getStringExtra("bagid");
                    // The cast is to a raw ArrayList, so whatever element type the sender
                    // serialized is passed on without a check.
                    ArrayList serializableExtra = (ArrayList) intent.getSerializableExtra("list");
                    int intExtra = intent.getIntExtra("index", 0);
                    String stringExtra9 = intent.getStringExtra("bagtype");
                    // The call puts bagtype (stringExtra9) before bagid (stringExtra8), even
                    // though bagid is read first.
                    this.service.sendGiftMessageWithList(stringExtra1, stringExtra, booleanExtra, stringExtra2, stringExtra3, stringExtra4, stringExtra5, stringExtra6, stringExtra7, serializableExtra, intExtra, stringExtra9, stringExtra8);
                } else if (action.equals(NotifyActions.actionRequestGiveMarryGiftToUser)) {
                    String stringExtra = intent.getStringExtra("id");
                    String stringExtra1 = intent.getStringExtra("jid");
                    // Same leading values as the ordinary gift branch, with marryId in place of
                    // roomId and giftNum. notice again defaults to false.
                    this.service.sendGiftNotice(stringExtra1, stringExtra, intent.getBooleanExtra("notice", false), intent.getStringExtra("intimate"), intent.getStringExtra("fileid"), intent.getStringExtra("txt"), intent.getStringExtra("voclen"), intent.getStringExtra("marryId"));
                } else if (action.equals(NotifyActions.actionRequestBuyKickoutPackage)) {
                    // This purchase branch and the VIP one after it pass only the package id.
                    LooveeService.controller.buyKick(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.actionRequestBuyVipPackage)) {
                    LooveeService.controller.buyVip(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.getMyActivityResult)) {
                    // The info extra must be an ActivityInfoItem, while count stays a string.
                    this.service.sendChatTyped(intent.getStringExtra("id"), intent.getStringExtra("count"), (ActivityInfoItem) intent.getSerializableExtra("info"));
                } else if (action.equals(NotifyActions.actionDownloadAttachment)) {
                    // The arguments go in the order fileid, viewid, path, unlike the download
                    // branches above, which put path first.
                    this.service.replyOperation(intent.getStringExtra("fileid"), intent.getStringExtra("viewid"), intent.getStringExtra("path"));
                } else if (action.equals(NotifyActions.actionRequestDisconnect)) {
                    this.service.requestVAuthentication();
                } else if (action.equals(NotifyActions.actionRequestGetPurchageList)) {
                    LooveeService.controller.requestPurchaseHistory();
                } else if (action.equals(NotifyActions.actionRequestUploadRechargeInfo) || action.equals(NotifyActions.REQUEST_RECHARGE_ORDER)) {
                    int intExtra = intent.getIntExtra("type", -1);
                    String stringExtra2 = intent.getStringExtra("order");
                    String stringExtra3 = intent.getStringExtra("productid");
                    // The three values are written onto service fields before createOrder runs, so
                    // anything reached from that call that reads them sees this request. productid
                    // is stored in accountId and order in accountName.
                    this.service.payType = intExtra;
                    this.service.accountId = stringExtra3;
                    this.service.accountName = stringExtra2;
                    LooveeService.controller.createOrder(intExtra, stringExtra2, stringExtra3);
                } else if (action.equals(NotifyActions.actionRequestSubmitRechargeOrder) || action.equals(NotifyActions.REQUEST_CARD_RECHARGE)) {
                    // Both recharge-order actions send a ChargeRequest read from the info extra;
                    // any other type fails the cast.
                    this.service.submitYeepayOrder((ChargeRequest) intent.getSerializableExtra("info"));
                } else if (action.equals(NotifyActions.actionRequestCheckRechargeStatus)) {
                    // The true flag and the value 10 are the same for every status check; only the
                    // order id comes from the intent.
                    this.service.sendStatusUpdate(intent.getStringExtra("order"), true, 10);
                } else if (action.equals(NotifyActions.actionRequestGetJinlanpu)) {
                    LooveeService.controller.requestIntimateTotem(intent.getStringExtra("swornId"));
                } else if (action.equals(NotifyActions.actionRequestDeleteMyConsumptionRecords)) {
                    // yuanbao defaults to false when absent.
                    LooveeService.controller.requestDeleteConsumeRecord(intent.getBooleanExtra("yuanbao", false));
                } else if (action.equals(NotifyActions.actionRequestVipPackage)) {
                    LooveeService.controller.requestVipPrice();
                } else if (action.equals(NotifyActions.actionRequestToUpgradeCar)) {
                    // sadid and level are strings here. ACTION_UPGRADE_MOUNT further down reads
                    // the same two keys for upgradeMount.
                    LooveeService.controller.upgradeSaddle(intent.getStringExtra("sadid"), intent.getStringExtra("level"));
                } else if (action.equals(NotifyActions.actionRequestBuyPersonRecommendBackground)) {
                    LooveeService.controller.buyRecommendBackground(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.actionRequestToGetDuimianF1)) {
                    this.service.requestVAuthentication();
                } else if (action.equals(NotifyActions.actionRequestBuyAdvertisePackage)) {
                    LooveeService.controller.buyAdvertise(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.actionRequestVAuthetication)) {
                    // Four strings are forwarded in the order url, smallurl, index,
                    // selectPhotoFileid.
                    LooveeService.controller.commitVauth(intent.getStringExtra("url"), intent.getStringExtra("smallurl"), intent.getStringExtra("index"), intent.getStringExtra("selectPhotoFileid"));
                } else if (action.equals(NotifyActions.actionRequestBuySubscriptionPackage)) {
                    LooveeService.controller.buyPresence(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.actionRequestGetPropsMallList)) {
                    LooveeService.controller.requestPropsMallList();
                } else if (action.equals(NotifyActions.actionRequestGetMyPropsList)) {
                    LooveeService.controller.requestMyProps();
                } else if (action.equals(NotifyActions.actionRequestUseHolyWater)) {
                    LooveeService.controller.useProp(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.actionRequestGetJobList)) {
                    LooveeService.controller.requestJobList();
                } else if (action.equals(NotifyActions.actionRequestToCarAddOil)) {
                    // gastype is also the key that ACTION_REFUEL reads near the end of the chain.
                    LooveeService.controller.addSaddleGas(intent.getStringExtra("gastype"));
                } else if (action.equals(NotifyActions.ACTION_REMOVE_FROM_BLACKLIST)) {
                    // Only the jid is read; the service's own method runs instead of a controller
                    // request.
                    this.service.broadcastBlackListDeleteResult(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.actionRequestSendFeedbackMessage)) {
                    LooveeService.controller.sendFeedback(intent.getStringExtra("comment"), intent.getStringExtra("email"));
                } else if (action.equals(NotifyActions.actionRequestReportUser)) {
                    // The report reads five strings plus the forshow flag.
                    String stringExtra = intent.getStringExtra("jid");
                    String stringExtra1 = intent.getStringExtra("reason");
                    String stringExtra2 = intent.getStringExtra("comment");
                    String stringExtra3 = intent.getStringExtra("msgid");
                    String stringExtra4 = intent.getStringExtra("msgtype");
                    // forshow defaults to false and goes fourth, between comment and msgid, even
                    // though it is read last.
                    LooveeService.controller.sendRichMessage(stringExtra, stringExtra1, stringExtra2, intent.getBooleanExtra("forshow", false), stringExtra3, stringExtra4);
                } else if (action.equals(NotifyActions.actionRequestDatingSceneBackground)) {
                    LooveeService.controller.buyDatingBackground(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.actionRequestUserPraiseList)) {
                    // The user's jid and the two string indexes are forwarded unchanged.
                    LooveeService.controller.requestPraiseList(intent.getStringExtra("jid"), intent.getStringExtra("startIndex"), intent.getStringExtra("endIndex"));
                } else if (action.equals(NotifyActions.actionRequestCheckVersionUpdate)) {
                    this.service.checkVersionUpdate();
                } else if (action.equals(NotifyActions.serviceDialogDismiss)) {
                    // The param extra must deserialize as a MessageRecord.
                    this.service.onEventDone((MessageRecord) intent.getSerializableExtra("param"));
                } else if (action.equals(NotifyActions.serviceNeedShowDialog)) {
                    // uiDialogDismiss defaults to false when absent.
                    this.service.handleDialogDismiss(intent.getBooleanExtra("uiDialogDismiss", false));
                } else if (!action.equals(NotifyActions.ACTION_REFRESH_UI)) {
                    if (action.equals(NotifyActions.actionRequestToGetShareMsg)) {
                        LooveeService.controller.requestChatbarShareMessage(intent.getStringExtra("bar_id"));
                    } else if (action.equals(NotifyActions.actionRequestRoomShareText)) {
                        LooveeService.controller.requestRoomShareWords(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestInterestList)) {
                        LooveeService.controller.requestInterestList();
                    } else if (action.equals(NotifyActions.actionRequestGetMyFavoriteList)) {
                        // count defaults to 0 and version stays a string.
                        LooveeService.controller.syncFriends(intent.getStringExtra("version"), intent.getIntExtra("count", 0));
                    } else if (action.equals(NotifyActions.ACTION_SYNC_FANS_AND_FRIENDS)) {
                        // All four values, including the two counts, are passed as strings.
                        LooveeService.controller.syncFansAndFriends(intent.getStringExtra("fansVer"), intent.getStringExtra("friendsVer"), intent.getStringExtra("favorite_to_count"), intent.getStringExtra("favorite_my_count"));
                    } else if (action.equals(NotifyActions.actionRequestAddUserToMyFavoriteList)) {
                        // Adding a favourite is sent as setSubscription(true). Removal, in the
                        // next branch, goes through the service's unsubscribe, not
                        // setSubscription(false).
                        LooveeService.controller.setSubscription(true, intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestDeleteUserFromMyFavoriteList)) {
                        this.service.unsubscribe(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestSearchUser)) {
                        // A non-null condition selects the structured search. Without one, the
                        // type/key search runs instead. Both share the start and end strings.
                        SearchCondition2 condition = (SearchCondition2) intent.getSerializableExtra("condition");
                        if (condition != null) {
                            LooveeService.controller.searchUsers(condition, intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else {
                            LooveeService.controller.searchVcards(intent.getStringExtra("type"), intent.getStringExtra("key"), intent.getStringExtra("start"), intent.getStringExtra("end"));
                        }
                    } else if (action.equals(NotifyActions.actionRequestCustomGiftList)) {
                        LooveeService.controller.requestGiftCustomList(intent.getStringExtra("jid"), intent.getStringExtra("gift"), intent.getStringExtra("customizeId"));
                    } else if (action.equals(NotifyActions.actionRequestMarryInfo) && intent.hasExtra("marJid")) {
                        // MarryActivity: the user's own wedding (marriage:data, its WEDDING_INFO answer)
                        LooveeService.controller.requestMarriageData(App.Session.getMarriageInfo().getMarryId());
                    } else if (action.equals(NotifyActions.actionRequestMarryInfo)) {
                        // a marriage home: the one named, else the user's own
                        String marryId = intent.getStringExtra("jid");
                        // This branch must stay below the marJid branch: an intent that has both
                        // this action and a marJid extra is caught there first. When jid is
                        // absent, App.Session.getMarriageInfo() is read, and isMyHome defaults to
                        // false.
                        LooveeService.controller.requestLoveZone(marryId != null ? marryId : App.Session.getMarriageInfo().getMarryId(), intent.getBooleanExtra("isMyHome", false));
                    } else if (action.equals(NotifyActions.actionRequestGetMyPrivilegeState)) {
                        // actionRequestGetPrivilegeStatus further down makes the same call.
                        LooveeService.controller.requestPrivileges();
                    } else if (action.equals(NotifyActions.actionRequestToSetUnsubscribeCarNotice)) {
                        LooveeService.controller.unsubscribeSaddle();
                    } else if (action.equals(NotifyActions.actionRequestToKickout)) {
                        // username comes first and barid second.
                        LooveeService.controller.kickFromChatBar(intent.getStringExtra("username"), intent.getStringExtra("barid"));
                    } else if (action.equals(NotifyActions.actionRequestGetVerification) || action.equals(NotifyActions.requestVerificationImage)) {
                        // Both verification actions fetch a captcha and read no extras.
                        LooveeService.controller.fetchCaptcha();
                    } else if (action.equals(NotifyActions.actionRequestThirdPartLogin)) {
                        // third_part_type defaults to -1, the same default that login_type gets in
                        // the registration branch.
                        LooveeService.controller.thirdPartLogin(intent.getIntExtra("third_part_type", -1), intent.getStringExtra("third_part_uid"), intent.getStringExtra("register_invitecode"), intent.getStringExtra("third_part_unionid"));
                    } else if (action.equals(NotifyActions.actionRequestGetStrikeTips)) {
                        LooveeService.controller.requestStrikeTips();
                    } else if (action.equals(NotifyActions.actionRequestDeleteToMeFavorite)) {
                        // id is passed before jid.
                        LooveeService.controller.deleteFavoriteHistory(intent.getStringExtra("id"), intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestSetVoiceFileScore)) {
                        // isNeedScore defaults to true; the four strings follow in the order
                        // fileName, fileUrl, viewId, len.
                        this.service.sendPost(intent.getStringExtra("fileName"), intent.getStringExtra("fileUrl"), intent.getStringExtra("viewId"), intent.getStringExtra("len"), intent.getBooleanExtra("isNeedScore", true));
                    } else if (action.equals(NotifyActions.notifyPlazaAudioStartPlay)) {
                        // Starting here and stopping in the next branch are driven by two separate
                        // plaza audio actions.
                        this.service.startProximitySensor();
                    } else if (action.equals(NotifyActions.notifyPlazaAudioStopPlay)) {
                        this.service.stopProximitySensor();
                    } else if (action.equals(NotifyActions.downloadVoiceFile)) {
                        // fileUrl goes first and filePath second.
                        this.service.sendPostReply(intent.getStringExtra("fileUrl"), intent.getStringExtra("filePath"));
                    } else if (action.equals(NotifyActions.actionRequestSendOfflineMessage)) {
                        // The msg extra must be a Message2, the same as for ordinary sending
                        // above.
                        this.service.handleIncomingMessage2((Message2) intent.getSerializableExtra("msg"));
                    } else if (action.equals(NotifyActions.actionRequestClearMyPointsHistory)) {
                        LooveeService.controller.requestClearPointsHistory();
                    } else if (action.equals(NotifyActions.actionRequestChatMagicFaceUse)) {
                        this.service.markChatRead();
                    } else if (action.equals(NotifyActions.actionRequestLoveHomeInfo)) {
                        // start and count are strings.
                        LooveeService.controller.requestLoveZoneDynamics(intent.getStringExtra("start"), intent.getStringExtra("count"));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationPlazaShutup)) {
                        LooveeService.controller.forbidOrgSpeak(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestRemoveOrganizationBlackList)) {
                        LooveeService.controller.removeOrgBlacklist(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestVAuthenticationState) || action.equals(NotifyActions.ACTION_REQUEST_PHOTO_STATUS)) {
                        // Two actions share this status request, and neither reads extras.
                        LooveeService.controller.requestVauthStatus();
                    } else if (action.equals(NotifyActions.actionUploadMyPhotos)) {
                        LooveeService.controller.signIn();
                    } else if (action.equals(NotifyActions.actionRequestTransferPoints)) {
                        // points is read with getLongExtra and defaults to 0. A sender that stores
                        // an int under this key gets 0, because a Bundle does not widen int to
                        // long.
                        LooveeService.controller.transferPoints(intent.getStringExtra("uid"), intent.getLongExtra("points", 0L));
                    } else if (action.equals(NotifyActions.actionRequestMyPointsHistory)) {
                        // Unlike most paging branches, the indexes here are ints, with defaults 0
                        // and 20.
                        LooveeService.controller.requestPointsHistory(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 20));
                    } else if (action.equals(NotifyActions.actionRequestMyPoints)) {
                        LooveeService.controller.requestMyPoints();
                    } else if (action.equals(NotifyActions.actionRequestGetMulUserInfoList)) {
                        // The list is cast to ArrayList<String> with no check on its elements.
                        LooveeService.controller.requestVcards((ArrayList<String>) intent.getSerializableExtra("list"));
                    } else if (action.equals(NotifyActions.actionRequestGetLimitGiftCount)) {
                        LooveeService.controller.requestOnlineCount();
                    } else if (action.equals(NotifyActions.actionRequestMyselfLocation)) {
                        LooveeService.controller.requestMyLocation();
                    } else if (action.equals(NotifyActions.actionRequestOptionalPraise) || action.equals(NotifyActions.ACTION_REQUEST_PRAISE_LIST)) {
                        // count defaults to 5, and two actions share the call along with the sex
                        // string.
                        LooveeService.controller.requestPraiseOptions(intent.getIntExtra("count", 5), intent.getStringExtra("sex"));
                    } else if (action.equals(NotifyActions.actionRequestToGetInterestedList)) {
                        this.service.requestVAuthentication();
                    } else if (action.equals(NotifyActions.actionRequestSetNoteName)) {
                        // The user extra must be a UserInfo2.
                        this.service.updateUserInfo((UserInfo2) intent.getSerializableExtra("user"));
                    } else if (action.equals(NotifyActions.actionRequestToGetHelpVideo)) {
                        LooveeService.controller.requestMissionRewards();
                    } else if (action.equals(NotifyActions.actionRequestGetWeiboReward)) {
                        intent.getStringExtra("jid");
                        // isEndAll defaults to false, and list is passed as a raw ArrayList.
                        LooveeService.controller.updateFriendList((ArrayList) intent.getSerializableExtra("list"), intent.getBooleanExtra("isEndAll", false));
                    } else if (action.equals(NotifyActions.actionRequestToSetSubscribeCarNotice)) {
                        LooveeService.controller.subscribeSaddle();
                    } else if (action.equals(NotifyActions.actionRequestGetRankingList)) {
                        // type is an int that defaults to 0; start and end stay strings.
                        LooveeService.controller.requestRanking(intent.getIntExtra("type", 0), intent.getStringExtra("start"), intent.getStringExtra("end"));
                    } else if (action.equals(NotifyActions.actionNotifyServerShareResult)) {
                        String stringExtra10 = intent.getStringExtra("type");
                        // Without a type extra nothing is sent. Otherwise a finishtask command
                        // carries the type and an empty third value.
                        if (stringExtra10 != null) {
                            LooveeService.controller.sendTaskCommand("finishtask", stringExtra10, "");
                        }
                    } else if (action.equals(NotifyActions.actionRequestAddUserBlackList)) {
                        // Only the jid is read.
                        LooveeService.controller.addBlacklistUser(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestGetOrganizationHotRank)) {
                        LooveeService.controller.getOrgRankFlowers(intent.getStringExtra("start"), intent.getStringExtra("end"));
                    } else if (action.equals(NotifyActions.newDatingTaskArrived)) {
                        // The task goes to App instead of to the service or the controller.
                        App.addTask((UserInfo2) intent.getSerializableExtra("task"));
                    } else if (action.equals(NotifyActions.actionRequestShowShareDialog)) {
                        // menus is a raw ArrayList and content must be ShareParams. isNeedGold and
                        // isFollow both default to false.
                        this.service.forwardToActivity((ArrayList) intent.getSerializableExtra("menus"), (ShareParams) intent.getSerializableExtra("content"), intent.getBooleanExtra("isNeedGold", false), intent.getBooleanExtra("isFollow", false), intent.getStringExtra("missionId"), intent.getStringExtra("url"));
                    } else if (action.equals(NotifyActions.loginSuccess)) {
                        // The login record is added before counting, so the count below already
                        // includes this login.
                        App.sessionStore.addRecord(App.Session.getJid(), "-1", "");
                        int count = App.sessionStore.countRecords(App.Session.getJid(), "-1");
                        // every third record after the second asks for the charge list
                        if (count <= 2 || count % 3 != 0) {
                            // Marks the prompt pending and not yet shown, for code outside this
                            // receiver to act on.
                            App.chargePromptPending = true;
                            App.chargePromptShown = false;
                        } else {
                            // The charge list is requested by a broadcast sent from the service,
                            // and the pending flag is cleared; chargePromptShown is left
                            // unchanged.
                            this.service.sendBroadcast(new Intent(NotifyActions.ACTION_REQUEST_CHARGE_LIST));
                            App.chargePromptPending = false;
                        }
                    } else if (action.equals(NotifyActions.ACTION_SAVE_ACTIVITIES)) {
                        Profile profile = (Profile) intent.getSerializableExtra("activities");
                        // A missing activities extra skips the save and the broadcast. An extra of
                        // another type throws on the cast above.
                        if (profile != null) {
                            // Owner, date and state are set here and overwrite whatever the sender
                            // put in those fields.
                            profile.setOwner(ArrayUtils.formatDisplayId(App.Session.getJid()));
                            profile.setDate(new Date(System.currentTimeMillis()));
                            profile.setState(0);
                            App.sessionStore.saveProfile(profile);
                            // The change broadcast goes out only after saveProfile returns, so a
                            // listener that reads the store finds the saved record.
                            this.service.sendBroadcast(new Intent(NotifyActions.ACTION_ACTIVITIES_CHANGED));
                        }
                    } else if (action.equals(NotifyActions.actionRequestSetMyBirthday)) {
                        // requestUserData takes the session and an int selector. This chain uses
                        // every value from 0 to 9, and 4 and 8 each serve two actions.
                        LooveeService.controller.requestUserData(App.Session, 0);
                    } else if (action.equals(NotifyActions.actionRequestLotteryDraw)) {
                        LooveeService.controller.drawLottery();
                    } else if (action.equals(NotifyActions.actionRequestApprenticeToGraduate)) {
                        // The whole intent is passed, so the service reads its own extras. The
                        // other master and apprentice branches do the same.
                        this.service.sendBegRequest(intent);
                    } else if (action.equals(NotifyActions.actionRequestMarryPropsList)) {
                        LooveeService.controller.requestMarryPropList();
                    } else if (action.equals(NotifyActions.actionRequestGetCurrentBuyPropsInfo)) {
                        // The props extra is forwarded as one string.
                        LooveeService.controller.queryBuyingProps(intent.getStringExtra("props"));
                    } else if (action.equals(NotifyActions.actionRequestEffectiveProp)) {
                        LooveeService.controller.requestPropRecord();
                    } else if (action.equals(NotifyActions.actionRequestGetRecommendDateUserList)) {
                        LooveeService.controller.requestRecommendedDateUsers();
                    } else if (action.equals(NotifyActions.actionRequestHandleApprenticeBeg)) {
                        this.service.operateMaster(intent);
                    } else if (action.equals(NotifyActions.actionRequestToGetSpeedPassionList)) {
                        // start and count are strings.
                        LooveeService.controller.requestSaddleMileageRank(intent.getStringExtra("start"), intent.getStringExtra("count"));
                    } else if (action.equals(NotifyActions.actionRequestGetReceiveGiftDetailInfo)) {
                        // giftid goes first and jid second.
                        LooveeService.controller.requestReceivedGiftDetail(intent.getStringExtra("giftid"), intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestMarryGiftList)) {
                        // the couple's gifts: gift:selflist asked with the jid and the marriage id
                        LooveeService.controller.tryGetSelfGifts(intent.getStringExtra("jid"), intent.getStringExtra("marryId"));
                    } else if (action.equals(NotifyActions.actionRequestDeletePraise)) {
                        // Only the sid is read.
                        LooveeService.controller.deletePraise(intent.getStringExtra("sid"));
                    } else if (action.equals(NotifyActions.actionRequestSystemReceiveAwards)) {
                        String stringExtra11 = intent.getStringExtra("type");
                        String stringExtra12 = intent.getStringExtra("id");
                        // All three flags default to false, so an intent that carries none of them
                        // takes the data-request path.
                        boolean booleanExtra2 = intent.getBooleanExtra("isNew", false);
                        boolean booleanExtra3 = intent.getBooleanExtra("isNormal", false);
                        boolean booleanExtra4 = intent.getBooleanExtra("isXmission", false);
                        // When isNew is true, the notice is sent with isNormal, isXmission and id,
                        // and type is not used. When it is false, a request is built from type and
                        // id and then sent.
                        if (booleanExtra2) {
                            this.service.sendNoticeWithFlag(booleanExtra3, booleanExtra4, stringExtra12);
                        } else {
                            this.service.sendDataRequest(this.service.buildDataRequest(stringExtra11, stringExtra12));
                        }
                    } else if (action.equals(NotifyActions.actionRequestCheckVerification)) {
                        // The email goes first and the verification code second.
                        LooveeService.controller.checkCaptcha(intent.getStringExtra("email"), intent.getStringExtra("verification"));
                    } else if (action.equals(NotifyActions.actionRequestFastInviteData)) {
                        LooveeService.controller.requestQuickInvList();
                    } else if (action.equals(NotifyActions.actionRequestFireApprentice)) {
                        this.service.dismissApprentice(intent);
                    } else if (action.equals(NotifyActions.actionRequestResponseHydrangeaBall)) {
                        // ball must be a FlowerBall. The accept, query, send-message and throw
                        // branches pass the whole ball, while lock, pick-up and delete pass ids.
                        this.service.acceptBall((FlowerBall) intent.getSerializableExtra("ball"));
                    } else if (action.equals(NotifyActions.actionRequestLockLoveBall)) {
                        // Locking and picking up (next branch) each pass only the ballid string.
                        this.service.requestBallTime(intent.getStringExtra("ballid"));
                    } else if (action.equals(NotifyActions.actionRequestPickUpHydrangeaBall)) {
                        this.service.requestBall(intent.getStringExtra("ballid"));
                    } else if (action.equals(NotifyActions.actionRequestQueryHydrangeaBall)) {
                        this.service.catchBall((FlowerBall) intent.getSerializableExtra("ball"));
                    } else if (action.equals(NotifyActions.actionRequestSendHydrangeaBallMsg)) {
                        this.service.returnBall((FlowerBall) intent.getSerializableExtra("ball"));
                    } else if (action.equals(NotifyActions.actionRequestFlowerballRanking)) {
                        LooveeService.controller.requestFlowerballRanking();
                    } else if (action.equals(NotifyActions.actionRequestRemoveProtect)) {
                        // The jid and protector strings are passed in that order.
                        LooveeService.controller.dissolveLoveProtect(intent.getStringExtra("jid"), intent.getStringExtra("protector"));
                    } else if (action.equals(NotifyActions.ACTION_BALL_EXPIRED));
                    else if (action.equals(NotifyActions.actionRequestSetMyHeight)) {
                        // ACTION_BALL_EXPIRED is matched by the empty statement just above and
                        // ignored, which stops it from reaching later tests. Selector 8 is also
                        // sent for the apprentice list.
                        LooveeService.controller.requestUserData(App.Session, 8);
                    } else if (action.equals(NotifyActions.actionRequestOrganizationJoinReject)) {
                        // The whole intent goes to joinGroup, as it does to editGroup further
                        // down.
                        LooveeService.controller.joinGroup(intent);
                    } else if (action.equals(NotifyActions.actionRequestSetMyRegion)) {
                        LooveeService.controller.requestUserData(App.Session, 7);
                    } else if (action.equals(NotifyActions.actionRequestSetMyJob)) {
                        LooveeService.controller.requestUserData(App.Session, 3);
                    } else if (action.equals(NotifyActions.actionRequestRejectInvitation)) {
                        // Only the jid is read.
                        LooveeService.controller.refuseInvitation(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.receiveNewDateInvitation)) {
                        // A fresh record is built for each invitation.
                        MessageRecord invitation = new MessageRecord();
                        invitation.setSequence(1);
                        invitation.setUser((UserInfo2) intent.getSerializableExtra("user"));
                        // The chat user is set to the same UserInfo2 object as the user, not a
                        // copy.
                        invitation.setChatUser(invitation.getUser());
                        // the inviter waits 20 s (DialogOperationActivity's styleCountdown), so the invitee has as long
                        invitation.setCountdown("20");
                        // handleMessage gets the record with sequence, user, chat user and
                        // countdown already filled in.
                        this.service.handleMessage(invitation);
                    } else if (action.equals(NotifyActions.actionRequestDeletePictureFromMediaServer)) {
                        // Only the fileid is read.
                        this.service.cancelOperation(intent.getStringExtra("fileid"));
                    } else if (action.equals(NotifyActions.actionUnsubscribePresence)) {
                        LooveeService.controller.editGroup(intent);
                    } else if (action.equals(NotifyActions.actionRequestSubscriptionPackageList) || action.equals(NotifyActions.ACTION_REQUEST_SUBSCRIBE_STATE)) {
                        // Two actions share this price request, and neither reads extras.
                        LooveeService.controller.requestSubscribePrice();
                    } else if (action.equals(NotifyActions.actionRequestLotterying)) {
                        LooveeService.controller.openEvent();
                    } else if (action.equals(NotifyActions.actionRequestDeleteHydrangeaBall)) {
                        // ACTION_DELETE_PHOTO near the end of the chain calls the same method with
                        // the same id and jid keys.
                        this.service.removeBall(intent.getStringExtra("id"), intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestKickoutPackageList)) {
                        LooveeService.controller.requestKickPrice();
                    } else if (action.equals(NotifyActions.ACTION_CHAT_CLOSED));
                    else if (action.equals(NotifyActions.actionRequestGetNewMyFavoriteList)) {
                        // ACTION_CHAT_CLOSED is ignored by the empty statement above. A
                        // notification is posted unless ChatMain is the current activity and the
                        // app is also in the foreground. For example, ChatMain current with the
                        // app in the background still posts.
                        if (!ActivityTracker.getInstance().isCurrentActivityNamed("ChatMain") || !LooveeService.isAppInForeground()) {
                            // A message extra is required for this action, because getFromJid is
                            // called on it directly.
                            Message2 message2 = (Message2) intent.getSerializableExtra("message");
                            // Only senders that App.findTask returns a user for produce a
                            // notification; for any other sender nothing is posted.
                            UserInfo2 chatUser = App.findTask(message2.getFromJid());
                            if (chatUser != null) {
                                String text = message2.getText();
                                MessageRecord messageRecord = new MessageRecord();
                                // The record carries only the user; the message text is passed as
                                // a separate argument.
                                messageRecord.setUser(chatUser);
                                // The numeric id and the false flag are the same for every
                                // notification from this branch.
                                this.service.postStatusNotification(-2073947337, text, false, messageRecord);
                            }
                        }
                    } else if (action.equals(NotifyActions.actionPlazaPublish)) {
                        // The service only announces plaza publishing; there is nothing to send.
                    } else if (action.equals(NotifyActions.actionRequestChangeUserState)) {
                        // The state string is forwarded as sent.
                        LooveeService.controller.changeUserState(intent.getStringExtra("state"));
                    } else if (action.equals(NotifyActions.actionRequestGlobalPopularList)) {
                        // Both global ranking branches call requestTotalRanking and differ only in
                        // the fixed query string; the glamour one is further down.
                        LooveeService.controller.requestTotalRanking("jabber:iq:moblove:ranking:popular:total", intent.getStringExtra("start"), intent.getStringExtra("end"));
                    } else if (action.equals(NotifyActions.actionRequestInvateUserToOrganization)) {
                        // Only the jid is read.
                        LooveeService.controller.inviteToOrganization(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestActiveMedal)) {
                        LooveeService.controller.setHonorItemLevel(intent.getStringExtra("id"), intent.getStringExtra("level"));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationBlackList)) {
                        // start and end are strings.
                        LooveeService.controller.requestOrgBlacklist(intent.getStringExtra("start"), intent.getStringExtra("end"));
                    } else if (action.equals(NotifyActions.actionRequestGetUserBlackList)) {
                        // This blacklist request pages with start and count, not with start and
                        // end.
                        LooveeService.controller.requestBlacklist(intent.getStringExtra("start"), intent.getStringExtra("count"));
                    } else if (action.equals(NotifyActions.actionRequestGetOrganizationToutiaoThemes)) {
                        LooveeService.controller.applyToOrganization(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestAddOrganizationBlackList)) {
                        LooveeService.controller.addOrgBlacklist(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.actionRequestSearchOrg)) {
                        // keyword, start and end are passed in that order.
                        LooveeService.controller.searchOrganizations(intent.getStringExtra("keyword"), intent.getStringExtra("start"), intent.getStringExtra("end"));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationGetall)) {
                        // The indexes are ints with defaults 0 and 19.
                        LooveeService.controller.requestOrganizationList(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 19));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationCreate)) {
                        // Create and edit both read an OrganizationForm under the key
                        // mmOrganizationEditReq.
                        LooveeService.controller.createOrganization((OrganizationForm) intent.getSerializableExtra("mmOrganizationEditReq"));
                    } else if (action.equals(NotifyActions.actionRequestSwornCondition) || action.equals(NotifyActions.REQUEST_SWORN_LIST)) {
                        // Two actions share this call, and neither reads extras.
                        LooveeService.controller.restrictIntimate();
                    } else if (action.equals(NotifyActions.actionRequestOrganizationJoin)) {
                        LooveeService.controller.joinOrganization(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationEdit)) {
                        LooveeService.controller.editOrganization((OrganizationForm) intent.getSerializableExtra("mmOrganizationEditReq"));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationCochairmanRelieve)) {
                        // sorttype defaults to 0, and the indexes default to 0 and 19, as in the
                        // organization list.
                        LooveeService.controller.requestOrganizationMemberList(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 19), intent.getStringExtra("id"), intent.getIntExtra("sorttype", 0));
                    } else if (action.equals(NotifyActions.actionRequestCancelResponseDivorce)) {
                        // Only the marryId is read.
                        LooveeService.controller.cancelDivorce(intent.getStringExtra("marryId"));
                    } else if (action.equals(NotifyActions.actionRequestFireMaster)) {
                        // The whole intent goes to the service.
                        this.service.leaveMaster(intent);
                    } else if (action.equals(NotifyActions.actionDeletePurchaseInfo)) {
                        LooveeService.controller.requestDeletePurchaseHistory();
                    } else if (action.equals(NotifyActions.actionRequestOrganizationAwardCeremony)) {
                        // The organization id is the only value read.
                        LooveeService.controller.dissolveOrganization(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationExit)) {
                        LooveeService.controller.exitOrganization(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.actionRequestGetToMeFavoriteList)) {
                        // start and end are ints with defaults 0 and 20.
                        LooveeService.controller.requestFavoritesHistory(intent.getIntExtra("start", 0), intent.getIntExtra("end", 20));
                    } else if (action.equals(NotifyActions.actionRequestExitChatroom)) {
                        // scene, desk and jid are passed in that order.
                        LooveeService.controller.standUp(intent.getStringExtra("scene"), intent.getStringExtra("desk"), intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.movloveOrganizationRecommendBackgrounds)) {
                        LooveeService.controller.signInOrganization(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.actionRequestSetMyWeight)) {
                        LooveeService.controller.requestUserData(App.Session, 9);
                    } else if (action.equals(NotifyActions.actionRequestOrganizationCochairmanAppoint)) {
                        // The group string is the only value read.
                        LooveeService.controller.setOrganizationGroup(intent.getStringExtra("group"));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationMembersList)) {
                        LooveeService.controller.requestOrganizationTasks();
                    } else if (action.equals(NotifyActions.actionRequestOrganizationSpecificQuery)) {
                        // Only the organization id is read.
                        LooveeService.controller.requestOrganizationById(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.actionRequestInvitationInfo)) {
                        LooveeService.controller.requestInvitationPrice();
                    } else if (action.equals(NotifyActions.actionRequestGetMyInticateFriendsList)) {
                        int start = intent.getIntExtra("startIndex", 0);
                        // endIndex defaults to start + 20, and the count sent is endIndex - start.
                        // For example, start 0 with no endIndex gives "0" and "20", and start 10
                        // with endIndex 30 gives "10" and "20".
                        LooveeService.controller.requestIntimateToots("" + start, "" + (intent.getIntExtra("endIndex", start + 20) - start));
                    } else if (action.equals(NotifyActions.actionRequestOrganizationKickout)) {
                        LooveeService.controller.requestOrganizationShop();
                    } else if (action.equals(NotifyActions.actionRequestGetRecommendOrg)) {
                        LooveeService.controller.requestOrganizationRecommend();
                    } else if (action.equals(NotifyActions.actionRequestOrganizationDissolve)) {
                        LooveeService.controller.requestOrganizationNotice();
                    } else if (action.equals(NotifyActions.actionRequestOrganizationReqlist)) {
                        LooveeService.controller.requestOrganizationWelfare();
                    } else if (action.equals(NotifyActions.actionGetOrganizationVip)) {
                        LooveeService.controller.receiveOrganizationWelfare();
                    } else if (action.equals(NotifyActions.actionRequestOrganizationHonors)) {
                        LooveeService.controller.requestOrganizationSettings();
                    } else if (action.equals(NotifyActions.ACTION_ORGANIZATION_REFRESH));
                    else if (action.equals(NotifyActions.actionRequestPraiseUser) || action.equals(NotifyActions.ACTION_SEND_PRAISE)) {
                        // ACTION_ORGANIZATION_REFRESH is ignored by the empty statement above. Two
                        // praise actions share this call with jid, id and name.
                        LooveeService.controller.praiseUser(intent.getStringExtra("jid"), intent.getStringExtra("id"), intent.getStringExtra("name"));
                    } else {
                        // The remaining tests sit in a nested else and behave as though they
                        // continued the chain.
                        if (action.equals(NotifyActions.actionRequestOrganizationSigned)) {
                            LooveeService.controller.signOrganization();
                        } else if (action.equals(NotifyActions.actionRequestToUseSkill)) {
                            // orgid is passed as it is, possibly null or empty. ACTION_USE_SKILL
                            // further down calls the same method but puts "0" in place of an empty
                            // orgid; if the two constants ever matched the same action, only this
                            // earlier branch would run.
                            LooveeService.controller.useSkill(intent.getStringExtra("skid"), intent.getStringExtra("touser"), intent.getStringExtra("orgid"));
                        } else if (action.equals(NotifyActions.actionRequestGetOrganizationRequestToutiao)) {
                            LooveeService.controller.requestOrganizationInvites();
                        } else if (action.equals(NotifyActions.actionRequestBindSinaWeibo)) {
                            // sinaUid goes first and sinaNick second.
                            LooveeService.controller.bindWeibo(intent.getStringExtra("sinaUid"), intent.getStringExtra("sinaNick"));
                        } else if (action.equals(NotifyActions.actionRequestUnbindSinaWeibo)) {
                            LooveeService.controller.unbindWeibo();
                        } else if (action.equals(NotifyActions.actionRequestBindEmail)) {
                            // The email address and its password are forwarded as sent.
                            LooveeService.controller.bindEmail(intent.getStringExtra("emailadd"), intent.getStringExtra("emailpas"));
                        } else if (action.equals(NotifyActions.actionRequestLikePeople)) {
                            try {
                                // The size string is width, "x", then height. For example, 720 and
                                // 1280 give "720x1280". Any exception from the call is printed and
                                // onReceive carries on.
                                LooveeService.controller.reportScreenSize(App.screenWidth + "x" + App.screenHeight);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (action.equals(NotifyActions.actionRequestGetDatingSceneBackground)) {
                            LooveeService.controller.requestDatingBackgrounds(intent.getStringExtra("start"));
                        } else if (action.equals(NotifyActions.actionRequestDatingChatFace)) {
                            try {
                                // An IOException from this request is caught and discarded, so
                                // onReceive returns normally.
                                LooveeService.controller.requestChatFaceList();
                            } catch (IOException e3) {
                            }
                        } else if (action.equals(NotifyActions.actionSendDatingNewChatFace)) {
                            try {
                                // chatFace must be a ChatFace. An IOException is caught and
                                // discarded, as for the face list above.
                                LooveeService.controller.sendChatFace((ChatFace) intent.getSerializableExtra("chatFace"), intent.getStringExtra("to_jid"));
                            } catch (IOException e4) {
                            }
                        } else if (action.equals(NotifyActions.actionRequestToGetChatbarAdInfo)) {
                            LooveeService.controller.requestChatbarAds();
                        } else if (action.equals(NotifyActions.actionRequestSendTimeGift)) {
                            LooveeService.controller.requestServerTime();
                        } else if (action.equals(NotifyActions.actionRequestListOfLocalPeople)) {
                            LooveeService.controller.requestLocalRank();
                        } else if (action.equals(NotifyActions.actionRequestSetRankLocation)) {
                            // province goes first and cityName second.
                            LooveeService.controller.setRankLocation(intent.getStringExtra("province"), intent.getStringExtra("cityName"));
                        } else if (action.equals(NotifyActions.actionRequestRankList)) {
                            RankData rankData = (RankData) intent.getSerializableExtra("rankData");
                            String stringExtra = intent.getStringExtra("start");
                            String stringExtra1 = intent.getStringExtra("end");
                            // The rank list goes through the service with the current username,
                            // while the organization rank branch below sends the same RankData
                            // straight to the controller.
                            this.service.requestRecordList(rankData, App.currentAccount.getUsername(), stringExtra, stringExtra1);
                        } else if (action.equals(NotifyActions.actionRequestGetOrganizationAllRank)) {
                            RankData rankData = (RankData) intent.getSerializableExtra("rankData");
                            String stringExtra = intent.getStringExtra("start");
                            String stringExtra1 = intent.getStringExtra("end");
                            // The RankData is read under rankData. The ACTION_REQUEST_RANK_DATA
                            // branch later uses data as the key instead.
                            LooveeService.controller.requestRankData(rankData, stringExtra, stringExtra1);
                        } else if (action.equals(NotifyActions.actionRequestKGeRankDetails)) {
                            // start and end are strings.
                            LooveeService.controller.getOrgRankUsers(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.actionRequestCityLocation)) {
                            LooveeService.controller.requestAreaByCity(intent.getStringExtra("cityName"));
                        } else if (action.equals(NotifyActions.actionRequestUppayUploadRechargeInfo) || action.equals(NotifyActions.REQUEST_UPPAY_INFO)) {
                            // upPayInfo must be a ContentItem, and two actions share the call.
                            this.service.fetchWithCallback((ContentItem) intent.getSerializableExtra("upPayInfo"));
                        } else if (action.equals(NotifyActions.actionRequestCheckVitedateCodeInfo)) {
                            LooveeService.controller.checkInviteCode(intent.getStringExtra("code"));
                        } else if (action.equals(NotifyActions.actionRequestUserListOfOnline)) {
                            // gender, start and end are passed in that order.
                            LooveeService.controller.sendToUser(intent.getStringExtra("gender"), intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.actionRequestRobotChat)) {
                            LooveeService.controller.requestRobot();
                        } else if (action.equals(NotifyActions.actionRequestNearbyUsers)) {
                            // gender, start, end and time are all strings.
                            LooveeService.controller.searchNearby(intent.getStringExtra("gender"), intent.getStringExtra("start"), intent.getStringExtra("end"), intent.getStringExtra("time"));
                        } else if (action.equals(NotifyActions.actionRequestLookStone)) {
                            LooveeService.controller.requestStoneInfo(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.actionRequestLuckHeartPriceInfo)) {
                            LooveeService.controller.requestUseProps();
                        } else if (action.equals(NotifyActions.actionRequestBuyLuckHeart)) {
                            // The LuckHeart is read from a Bundle stored under data, not from the
                            // intent's own extras, so the sender must attach that Bundle;
                            // getBundleExtra returns null without it.
                            LooveeService.controller.addUseProps((LuckHeart) intent.getBundleExtra("data").getSerializable("luckHeart"));
                        } else if (action.equals(NotifyActions.actionRequestWeddingGiftRecordList)) {
                            LooveeService.controller.requestLuckHeartRecord();
                        } else if (action.equals(NotifyActions.actionRequestActivityVote)) {
                            LooveeService.controller.joinEvent(intent.getStringExtra("eventurl"), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.requestPlazaSendFlower)) {
                            // Same Bundle pattern: sendInfo is read from inside data and cast to
                            // RegionInfo.
                            LooveeService.controller.sendVoiceFavor((RegionInfo) intent.getBundleExtra("data").getSerializable("sendInfo"));
                        } else if (action.equals(NotifyActions.actionRequestPlazaSenderListInfo)) {
                            LooveeService.controller.requestVoiceFavorUsers(intent.getStringExtra("msgId"), intent.getStringExtra("orgId"));
                        } else if (action.equals(NotifyActions.actionRequestToPraiseApp)) {
                            LooveeService.controller.requestPraiseApp();
                        } else if (action.equals(NotifyActions.actionRequestGetPersonRecommendBackground)) {
                            LooveeService.controller.requestRecommendBackgrounds();
                        } else if (action.equals(NotifyActions.actionRequestGetHallOfFameForGroupList)) {
                            LooveeService.controller.requestHallOfFameLevel(intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (action.equals(NotifyActions.actionRequestKGePersonalDetails)) {
                            // jid, start and count are passed in that order.
                            LooveeService.controller.requestPlazaSongs(intent.getStringExtra("jid"), intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (action.equals(NotifyActions.actionRequestGetPrivacyStatus)) {
                            LooveeService.controller.requestPrivacySettings();
                        } else if (action.equals(NotifyActions.actionRequestSwornBroken)) {
                            LooveeService.controller.breakIntimate(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.actionRequestSwornDetails) || action.equals(NotifyActions.REQUEST_SWORN_INFO)) {
                            // Two actions share the detail request, both keyed by swornId.
                            LooveeService.controller.requestIntimateDetail(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.actionRequestGetCanWithMeSwornPerson)) {
                            // type, start and count are strings.
                            LooveeService.controller.requestValidUsers(intent.getStringExtra("type"), intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (action.equals(NotifyActions.actionRequestGetSwornStyle)) {
                            // swornId goes first and welfare second.
                            LooveeService.controller.setIntimateWelfare(intent.getStringExtra("swornId"), intent.getStringExtra("welfare"));
                        } else if (action.equals(NotifyActions.actionRequestSetSwornRank)) {
                            // fellowList is passed as a raw ArrayList, before the swornId.
                            LooveeService.controller.updateIntimateSeniority((ArrayList) intent.getSerializableExtra("fellowList"), intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.actionRequestSetOrModifySwornName)) {
                            LooveeService.controller.renameIntimate(intent.getStringExtra("swornId"), intent.getStringExtra("swornName"));
                        } else if (action.equals(NotifyActions.actionRequestGetSwornComplete)) {
                            LooveeService.controller.finishIntimate(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.actionRequestGetMedalList)) {
                            LooveeService.controller.requestHonorsList(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestHitRedPackage)) {
                            LooveeService.controller.hitRedPacket(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.actionRequestGetSwornCancelRequest)) {
                            LooveeService.controller.cancelIntimate(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.actionAddSwornMember)) {
                            // intimateId is a string and jids an ArrayList, which is null if
                            // missing.
                            LooveeService.controller.addIntimateMembers(intent.getStringExtra("intimateId"), intent.getStringArrayListExtra("jids"));
                        } else if (action.equals(NotifyActions.actionRequestCancelVAuthetication)) {
                            LooveeService.controller.requestCancelVauth();
                        } else if (action.equals(NotifyActions.actionRequestGetAgreeSwornInvite)) {
                            // The extra named "action" here is an ordinary value and has nothing
                            // to do with the intent's action string.
                            LooveeService.controller.answerIntimate(intent.getStringExtra("intimateId"), intent.getStringExtra("action"));
                        } else if (action.equals(NotifyActions.actionRequestGetExitsSworn)) {
                            LooveeService.controller.quitIntimate(intent.getStringExtra("intimateId"));
                        } else if (action.equals(NotifyActions.actionRequestSetAddUserSpecial)) {
                            LooveeService.controller.addSpecialFavorite(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestExitChooiceCard)) {
                            LooveeService.controller.exitTurnCard();
                        } else if (action.equals(NotifyActions.actionPublicOrganizationNotice)) {
                            LooveeService.controller.sendOrgNotice(intent.getStringExtra("body"));
                        } else if (action.equals(NotifyActions.actionRequestUserExtraInfomation)) {
                            LooveeService.controller.requestVcardExtend(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestNewPeople)) {
                            LooveeService.controller.requestLatestRecommend(intent.getStringExtra("start"), intent.getStringExtra("end"), intent.getStringExtra("sex"));
                        } else if (action.equals(NotifyActions.actionRequestOrganizationFundsList)) {
                            // start and end are ints with defaults 0 and 20, while several
                            // organization lists above use 19 as the default end.
                            LooveeService.controller.requestOrgFundGold(intent.getStringExtra("orgid"), intent.getIntExtra("start", 0), intent.getIntExtra("end", 20));
                        } else if (action.equals(NotifyActions.actionRequestUserInfomation)) {
                            LooveeService.controller.requestVcard(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestSubscribeUser)) {
                            LooveeService.controller.subscribeUser(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestSetDelUserSpecial)) {
                            LooveeService.controller.removeSpecialFavorite(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestSincerityStoneUserList)) {
                            LooveeService.controller.requestStoneUsers();
                        } else if (action.equals(NotifyActions.actionRequestToGetChatbarEnterUserList)) {
                            // bar_id goes first and start second.
                            LooveeService.controller.requestChatbarMembers(intent.getStringExtra("bar_id"), intent.getStringExtra("start"));
                        } else if (action.equals(NotifyActions.actionRequestGetAventureUser)) {
                            LooveeService.controller.findAventure();
                        } else if (action.equals(NotifyActions.actionRequestGetUserOfFame)) {
                            // Selector 4 is also sent for actionRequestSetMySignature.
                            LooveeService.controller.requestUserData(App.Session, 4);
                        } else if (action.equals(NotifyActions.actionRequestGetUserPhotoList) || action.equals(NotifyActions.ACTION_REQUEST_USER_INFO)) {
                            // Two actions share the photo request keyed by jid.
                            LooveeService.controller.requestPhotos(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestKickoutUser)) {
                            LooveeService.controller.kickSomeone(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestPopularUsersList)) {
                            LooveeService.controller.requestAdvertisePeople();
                        } else if (action.equals(NotifyActions.actionRequestUserApprenticeList)) {
                            // Selector 8 is also sent for actionRequestSetMyHeight.
                            LooveeService.controller.requestUserData(App.Session, 8);
                        } else if (action.equals(NotifyActions.actionRequestChooiceCard)) {
                            // cardIndex is read by both commit and select.
                            LooveeService.controller.commitTurnCard(intent.getStringExtra("cardIndex"));
                        } else if (NotifyActions.ACTION_SELECT_CARD.equals(action)) {
                            // Tests from here on call equals on the constant. This gives the same
                            // result as action.equals, because action is never null inside this
                            // block.
                            LooveeService.controller.selectCard(intent.getStringExtra("cardIndex"));
                        } else if (NotifyActions.ACTION_REQUEST_CARD_LIST.equals(action)) {
                            LooveeService.controller.requestCardList();
                        } else if (NotifyActions.ACTION_REQUEST_CARD_RECORD.equals(action)) {
                            LooveeService.controller.requestCardRecord();
                        } else if (action.equals(NotifyActions.ACTION_MOVE_TO_GROUP)) {
                            LooveeService.controller.moveMemberToGroup(intent.getStringExtra("group"), intent.getStringExtra("orgid"));
                        } else if (action.equals(NotifyActions.actionRequestSetMyNick)) {
                            // Selector 2 is used only here.
                            LooveeService.controller.requestUserData(App.Session, 2);
                        } else if (action.equals("loovee_molove_cn_action_request_dating_profile")) {
                            // This action and the next are matched by literal strings, not by
                            // NotifyActions constants, and the service gets the whole intent.
                            this.service.handleGetDatingProfile(intent);
                        } else if (action.equals("loovee_molove_cn_action_request_save_dating_profile")) {
                            this.service.handleSaveDatingProfile(intent);
                        } else if (action.equals(NotifyActions.actionRequestSetMyInterest)) {
                            // Selector 5 is used only here.
                            LooveeService.controller.requestUserData(App.Session, 5);
                        } else if (action.equals(NotifyActions.actionRequestRecommentSubscribeList)) {
                            LooveeService.controller.requestSubRecommendList();
                        } else if (action.equals(NotifyActions.actionRequestPickLoveball)) {
                            LooveeService.controller.disableNotifications();
                        } else if (action.equals(NotifyActions.actionRequestAcceptInvitation)) {
                            LooveeService.controller.acceptInvitation(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestInviteCode)) {
                            LooveeService.controller.requestInviteCode();
                        } else if (action.equals(NotifyActions.actionRequestGetOrganizationActiveRank)) {
                            // Active-rank and glory-rank requests (next branch) both page with
                            // start and end strings.
                            LooveeService.controller.requestOrgRankActive(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.actionRequestGetOrganizationWeiWangRank)) {
                            LooveeService.controller.requestOrgRankGlory(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.actionRequestApprenticeBegList)) {
                            this.service.requestBegList(intent);
                        } else if (action.equals(NotifyActions.actionRequestMyApprenticeList)) {
                            this.service.requestApprenticeList(intent);
                        } else if (action.equals(NotifyActions.actionRequestGlobalGmlourList)) {
                            // The glamour counterpart of the popular ranking branch above.
                            LooveeService.controller.requestTotalRanking("jabber:iq:moblove:ranking:glamour:total", intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.actionRequestGetCurrentGiftList)) {
                            // The key is customizeid in lower case, unlike customizeId in the
                            // custom gift list branch. Senders must use the exact key each branch
                            // reads.
                            LooveeService.controller.customizeGift(intent.getStringExtra("jid"), intent.getStringExtra("id"), intent.getStringExtra("customizeid"));
                        } else if (action.equals(NotifyActions.actionRequestGoldegg)) {
                            LooveeService.controller.hitGoldEgg(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.actionRequestJoinChooiceCard)) {
                            LooveeService.controller.joinTurnCard();
                        } else if (action.equals(NotifyActions.actionRequestPhotosNotCanWriteAndDeleteCache)) {
                            // The preference defaults to true, so the first time this runs it is
                            // cleared and the cache is emptied.
                            if (App.preferences.getBoolean(this.service.getString(R.string.sp_key_write_photos_failed), true)) {
                                // commit writes the flag synchronously before the cache is
                                // cleared. On every later run, while the flag stays false, only
                                // the toast appears.
                                App.preferences.edit().putBoolean(this.service.getString(R.string.sp_key_write_photos_failed), false).commit();
                                this.service.clearAndBroadcastInfo();
                            } else {
                                ToastUtil.getInstance().showCenterToast(this.service.getString(R.string.string_photos_cache_is_insufficient));
                            }
                        } else if (action.equals(NotifyActions.actionRequestEditPersonIntro)) {
                            // The introduction text is read under the key postscript.
                            LooveeService.controller.editIntroduction(intent.getStringExtra("postscript"));
                        } else if (action.equals(NotifyActions.actionRequestTaskShareText)) {
                            // isTaskTxt defaults to true.
                            LooveeService.controller.requestDescriptionWords(intent.getBooleanExtra("isTaskTxt", true));
                        } else if (action.equals(NotifyActions.actionRequestGetMeachLife)) {
                            LooveeService.controller.requestMeachLife(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestProtectPriceList)) {
                            // level is an int with default 0.
                            LooveeService.controller.requestLoveProtectPrice(intent.getIntExtra("level", 0));
                        } else if (action.equals(NotifyActions.actionRequestGetUpgradeProtectLevel)) {
                            LooveeService.controller.upgradeLoveProtect(intent.getStringExtra("id"), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestAdvertisePackageList)) {
                            LooveeService.controller.requestAdvertisePrice();
                        } else if (action.equals(NotifyActions.actionRequestGetProtectInfo)) {
                            LooveeService.controller.requestLoveProtectInfo(intent.getStringExtra("jid"), intent.getStringExtra("protector"));
                        } else if (action.equals(NotifyActions.actionRequestGetProtectorList)) {
                            LooveeService.controller.requestLoveProtectIn(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestZoneTotalRankList)) {
                            RankData rankData = (RankData) intent.getSerializableExtra("rankData");
                            // Like the rank list above, this goes through the service with the
                            // current username and the two string bounds.
                            this.service.requestFriendList(rankData, App.currentAccount.getUsername(), intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.actionRequestUseProtect)) {
                            LooveeService.controller.enableLoveProtect(intent.getStringExtra("id"), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestLocationAll)) {
                            LooveeService.controller.requestAreaList();
                        } else if (action.equals(NotifyActions.actionRequestSettingMyAttention)) {
                            UserCard userCard = (UserCard) intent.getSerializableExtra("myAttention");
                            // A myAttention extra is required because its getters are called
                            // directly. type, id, name and avatar come from the card, and jid from
                            // the intent.
                            LooveeService.controller.modifyProtectSetting(userCard.getType(), userCard.getId(), userCard.getName(), userCard.getAvatar(), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestMyAttention)) {
                            LooveeService.controller.requestLoveProtectSetting(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestOrganizationJoinAgree)) {
                            LooveeService.controller.agreeJoinOrganization(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestToModifyChatbarInfo)) {
                            // chat_bar must deserialize as a ChatbarInfo.
                            LooveeService.controller.modifyChatbar((ChatbarInfo) intent.getSerializableExtra("chat_bar"));
                        } else if (action.equals(NotifyActions.actionRequestMadeSincerityStone)) {
                            // level is an int with default 0, passed before the jid.
                            LooveeService.controller.makeStone(intent.getIntExtra("level", 0), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestCustomGiftBackgroundId)) {
                            LooveeService.controller.requestGiftBackPic(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.actionRequestLoveHug)) {
                            // jid, type and anim are passed in that order.
                            LooveeService.controller.sendHeating(intent.getStringExtra("jid"), intent.getStringExtra("type"), intent.getStringExtra("anim"));
                        } else if (action.equals(NotifyActions.actionRequestSetMyMarriage)) {
                            // Selector 1 is used only here.
                            LooveeService.controller.requestUserData(App.Session, 1);
                        } else if (action.equals(NotifyActions.actionRequestPropose)) {
                            // Five strings are passed in the order jid, style, dress, ring,
                            // background.
                            LooveeService.controller.sendMarriageRequest(intent.getStringExtra("jid"), intent.getStringExtra("style"), intent.getStringExtra("dress"), intent.getStringExtra("ring"), intent.getStringExtra("background"));
                        } else if (action.equals(NotifyActions.actionRequestProposeDetail)) {
                            LooveeService.controller.requestMarriageRequestInfo(intent.getStringExtra("jid"), intent.getStringExtra("marJid"));
                        } else if (action.equals(NotifyActions.actionRequestResponsePropose)) {
                            // jid, answer, txt and voice are passed in that order.
                            LooveeService.controller.respondMarriage(intent.getStringExtra("jid"), intent.getStringExtra("answer"), intent.getStringExtra("txt"), intent.getStringExtra("voice"));
                        } else if (action.equals(NotifyActions.actionRequestGetCommonTips)) {
                            LooveeService.controller.requestCommonTips();
                        } else if (action.equals(NotifyActions.actionRequestWeddingMeili)) {
                            LooveeService.controller.requestTimeGlamour(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestBuyInvitation)) {
                            // invitationid is an int with default 0.
                            LooveeService.controller.buyInvitation(intent.getIntExtra("invitationid", 0), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestSubmitWeddingCerInfo)) {
                            String stringExtra = intent.getStringExtra("txt");
                            String stringExtra1 = intent.getStringExtra("voice");
                            String stringExtra2 = intent.getStringExtra("date");
                            // timeId is an int with default 0.
                            int intExtra = intent.getIntExtra("timeId", 0);
                            String stringExtra3 = intent.getStringExtra("marryId");
                            String stringExtra4 = intent.getStringExtra("specialfav");
                            String stringExtra5 = intent.getStringExtra("famous");
                            String stringExtra6 = intent.getStringExtra("orgmembers");
                            UserInfo2 man = (UserInfo2) intent.getSerializableExtra("man");
                            UserInfo2 woman = (UserInfo2) intent.getSerializableExtra("woman");
                            ArrayList users = (ArrayList) intent.getSerializableExtra("users");
                            // users is a raw ArrayList, and man and woman must be UserInfo2. The
                            // call order differs from the read order: users follows timeId, and
                            // marryId (stringExtra3) comes after the three guest-category strings.
                            LooveeService.controller.bookWedding(stringExtra, stringExtra1, stringExtra2, intExtra, users, stringExtra4, stringExtra5, stringExtra6, stringExtra3, man, woman);
                        } else if (action.equals(NotifyActions.actionRequestInviteGuests)) {
                            ArrayList users = (ArrayList) intent.getSerializableExtra("users");
                            String stringExtra = intent.getStringExtra("marryId");
                            String stringExtra1 = intent.getStringExtra("specialfav");
                            String stringExtra2 = intent.getStringExtra("famous");
                            String stringExtra3 = intent.getStringExtra("orgmembers");
                            // marryId is read first but passed last.
                            LooveeService.controller.inviteWeddingGuests(users, stringExtra1, stringExtra2, stringExtra3, stringExtra);
                        } else if (action.equals(NotifyActions.actionRequestWeddingYesIDo)) {
                            // The second argument is always null, and the user comes from the
                            // current account. isBridegroom defaults to false.
                            LooveeService.controller.confirmWedding(App.currentAccount.getUsername(), null, intent.getBooleanExtra("isBridegroom", false), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestGetInvication)) {
                            LooveeService.controller.requestMarriageInvitation(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestToGetHomeData)) {
                            // isMyHome defaults to false.
                            LooveeService.controller.requestHome(intent.getStringExtra("jid"), intent.getBooleanExtra("isMyHome", false));
                        } else if (action.equals(NotifyActions.actionRequestGetHallOfFameList)) {
                            LooveeService.controller.requestHallOfFameList(intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (action.equals(NotifyActions.actionRequestSendLoveMsg)) {
                            LooveeService.controller.sendLoveZoneDynamic(intent.getStringExtra("txt"), intent.getStringExtra("pic"));
                        } else if (action.equals(NotifyActions.actionRequestDivorce)) {
                            // isForcedDivorce defaults to false.
                            LooveeService.controller.divorce(intent.getStringExtra("marryId"), intent.getBooleanExtra("isForcedDivorce", false));
                        } else if (action.equals(NotifyActions.actionRequestMarryStatus)) {
                            // marryId is taken from the intent here, unlike the marJid branch of
                            // actionRequestMarryInfo, which uses the session's own id.
                            LooveeService.controller.requestMarriageData(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestSendWeddingChatMsg)) {
                            LooveeService.controller.sendWeddingMessage(intent.getStringExtra("msgType"), intent.getStringExtra("body"), intent.getStringExtra("atUserJid"), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestSendWeddingChatVoiceMsg)) {
                            // Same four leading values as the text message, followed by fileId and
                            // voiceLen.
                            LooveeService.controller.sendWeddingVoiceMessage(intent.getStringExtra("msgType"), intent.getStringExtra("body"), intent.getStringExtra("atUserJid"), intent.getStringExtra("marryId"), intent.getStringExtra("fileId"), intent.getStringExtra("voiceLen"));
                        } else if (action.equals(NotifyActions.actionRequestWeddingGreetingPrice)) {
                            LooveeService.controller.requestGreetPrice(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_ANSWER_WEDDING_VOW)) {
                            // isHusband defaults to false.
                            LooveeService.controller.answerWeddingVow(intent.getStringExtra("husband_answer"), intent.getStringExtra("wife_answer"), intent.getBooleanExtra("isHusband", false), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestWeddingSendGiftForHusbandAndWife)) {
                            // isAllSide defaults to true and is sent as the string "true" or
                            // "false".
                            LooveeService.controller.sendWeddingGift(intent.getStringExtra("giftName"), intent.getStringExtra("marryId"), intent.getBooleanExtra("isAllSide", true) ? "true" : "false");
                        } else if (action.equals(NotifyActions.actionRequestWeddingTakeRedPacketAndSugar)) {
                            // The rain id is read under the key rianId, spelled that way.
                            LooveeService.controller.takeGiftRain(intent.getStringExtra("giftName"), intent.getStringExtra("rianId"), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestThrowHydrangeaBall)) {
                            // ball must be a FlowerBall.
                            this.service.throwBall((FlowerBall) intent.getSerializableExtra("ball"));
                        } else if (action.equals(NotifyActions.actionRequestCommitIntroductor)) {
                            // ringId, toJid and toRole are passed in that order.
                            LooveeService.controller.giveRing(intent.getStringExtra("ringId"), intent.getStringExtra("toJid"), intent.getStringExtra("toRole"));
                        } else if (action.equals(NotifyActions.actionRequestWeddingHistoryMsg)) {
                            // historyId, count, marryId and type are all strings.
                            LooveeService.controller.requestLiveMessages(intent.getStringExtra("historyId"), intent.getStringExtra("count"), intent.getStringExtra("marryId"), intent.getStringExtra("type"));
                        } else if (action.equals(NotifyActions.actionRequestExitWedding)) {
                            LooveeService.controller.exitWedding(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestGiftRank)) {
                            LooveeService.controller.requestWeddingGiftRank(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestWeddingGiftInfo)) {
                            LooveeService.controller.requestWeddingGiftPrice(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestResponseDivorce)) {
                            LooveeService.controller.respondDivorce(intent.getStringExtra("marryId"), intent.getStringExtra("yesOrNo"));
                        } else if (action.equals(NotifyActions.actionRequestSettingWeddingGreeting)) {
                            LooveeService.controller.sendWeddingGreeting(intent.getStringExtra("marryId"), intent.getStringExtra("content"));
                        } else if (action.equals(NotifyActions.actionRequestWeddingSendGiftForGuest)) {
                            String stringExtra = intent.getStringExtra("giftName");
                            String stringExtra1 = intent.getStringExtra("marryId");
                            // isGuest defaults to false and goes between giftName and marryId.
                            LooveeService.controller.sendGuestGift(stringExtra, intent.getBooleanExtra("isGuest", false), stringExtra1);
                        } else if (action.equals(NotifyActions.actionRequestWeddingGiftList)) {
                            LooveeService.controller.requestWeddingGifts(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestJoinWedding)) {
                            LooveeService.controller.joinWedding(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestWeddingSugarAndRedNum)) {
                            LooveeService.controller.requestFreeRainCount(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestSwornRedPacket)) {
                            LooveeService.controller.sendIntimateEnvelope(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.actionRequestGetPrivilegeStatus)) {
                            // The same call as actionRequestGetMyPrivilegeState above.
                            LooveeService.controller.requestPrivileges();
                        } else if (action.equals(NotifyActions.actionRequestBindEmailSendAgain)) {
                            LooveeService.controller.sendEmailAgain();
                        } else if (action.equals(NotifyActions.actionRequestWeddingCerInfo)) {
                            LooveeService.controller.requestWeddingInfo(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.actionRequestToGetChatbarMsgList)) {
                            // count is an int with default 10, turned into a string, so an intent
                            // without it sends "10".
                            LooveeService.controller.requestBarMessages(intent.getStringExtra("bar_id"), intent.getStringExtra("start"), "" + intent.getIntExtra("count", 10));
                        } else if (action.equals(NotifyActions.actionRequestResetWeddingAction)) {
                            LooveeService.controller.requestWeddingAlbum(intent.getStringExtra("marryId"));
                        } else if (NotifyActions.ACTION_REQUEST_COUPLE_RANK.equals(action)) {
                            LooveeService.controller.requestCoupleRank();
                        } else if (NotifyActions.ACTION_SEARCH_COUPLES.equals(action)) {
                            // keyword, start and end are passed in that order.
                            LooveeService.controller.searchCouples(intent.getStringExtra("keyword"), intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (NotifyActions.ACTION_REQUEST_WEDDING_HISTORY.equals(action)) {
                            LooveeService.controller.requestWeddingHistory(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (NotifyActions.ACTION_REQUEST_COUPLE_DYNAMICS.equals(action)) {
                            LooveeService.controller.requestCoupleDynamics(intent.getStringExtra("jid"), intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (NotifyActions.ACTION_POST_WEDDING_COMMENT.equals(action)) {
                            LooveeService.controller.postWeddingComment(intent.getStringExtra("marryId"), intent.getStringExtra("content"));
                        } else if (NotifyActions.ACTION_REQUEST_WEDDING_COMMENTS.equals(action)) {
                            LooveeService.controller.requestWeddingComments(intent.getStringExtra("marryId"));
                        } else if (NotifyActions.ACTION_REQUEST_ANNOUNCEMENT.equals(action)) {
                            this.service.requestVAuthentication();
                        } else if (NotifyActions.ACTION_REQUEST_RANK_DATA.equals(action)) {
                            String stringExtra = intent.getStringExtra("start");
                            String stringExtra1 = intent.getStringExtra("end");
                            // Same controller method as the organization rank branch, but here the
                            // RankData is read under data, not rankData.
                            LooveeService.controller.requestRankData((RankData) intent.getSerializableExtra("data"), stringExtra, stringExtra1);
                        } else if (NotifyActions.ACTION_REQUEST_GAME_LIST.equals(action)) {
                            LooveeService.controller.requestGameList();
                        } else if (NotifyActions.ACTION_DELETE_PHOTO.equals(action)) {
                            // Same call and keys as actionRequestDeleteHydrangeaBall above.
                            this.service.removeBall(intent.getStringExtra("id"), intent.getStringExtra("jid"));
                        } else if (NotifyActions.ACTION_REQUEST_HOT_USERS.equals(action)) {
                            LooveeService.controller.requestHotUsers("", intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (NotifyActions.ACTION_REQUEST_NEW_STARS.equals(action)) {
                            // sex, start and count are passed in that order.
                            LooveeService.controller.requestNewStars(intent.getStringExtra("sex"), intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (NotifyActions.ACTION_REQUEST_SIGN_REWARD.equals(action)) {
                            LooveeService.controller.requestSignReward();
                        } else if (NotifyActions.ACTION_RECEIVE_SIGN_REWARD.equals(action)) {
                            LooveeService.controller.receiveSignReward();
                        } else if (NotifyActions.ACTION_REQUEST_TIMELINE.equals(action)) {
                            LooveeService.controller.requestTimeline(intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (NotifyActions.ACTION_REQUEST_MY_TIMELINE.equals(action)) {
                            LooveeService.controller.requestMyTimeline(intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (NotifyActions.ACTION_POST_TIMELINE.equals(action)) {
                            LooveeService.controller.postTimeline(intent.getStringExtra("timeline"));
                        } else if (NotifyActions.ACTION_UPGRADE_MOUNT.equals(action)) {
                            // The same sadid and level keys as actionRequestToUpgradeCar.
                            LooveeService.controller.upgradeMount(intent.getStringExtra("sadid"), intent.getStringExtra("level"));
                        } else if (NotifyActions.ACTION_REQUEST_MOUNT_LIST.equals(action)) {
                            LooveeService.controller.requestMountList();
                        } else if (NotifyActions.ACTION_REQUEST_MOUNT_SHOP.equals(action)) {
                            LooveeService.controller.requestMountShop();
                        } else if (NotifyActions.ACTION_REQUEST_MOUNT_RANK.equals(action)) {
                            LooveeService.controller.requestMountRank();
                        } else if (NotifyActions.ACTION_REFUEL.equals(action)) {
                            // The same gastype key as actionRequestToCarAddOil.
                            LooveeService.controller.refuel(intent.getStringExtra("gastype"));
                        } else if (NotifyActions.ACTION_ENTER_SCENERY.equals(action)) {
                            // Entering here and leaving in the next branch both read the scene id
                            // under sencesid.
                            LooveeService.controller.enterScenery(intent.getStringExtra("sencesid"));
                        } else if (NotifyActions.ACTION_LEAVE_SCENERY.equals(action)) {
                            LooveeService.controller.leaveScenery(intent.getStringExtra("sencesid"));
                        } else if (NotifyActions.ACTION_USE_SKILL.equals(action)) {
                            String stringExtra = intent.getStringExtra("skid");
                            String stringExtra1 = intent.getStringExtra("touser");
                            String stringExtra2 = intent.getStringExtra("orgid");
                            // TextUtils.isEmpty is true for null as well as "", so an orgid that
                            // is absent or empty is sent as "0".
                            LooveeService.controller.useSkill(stringExtra, stringExtra1, TextUtils.isEmpty(stringExtra2) ? "0" : stringExtra2);
                        } else if (NotifyActions.ACTION_REQUEST_SKILL_LIST.equals(action)) {
                            LooveeService.controller.requestSkillList();
                        } else if (action.equals(NotifyActions.actionRequestInitSecretary)) {
                            LooveeService.controller.requestSkillRecord();
                        } else if (action.equals("loovee_molove_cn_notify_ui_upload_avatar_success")) {
                            // Matched by a literal action string; the three avatar values are
                            // passed in the order largeAvatar, smallAvatar, picIndex.
                            LooveeService.controller.saveAvatar(intent.getStringExtra("largeAvatar"), intent.getStringExtra("smallAvatar"), intent.getStringExtra("picIndex"));
                        } else if (action.equals(NotifyActions.actionRequestInviteUserToChat)) {
                            // The same alertShown reset as in the send-timeout branch.
                            LooveeService.alertShown = false;
                            String postscript = intent.getStringExtra("postscript");
                            // A missing postscript is sent as an empty string, never as null.
                            if (postscript == null) {
                                postscript = "";
                            }
                            LooveeService.controller.inviteToChat(intent.getStringExtra("jid"), postscript);
                        } else if (action.equals(NotifyActions.actionRequestToClickEnterChatbar)) {
                            LooveeService.controller.enterChatbar(intent.getStringExtra("barid"));
                        } else if (action.equals(NotifyActions.actionRequestToGetChatbarList)) {
                            String tagId = intent.getStringExtra("tag_id");
                            // An absent or empty tag_id is sent as "0". start and count stay
                            // strings.
                            LooveeService.controller.requestOnlineBarList(TextUtils.isEmpty(tagId) ? "0" : tagId, intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (action.equals(NotifyActions.actionRequestFinishAllChatTask)) {
                            LooveeService.controller.endAllScenes();
                        } else if (action.equals(NotifyActions.actionRequestToSendChatbarMsg)) {
                            // msg must be a Message2.
                            LooveeService.controller.sendChatbarMessage((Message2) intent.getSerializableExtra("msg"));
                        } else if (action.equals(NotifyActions.actionRequestCancelInviteUserToChat)) {
                            LooveeService.controller.cancelInvitation(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.notifyExitChatbar)) {
                            LooveeService.controller.quitChatbar(intent.getStringExtra("barid"));
                        } else if (action.equals(NotifyActions.actionRequestChatSendFreeFlower)) {
                            // bar_id goes first and start second.
                            LooveeService.controller.requestChatBarHistory(intent.getStringExtra("bar_id"), intent.getStringExtra("start"));
                        } else if (action.equals(NotifyActions.actionRequestCustomGiftDetail)) {
                            LooveeService.controller.requestChatBarDetail(intent.getStringExtra("bar_id"));
                        } else if (action.equals(NotifyActions.actionRequestSetMySignature)) {
                            // Selector 4 is also sent for actionRequestGetUserOfFame.
                            LooveeService.controller.requestUserData(App.Session, 4);
                        } else if (action.equals(NotifyActions.actionRequestToReportChatbar)) {
                            // bar_id, reason and type are passed in that order.
                            LooveeService.controller.reportChatbar(intent.getStringExtra("bar_id"), intent.getStringExtra("reason"), intent.getStringExtra("type"));
                        } else if (action.equals(NotifyActions.actionRequestToUseInteractSkill)) {
                            // user, skillid and barid are passed in that order.
                            LooveeService.controller.useChatbarSkill(intent.getStringExtra("user"), intent.getStringExtra("skillid"), intent.getStringExtra("barid"));
                        } else if (action.equals(NotifyActions.notifyShakeEnterChat)) {
                            LooveeService.controller.requestShake();
                        } else if (action.equals(NotifyActions.actionRequestFreeGoldPackage)) {
                            LooveeService.controller.requestFreeGold();
                        } else if (action.equals(NotifyActions.actionRequestMyConsumptionRecords)) {
                            // yuanbao defaults to false, and both indexes default to 0, so an
                            // intent without indexes asks for the range 0 to 0.
                            LooveeService.controller.requestConsumeRecord(intent.getBooleanExtra("yuanbao", false), intent.getStringExtra("type"), intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 0));
                        } else if (action.equals(NotifyActions.actionRequestClearMySnapshot)) {
                            LooveeService.controller.cleanNearbySnapshot();
                        } else if (action.equals(NotifyActions.actionRequestResourceOfCurrentScene)) {
                            LooveeService.controller.requestSceneBackgrounds(intent.getStringExtra("scene"));
                        } else if (action.equals(NotifyActions.actionRequestGetAllSceneInfomation)) {
                            LooveeService.controller.requestAllSceneInfo();
                        } else if (action.equals(NotifyActions.actionRequestEnterAventureRoom)) {
                            LooveeService.controller.enterAventure();
                        } else if (action.equals(NotifyActions.actionRequestExitAventureRoom)) {
                            LooveeService.controller.exitAventure();
                        } else if (action.equals(NotifyActions.actionRequestCheckMyAppoinments)) {
                            LooveeService.controller.checkAppointmentCount();
                        } else if (action.equals(NotifyActions.actionRequestMasterApprenticeStatus)) {
                            // This branch and the next two pass the whole intent to the service.
                            this.service.requestMasterStatus(intent);
                        } else if (action.equals(NotifyActions.actionRequestMyMasterInformation)) {
                            this.service.requestMasterInfo(intent);
                        } else if (action.equals(NotifyActions.actionRequestMyApprenticeInformation)) {
                            this.service.requestApprenticeInfo(intent);
                        } else if (action.equals(NotifyActions.actionRequestGetMyHydrangeaBallList)) {
                            this.service.requestBallList();
                        } else if (action.equals(NotifyActions.actionRequestOrganizationPlazaPriceList)) {
                            LooveeService.controller.requestPlazaPriceList();
                        } else if (action.equals(NotifyActions.actionRequestPlazaTruewordsRecommend)) {
                            LooveeService.controller.requestRecommendTruewords();
                        } else if (action.equals(NotifyActions.actionUploadMyInfomation)) {
                            // The same call as the saveVoiceFile branch near the top.
                            this.service.saveProfile();
                        } else if (action.equals(NotifyActions.actionRequestSetMyIconBack)) {
                            // Selector 6 is used only here.
                            LooveeService.controller.requestUserData(App.Session, 6);
                        } else if (action.equals(NotifyActions.actionRequestToGetLastWeekTotalMileageList)) {
                            LooveeService.controller.requestSaddleLastWeek(intent.getStringExtra("start"));
                        } else if (action.equals(NotifyActions.actionRequestFreeLoveballCount)) {
                            LooveeService.controller.requestChanceRemain();
                        } else if (action.equals(NotifyActions.notifyTitlesResult)) {
                            // The flag sent is the negation of plaza: an absent or false plaza
                            // gives true, and plaza=true gives false.
                            this.service.setUserFlag(intent.getStringExtra(""), !intent.getBooleanExtra("plaza", false));
                        } else if (action.equals(NotifyActions.actionRequestFlowerballTrendsGet)) {
                            // The indexes are ints with defaults 0 and 19.
                            LooveeService.controller.requestFlowerballTrends(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 19));
                        } else if (action.equals(NotifyActions.actionRequestFlowerballTrendsExit)) {
                            LooveeService.controller.exitFlowerballTrends();
                        } else if (action.equals(NotifyActions.actionRequestCheckPlazaAnimationState)) {
                            // group goes first and orgId second.
                            LooveeService.controller.queryPlazaEffects(intent.getStringExtra("group"), intent.getStringExtra("orgId"));
                        } else if (action.equals(NotifyActions.actionRequestIncreamPlazaVoice)) {
                            // The same msgid, orgid and receiver keys as the plaza praise branch.
                            LooveeService.controller.listenVoice(intent.getStringExtra("msgid"), intent.getStringExtra("orgid"), intent.getStringExtra("receiver"));
                        } else if (action.equals(NotifyActions.actionRequestLookOverInvication) || action.equals(NotifyActions.actionRequestWeddingInfo)) {
                            // Two actions share this request keyed by marryId.
                            LooveeService.controller.requestInvitationDetail(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.actionRequestGetNewDatingPartner)) {
                            LooveeService.controller.requestPartner();
                        } else if (action.equals(NotifyActions.actionRequestChatMagicFaceList)) {
                            // The last test. An action that matches none of the branches leaves
                            // onReceive with no effect.
                            LooveeService.controller.requestFaceList();
                        }
                    }
                }
            }
        }
    }
}
