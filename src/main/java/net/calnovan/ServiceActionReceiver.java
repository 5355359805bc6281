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
import net.dalrira.ChargeRequest;
import net.dalrira.ChatFace;
import net.dalrira.ChatUser;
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
import net.dalrira.UserInfo2;

class ServiceActionReceiver extends BroadcastReceiver {
    final LooveeService service;

    ServiceActionReceiver(LooveeService looveeService) {
        this.service = looveeService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                this.service.handleConnectivityChange(intent);
            } else if (action.equalsIgnoreCase(NotifyActions.ACTION_STOP_SERVICE)) {
                this.service.stopSelf();
            } else if (action.equalsIgnoreCase("android.media.RINGER_MODE_CHANGED")) {
                this.service.handleRingerModeChange(intent);
            } else if (action.equals("android.intent.action.TIME_TICK")) {
                this.service.handleTimeTick(intent);
            } else if (!action.equals("android.intent.action.SCREEN_ON")) {
                if (action.equals("android.intent.action.SCREEN_OFF")) {
                    if (App.stubTimerEnabled) {
                        StubCountdownTimer.start();
                    }
                    if (App.loginTimerEnabled) {
                        LoginCountdownTimer.start();
                    }
                } else if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                    this.service.handleLocaleChanged();
                } else if (action.equals(NotifyActions.ACTION_UPLOAD_FILE)) {
                    String stringExtra = intent.getStringExtra("path");
                    this.service.uploadFile(stringExtra, intent.getStringExtra("name"));
                } else if (action.equals(NotifyActions.ACTION_DOWNLOAD_FILE)) {
                    this.service.downloadFile(intent.getStringExtra("fileid"));
                } else if (action.equals(NotifyActions.ACTION_DOWNLOAD_IMAGE)) {
                    String stringExtra = intent.getStringExtra("fileid");
                    String stringExtra1 = intent.getStringExtra("path");
                    String stringExtra2 = intent.getStringExtra("type");
                    String stringExtra3 = intent.getStringExtra("viewid");
                    this.service.downloadImage(stringExtra1, stringExtra, stringExtra2, stringExtra3, intent.getBooleanExtra("isIcon", true));
                } else if (action.equals(NotifyActions.ACTION_UPDATE_PRIVACY_SETTINGS)) {
                    this.service.updatePrivacySettings(intent.getBooleanExtra("showPic", true), intent.getBooleanExtra("showDis", true), intent.getBooleanExtra("showStrangerpic", true), intent.getBooleanExtra("showNewVoice", true), intent.getBooleanExtra("isVisit", true));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_SETTINGS)) {
                    this.service.requestSettings();
                } else if (action.equals(NotifyActions.ACTION_SAVE_SETTINGS)) {
                    this.service.saveSettings();
                } else if (action.equals(NotifyActions.ACTION_SEND_MESSAGE)) {
                    this.service.sendMessage((Message2) intent.getSerializableExtra("msg"));
                } else if (action.equals(NotifyActions.ACTION_SEND_MESSAGE_RECEIPT)) {
                    this.service.sendMessageReceipt(intent.getStringExtra("to"), intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.ACTION_SEND_FILE_MESSAGE)) {
                    String stringExtra = intent.getStringExtra("fileid");
                    String stringExtra1 = intent.getStringExtra("path");
                    String stringExtra2 = intent.getStringExtra("viewid");
                    this.service.sendFileMessage(stringExtra, stringExtra2, stringExtra1);
                } else if (action.equals(NotifyActions.ACTION_CONNECT_TO_SERVER)) {
                    this.service.connectToServer(true, App.currentAccount.getUsername(), App.currentAccount.getPassword(), "ACTION_CONNECT_TO_XMPP_SERVER", false);
                } else if (action.equals(NotifyActions.ACTION_UPLOAD_CONTACTS)) {
                    this.service.uploadContacts(intent.getStringArrayListExtra("contacts"));
                } else if (action.equals(NotifyActions.ACTION_FOLLOW_USER)) {
                    this.service.followUser(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_UNFOLLOW_USER)) {
                    this.service.unfollowUser(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_NEARBY_USERS)) {
                    this.service.requestNearbyUsers(intent.getStringExtra("gender"), intent.getStringExtra("startIndex"), intent.getStringExtra("endIndex"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_RECOMMENDED_USERS)) {
                    this.service.requestRecommendedUsers(intent.getStringExtra("gender"), intent.getStringExtra("start"), intent.getStringExtra("end"));
                } else if (action.equals(NotifyActions.ACTION_ENTER_SCENE)) {
                    LooveeService.dispatchCommand(intent.getIntExtra("mode", 2), intent.getStringExtra("scene"), intent.getStringExtra("desk"), intent.getBooleanExtra("vip", false) ? "1" : "0");
                } else if (action.equals(NotifyActions.ACTION_JOIN_DESK)) {
                    String stringExtra = intent.getStringExtra("desk");
                    String stringExtra1 = intent.getStringExtra("scene");
                    this.service.joinDesk(stringExtra1, stringExtra, intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_LEAVE_SCENE)) {
                    this.service.leaveScene();
                } else if (action.equals(NotifyActions.ACTION_REQUEST_SCENE_LIST)) {
                    this.service.requestSceneList(intent.getBooleanExtra("first", false), intent.getStringExtra("startIndex"), intent.getStringExtra("endIndex"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_SCENE_INFO)) {
                    String stringExtra = intent.getStringExtra("scene");
                    this.service.requestSceneInfo(stringExtra);
                } else if (action.equals(NotifyActions.ACTION_REQUEST_SCENE_USERS)) {
                    this.service.requestSceneUsers(intent.getStringExtra("scene"));
                } else if (action.equals(NotifyActions.ACTION_REFRESH_SCENES)) {
                    this.service.refreshScenes();
                } else if (action.equals(NotifyActions.ACTION_UPDATE_STATE)) {
                    this.service.updateState(intent.getStringExtra("state"));
                } else if (action.equals(NotifyActions.ACTION_SEND_FRIEND_REQUEST)) {
                    LooveeService.alertShown = false;
                    String stringExtra = intent.getStringExtra("jid");
                    String stringExtra2 = intent.getStringExtra("postscript");
                    if (stringExtra2 == null) {
                        stringExtra2 = "";
                    }
                    this.service.sendFriendRequest(stringExtra, stringExtra2);
                } else if (action.equals(NotifyActions.ACTION_ACCEPT_FRIEND_REQUEST)) {
                    this.service.acceptFriendRequest(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_REJECT_FRIEND_REQUEST)) {
                    this.service.rejectFriendRequest(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_DELETE_FRIEND)) {
                    this.service.deleteFriend(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_LOGIN)) {
                    this.service.login(intent.getStringExtra("name"), intent.getStringExtra("pwd"));
                } else if (action.equals(NotifyActions.ACTION_FIND_PASSWORD)) {
                    this.service.findPasswordByEmail(intent.getStringExtra("email"));
                } else if (action.equals(NotifyActions.ACTION_LOGOUT)) {
                    this.service.logout();
                } else if (action.equals(NotifyActions.ACTION_CHANGE_PASSWORD)) {
                    String stringExtra = intent.getStringExtra("pwd");
                    this.service.changePassword(intent.getStringExtra("orgPwd"), stringExtra);
                } else if (action.equals(NotifyActions.ACTION_REGISTER)) {
                    this.service.register(intent.getIntExtra("login_type", -1), intent.getStringExtra("third_part_uid"), intent.getStringExtra("register_invitecode"), intent.getStringExtra("phone"), intent.getStringExtra("verifycode"), intent.getStringExtra("third_part_unionid"));
                } else if (action.equals(NotifyActions.ACTION_REGISTER_ACCOUNT)) {
                    this.service.registerAccount(intent.getStringExtra("name"), intent.getStringExtra("pwd"));
                } else if (action.equals(NotifyActions.ACTION_CANCEL_LOGIN)) {
                    this.service.cancelLogin();
                } else if (action.equals(NotifyActions.ACTION_REQUEST_PLAZA_LIST)) {
                    this.service.requestPlazaList(intent.getBooleanExtra("first", true), intent.getBooleanExtra("byHot", false), intent.getStringExtra("page"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_PROFILE)) {
                    this.service.requestUserProfile(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DETAIL)) {
                    String stringExtra = intent.getStringExtra("jid");
                    if (stringExtra == null) {
                        this.service.firstLogin = true;
                    }
                    this.service.requestUserDetail(stringExtra);
                } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_PHOTOS)) {
                    this.service.requestUserPhotos(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_GIFT_LIST)) {
                    this.service.requestGiftList(null);
                } else if (action.equals(NotifyActions.ACTION_REQUEST_GIFT_STORE)) {
                    this.service.requestGiftStore();
                } else if (action.equals(NotifyActions.ACTION_SEND_GIFT)) {
                    String stringExtra = intent.getStringExtra("id");
                    String stringExtra1 = intent.getStringExtra("jid");
                    boolean booleanExtra = intent.getBooleanExtra("notice", false);
                    this.service.sendGift(stringExtra1, stringExtra, booleanExtra, intent.getStringExtra("intimate"), intent.getStringExtra("fileid"), intent.getStringExtra("txt"), intent.getStringExtra("voclen"), intent.getStringExtra("roomId"), intent.getStringExtra("giftNum"));
                } else if (action.equals(NotifyActions.ACTION_SEND_GIFT_FROM_BAG)) {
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
                    ArrayList serializableExtra = (ArrayList) intent.getSerializableExtra("list");
                    int intExtra = intent.getIntExtra("index", 0);
                    String stringExtra9 = intent.getStringExtra("bagtype");
                    this.service.sendGiftMessageWithList(stringExtra1, stringExtra, booleanExtra, stringExtra2, stringExtra3, stringExtra4, stringExtra5, stringExtra6, stringExtra7, serializableExtra, intExtra, stringExtra9, stringExtra8);
                } else if (action.equals(NotifyActions.ACTION_SEND_WEDDING_GIFT)) {
                    String stringExtra = intent.getStringExtra("id");
                    String stringExtra1 = intent.getStringExtra("jid");
                    this.service.sendMarriageGiftMessage(stringExtra1, stringExtra, intent.getBooleanExtra("notice", false), intent.getStringExtra("intimate"), intent.getStringExtra("fileid"), intent.getStringExtra("txt"), intent.getStringExtra("voclen"), intent.getStringExtra("marryId"));
                } else if (action.equals(NotifyActions.ACTION_BUY_GIFT)) {
                    this.service.buyGift(intent.getStringExtra("id"), intent.getStringExtra("count"));
                } else if (action.equals(NotifyActions.ACTION_BUY_PROP)) {
                    this.service.buyProp(intent.getStringExtra("id"), intent.getStringExtra("count"));
                } else if (action.equals(NotifyActions.ACTION_BUY_ITEM)) {
                    this.service.buyItem(intent.getStringExtra("id"), intent.getStringExtra("count"));
                } else if (action.equals(NotifyActions.ACTION_BUY_ACTIVITY_ITEM)) {
                    this.service.buyActivityItem(intent.getStringExtra("id"), intent.getStringExtra("count"), (ActivityInfoItem) intent.getSerializableExtra("info"));
                } else if (action.equals(NotifyActions.ACTION_UPLOAD_PHOTO)) {
                    String stringExtra = intent.getStringExtra("fileid");
                    String stringExtra1 = intent.getStringExtra("path");
                    this.service.uploadPhoto(stringExtra1, stringExtra, intent.getStringExtra("viewid"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_BALANCE)) {
                    this.service.requestBalance();
                } else if (action.equals(NotifyActions.ACTION_REQUEST_CHARGE_LIST)) {
                    this.service.requestChargeList();
                } else if (action.equals(NotifyActions.ACTION_CREATE_ORDER)) {
                    int intExtra = intent.getIntExtra("type", -1);
                    String stringExtra2 = intent.getStringExtra("order");
                    String stringExtra3 = intent.getStringExtra("productid");
                    this.service.payType = intExtra;
                    this.service.accountId = stringExtra3;
                    this.service.accountName = stringExtra2;
                    this.service.createOrder(intExtra, stringExtra2, stringExtra3);
                } else if (action.equals(NotifyActions.ACTION_SUBMIT_CHARGE)) {
                    this.service.submitCharge((ChargeRequest) intent.getSerializableExtra("info"));
                } else if (action.equals(NotifyActions.ACTION_QUERY_ORDER)) {
                    this.service.queryOrder(intent.getStringExtra("order"), true, 10);
                } else if (action.equals(NotifyActions.ACTION_REQUEST_PRODUCT_LIST)) {
                    String stringExtra = intent.getStringExtra("type");
                    int intExtra = intent.getIntExtra("startIndex", 0);
                    int intExtra1 = intent.getIntExtra("endIndex", 0);
                    this.service.requestProductList(intent.getBooleanExtra("yuanbao", false), stringExtra, intExtra, intExtra1);
                } else if (action.equals(NotifyActions.ACTION_REQUEST_PAY_CHANNELS)) {
                    this.service.requestPayChannels(intent.getBooleanExtra("yuanbao", false));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_VIP_INFO)) {
                    this.service.requestVipInfo();
                } else if (action.equals(NotifyActions.ACTION_REQUEST_BADGE_LIST)) {
                    this.service.requestBadgeList();
                } else if (action.equals(NotifyActions.ACTION_BUY_BADGE)) {
                    this.service.buyBadge(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_MEDAL_LIST)) {
                    this.service.requestMedalList();
                } else if (action.equals(NotifyActions.ACTION_BUY_MEDAL)) {
                    this.service.buyMedal(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_TITLE_LIST)) {
                    this.service.requestTitleList();
                } else if (action.equals(NotifyActions.ACTION_BUY_TITLE)) {
                    this.service.buyTitle(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_PROP_LIST)) {
                    this.service.requestPropList();
                } else if (action.equals(NotifyActions.ACTION_REQUEST_MY_PROPS)) {
                    this.service.requestMyProps();
                } else if (action.equals(NotifyActions.ACTION_USE_PROP)) {
                    this.service.useProp(intent.getStringExtra("id"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_BLACKLIST)) {
                    this.service.requestBlacklist();
                } else if (action.equals(NotifyActions.ACTION_ADD_TO_BLACKLIST)) {
                    this.service.addToBlacklist(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_REMOVE_FROM_BLACKLIST)) {
                    this.service.removeFromBlacklist(intent.getStringExtra("jid"));
                } else if (action.equals(NotifyActions.ACTION_SEND_FEEDBACK)) {
                    this.service.sendFeedback(intent.getStringExtra("comment"), intent.getStringExtra("email"));
                } else if (action.equals(NotifyActions.ACTION_REPORT_USER)) {
                    String stringExtra = intent.getStringExtra("jid");
                    String stringExtra1 = intent.getStringExtra("reason");
                    String stringExtra2 = intent.getStringExtra("comment");
                    String stringExtra3 = intent.getStringExtra("msgid");
                    String stringExtra4 = intent.getStringExtra("msgtype");
                    this.service.sendRichMessage(stringExtra, stringExtra1, stringExtra2, intent.getBooleanExtra("forshow", false), stringExtra3, stringExtra4);
                } else if (action.equals(NotifyActions.ACTION_REQUEST_GIFT_DETAIL)) {
                    this.service.requestGiftDetail(intent.getStringExtra("jid"), intent.getStringExtra("id"), intent.getStringExtra("name"));
                } else if (action.equals(NotifyActions.ACTION_REQUEST_RECEIVED_GIFTS)) {
                    this.service.requestReceivedGifts(intent.getStringExtra("jid"), intent.getStringExtra("startIndex"), intent.getStringExtra("endIndex"));
                } else if (action.equals(NotifyActions.ACTION_CHECK_UPDATE)) {
                    this.service.checkUpdate();
                } else if (action.equals(NotifyActions.ACTION_SHOW_NOTIFICATION)) {
                    this.service.showNotification((MessageRecord) intent.getSerializableExtra("param"));
                } else if (action.equals(NotifyActions.ACTION_DIALOG_DISMISS)) {
                    this.service.handleDialogDismiss(intent.getBooleanExtra("uiDialogDismiss", false));
                } else if (!action.equals(NotifyActions.ACTION_REFRESH_UI)) {
                    if (action.equals(NotifyActions.ACTION_REQUEST_SNS_BINDINGS)) {
                        this.service.requestSnsBindings();
                    } else if (action.equals(NotifyActions.ACTION_SHARE_TO_SNS)) {
                        this.service.shareToSns(intent.getBooleanExtra("isFriend", true), intent.getBooleanExtra("isTwitter", true), (GiftInfo) intent.getSerializableExtra("SnsData"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_CONFIG)) {
                        this.service.requestConfig();
                    } else if (action.equals(NotifyActions.ACTION_SYNC_FRIENDS)) {
                        this.service.syncFriends(intent.getStringExtra("version"), intent.getIntExtra("count", 0));
                    } else if (action.equals(NotifyActions.ACTION_SYNC_FANS_AND_FRIENDS)) {
                        this.service.syncFansAndFriends(intent.getStringExtra("fansVer"), intent.getStringExtra("friendsVer"), intent.getStringExtra("favorite_to_count"), intent.getStringExtra("favorite_my_count"));
                    } else if (action.equals(NotifyActions.ACTION_ADD_FAVORITE)) {
                        this.service.addFavorite(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REMOVE_FAVORITE)) {
                        this.service.removeFavorite(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_SEARCH_USERS)) {
                        String stringExtra4 = intent.getStringExtra("key");
                        String stringExtra1 = intent.getStringExtra("type");
                        String stringExtra2 = intent.getStringExtra("start");
                        String stringExtra3 = intent.getStringExtra("end");
                        this.service.handleSearchCondition((SearchCondition2) intent.getSerializableExtra("condition"), stringExtra1, stringExtra4, stringExtra2, stringExtra3);
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_GIFT_RECORD)) {
                        this.service.requestGiftRecord(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_MARRIAGE_INFO)) {
                        this.service.requestMarriageInfo(intent.getStringExtra("jid"), intent.getStringExtra("marryId"));
                    } else if (action.equals(NotifyActions.ACTION_SET_NOTICE_STATE)) {
                        this.service.setNoticeState(intent.getStringExtra("jid"), intent.getBooleanExtra("state", false));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_NOTICE_LIST)) {
                        this.service.requestNoticeList();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_TASK_LIST)) {
                        this.service.requestTaskList();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_EVENT)) {
                        this.service.requestEvent(intent.getStringExtra("param"));
                    } else if (action.equals(NotifyActions.ACTION_THIRD_PARTY_LOGIN)) {
                        this.service.thirdPartyLogin(intent.getIntExtra("third_part_type", -1), intent.getStringExtra("third_part_uid"), intent.getStringExtra("register_invitecode"), intent.getStringExtra("third_part_unionid"));
                    } else if (action.equals(NotifyActions.ACTION_SYNC_FANS)) {
                        this.service.syncFans(intent.getStringExtra("version"), intent.getIntExtra("count", 0));
                    } else if (action.equals(NotifyActions.ACTION_DELETE_MESSAGE)) {
                        this.service.deleteMessage(intent.getStringExtra("id"), intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_DOWNLOAD_VOICE)) {
                        String stringExtra6 = intent.getStringExtra("fileName");
                        String stringExtra5 = intent.getStringExtra("fileUrl");
                        String stringExtra7 = intent.getStringExtra("viewId");
                        String stringExtra8 = intent.getStringExtra("len");
                        this.service.downloadVoice(stringExtra6, stringExtra5, stringExtra7, stringExtra8, intent.getBooleanExtra("isNeedScore", true));
                    } else if (action.equals(NotifyActions.ACTION_START_RECORDING)) {
                        this.service.startRecording();
                    } else if (action.equals(NotifyActions.ACTION_STOP_RECORDING)) {
                        this.service.stopRecording();
                    } else if (action.equals(NotifyActions.ACTION_DOWNLOAD_URL)) {
                        this.service.downloadUrlToFile(intent.getStringExtra("fileUrl"), intent.getStringExtra("filePath"));
                    } else if (action.equals(NotifyActions.ACTION_RESEND_MESSAGE)) {
                        this.service.resendMessage((Message2) intent.getSerializableExtra("msg"));
                    } else if (action.equals(NotifyActions.ACTION_CLEAR_CHAT_HISTORY)) {
                        this.service.clearChatHistory(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_MARK_CHAT_READ)) {
                        this.service.markChatRead(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_VISITORS)) {
                        this.service.requestVisitors(intent.getStringExtra("start"), intent.getStringExtra("count"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_GUARD_INFO)) {
                        LooveeService.controller.requestGuardInfo(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_GUARD_LIST)) {
                        LooveeService.controller.requestGuardList(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_SIGN_IN_STATE)) {
                        this.service.requestSignInState();
                    } else if (action.equals(NotifyActions.ACTION_SIGN_IN)) {
                        this.service.signIn();
                    } else if (action.equals(NotifyActions.ACTION_EXCHANGE_POINTS)) {
                        this.service.exchangePoints(intent.getStringExtra("uid"), intent.getLongExtra("points", 0));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_POINTS_RANK)) {
                        this.service.requestPointsRank(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 0));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_POINTS_INFO)) {
                        this.service.requestPointsInfo();
                    } else if (action.equals(NotifyActions.ACTION_SAVE_USER_LIST)) {
                        this.service.saveUserList((ArrayList) intent.getSerializableExtra("list"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ONLINE_COUNT)) {
                        this.service.requestOnlineCount();
                    } else if (action.equals(NotifyActions.ACTION_ENABLE_LOCATION)) {
                        this.service.setLocationEnabled(true);
                    } else if (action.equals(NotifyActions.ACTION_DISABLE_LOCATION)) {
                        this.service.setLocationEnabled(false);
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_MISSIONS)) {
                        this.service.requestMissions();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_DAILY_MISSIONS)) {
                        this.service.requestDailyMissions();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_MISSION_REWARDS)) {
                        this.service.requestMissionRewards();
                    } else if (action.equals(NotifyActions.ACTION_UPDATE_FRIEND_LIST)) {
                        intent.getStringExtra("jid");
                        this.service.updateFriendList((ArrayList) intent.getSerializableExtra("list"), intent.getBooleanExtra("isEndAll", false));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_SYSTEM_NOTICE)) {
                        LooveeService.controller.requestSystemNotice();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_RANK_LIST)) {
                        this.service.requestRankList(intent.getIntExtra("type", 0), intent.getStringExtra("start"), intent.getStringExtra("end"));
                    } else if (action.equals(NotifyActions.ACTION_FINISH_TASK)) {
                        String stringExtra10 = intent.getStringExtra("type");
                        if (stringExtra10 != null) {
                            this.service.sendTaskCommand("finishtask", stringExtra10, "");
                        }
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_BADGES)) {
                        LooveeService.controller.requestUserBadges(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_HOT_TOPICS)) {
                        LooveeService.controller.requestHotTopics();
                    } else if (action.equals(NotifyActions.ACTION_HANDLE_TASK)) {
                        this.service.handleTask((ChatUser) intent.getSerializableExtra("task"));
                    } else if (action.equals(NotifyActions.ACTION_SHARE)) {
                        this.service.share((ArrayList) intent.getSerializableExtra("menus"), (ShareParams) intent.getSerializableExtra("content"), intent.getBooleanExtra("isNeedGold", false), intent.getBooleanExtra("isFollow", false), intent.getStringExtra("missionId"), intent.getStringExtra("url"));
                    } else if (action.equals(NotifyActions.ACTION_RECORD_LOGIN)) {
                        App.sessionStore.addRecord(App.Session.getJid(), "-1", "");
                        int count = App.sessionStore.countRecords(App.Session.getJid(), "-1");
                        // every third record after the second asks for the charge list
                        if (count <= 2 || count % 3 != 0) {
                            App.chargePromptPending = true;
                            App.chargePromptShown = false;
                        } else {
                            this.service.sendBroadcast(new Intent(NotifyActions.ACTION_REQUEST_CHARGE_LIST));
                            App.chargePromptPending = false;
                        }
                    } else if (action.equals(NotifyActions.ACTION_SAVE_ACTIVITIES)) {
                        Profile profile = (Profile) intent.getSerializableExtra("activities");
                        if (profile != null) {
                            profile.setOwner(ArrayUtils.formatDisplayId(App.Session.getJid()));
                            profile.setDate(new Date(System.currentTimeMillis()));
                            profile.setState(0);
                            App.sessionStore.saveProfile(profile);
                            this.service.sendBroadcast(new Intent(NotifyActions.ACTION_ACTIVITIES_CHANGED));
                        }
                    } else if (action.equals(NotifyActions.ACTION_ALERT_SHOWN)) {
                        LooveeService.alertShown = true;
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_LUCKY_DRAW)) {
                        this.service.requestLuckyDraw();
                    } else if (action.equals(NotifyActions.ACTION_APPLY_PROPS)) {
                        this.service.applyProps(intent.getStringExtra("props"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_PROP_STORE)) {
                        this.service.requestPropStore();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_PROP_BAG)) {
                        this.service.requestPropBag();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_PROP_RECORD)) {
                        this.service.requestPropRecord();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_RANDOM_USERS)) {
                        this.service.requestRandomUsers(intent.getIntExtra("count", 5), intent.getStringExtra("sex"));
                    } else if (action.equals(NotifyActions.ACTION_SET_AVATAR)) {
                        this.service.setAvatar(intent.getStringExtra("url"), intent.getStringExtra("smallurl"), intent.getStringExtra("index"), intent.getStringExtra("selectPhotoFileid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ALBUM)) {
                        this.service.requestAlbum();
                    } else if (action.equals(NotifyActions.ACTION_CLAIM_GIFT)) {
                        this.service.claimGift(intent.getStringExtra("giftid"), intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_GIFT_BOX)) {
                        this.service.requestGiftBox();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_SESSION)) {
                        this.service.requestSession(intent.getStringExtra("sid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_TASK_DETAIL)) {
                        String stringExtra11 = intent.getStringExtra("type");
                        String stringExtra12 = intent.getStringExtra("id");
                        boolean booleanExtra2 = intent.getBooleanExtra("isNew", false);
                        boolean booleanExtra3 = intent.getBooleanExtra("isNormal", false);
                        boolean booleanExtra4 = intent.getBooleanExtra("isXmission", false);
                        if (booleanExtra2) {
                            this.service.requestNewTask(booleanExtra3, booleanExtra4, stringExtra12);
                        } else {
                            this.service.requestTaskDetail(stringExtra11, stringExtra12);
                        }
                    } else if (action.equals(NotifyActions.ACTION_EQUIP_PROP)) {
                        this.service.equipProp(intent.getStringExtra("proptype"), intent.getStringExtra("prop"));
                    } else if (action.equals(NotifyActions.ACTION_IMAGE_SAVED)) {
                        String stringExtra = intent.getStringExtra("path");
                        this.service.onImageSaved(intent.getBooleanExtra("result", false), stringExtra);
                    } else if (action.equals(NotifyActions.ACTION_IMAGE_UPLOADED)) {
                        intent.getStringExtra("path");
                        intent.getBooleanExtra("result", false);
                        this.service.onImageUploaded();
                    } else if (action.equals(NotifyActions.ACTION_THROW_BALL)) {
                        this.service.throwBall((FlowerBall) intent.getSerializableExtra("ball"));
                    } else if (action.equals(NotifyActions.ACTION_CATCH_BALL)) {
                        this.service.catchBall((FlowerBall) intent.getSerializableExtra("ball"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_BALL_DETAIL)) {
                        this.service.requestBallDetail(intent.getStringExtra("ballid"));
                    } else if (action.equals(NotifyActions.ACTION_PASS_BALL)) {
                        this.service.passBall((FlowerBall) intent.getSerializableExtra("ball"));
                    } else if (action.equals(NotifyActions.ACTION_SEND_BALL)) {
                        this.service.sendBall(intent.getStringExtra("ballid"), intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_DROP_BALL)) {
                        this.service.dropBall((FlowerBall) intent.getSerializableExtra("ball"));
                    } else if (action.equals(NotifyActions.ACTION_DELETE_POST)) {
                        this.service.deletePost(intent.getStringExtra("id"), intent.getBooleanExtra("plaza", false));
                    } else if (action.equals(NotifyActions.ACTION_BALL_EXPIRED));
                    else if (action.equals(NotifyActions.ACTION_CREATE_GROUP)) {
                        this.service.createGroup(intent);
                    } else if (action.equals(NotifyActions.ACTION_JOIN_GROUP)) {
                        this.service.joinGroup(intent);
                    } else if (action.equals(NotifyActions.ACTION_QUIT_GROUP)) {
                        this.service.quitGroup(intent);
                    } else if (action.equals(NotifyActions.ACTION_DISMISS_GROUP)) {
                        this.service.dismissGroup(intent);
                    } else if (action.equals(NotifyActions.ACTION_INVITE_TO_GROUP)) {
                        this.service.inviteToGroup(intent);
                    } else if (action.equals(NotifyActions.ACTION_KICK_FROM_GROUP)) {
                        this.service.kickFromGroup(intent);
                    } else if (action.equals(NotifyActions.ACTION_UPDATE_GROUP)) {
                        this.service.updateGroup(intent);
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_GROUP_MEMBERS)) {
                        this.service.requestGroupMembers(intent);
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_GROUP_INFO)) {
                        this.service.requestGroupInfo(intent);
                    } else if (action.equals(NotifyActions.ACTION_DELETE_NOTICE)) {
                        this.service.deleteNotice(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.ACTION_REFRESH_TOP_LISTENER)) {
                        if (this.service.listenerList.size() > 0) {
                            ((ChatListener) this.service.listenerList.get(this.service.listenerList.size() - 1)).refresh();
                        }
                    } else if (action.equals(NotifyActions.ACTION_CHAT_CLOSED));
                    else if (action.equals(NotifyActions.ACTION_NEW_MESSAGE_NOTIFY)) {
                        if (!ActivityTracker.getInstance().isCurrentActivityNamed("ChatMain") || !LooveeService.isForeground()) {
                            Message2 message2 = (Message2) intent.getSerializableExtra("message");
                            UserInfo2 chatUser = App.findTask(message2.getFromJid());
                            if (chatUser != null) {
                                String text = message2.getText();
                                MessageRecord messageRecord = new MessageRecord();
                                messageRecord.setUser(chatUser);
                                this.service.showMessageNotification(-2073947337, text, false, messageRecord);
                            }
                        }
                    } else if (action.equals(NotifyActions.ACTION_READ_NOTICE)) {
                        this.service.readNotice(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.ACTION_UPDATE_USER_INFO)) {
                        this.service.updateUserInfo((UserInfo2) intent.getSerializableExtra("user"));
                    } else if (action.equals(NotifyActions.ACTION_SEARCH)) {
                        this.service.search(intent.getIntExtra("type", 0), intent.getStringExtra("keyword"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_ORGANIZATION)) {
                        LooveeService.controller.requestUserOrganization(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_UPGRADE_ORGANIZATION)) {
                        LooveeService.controller.upgradeOrganization(intent.getStringExtra("id"), intent.getStringExtra("level"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_NEWS)) {
                        LooveeService.controller.requestOrganizationNews(intent.getStringExtra("start"), intent.getStringExtra("count"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_EVENTS)) {
                        LooveeService.controller.requestOrganizationEvents(intent.getStringExtra("start"), intent.getStringExtra("count"));
                    } else if (action.equals(NotifyActions.ACTION_APPLY_ORGANIZATION)) {
                        LooveeService.controller.applyToOrganization(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_LEAVE_ORGANIZATION)) {
                        LooveeService.controller.leaveOrganization(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_MEMBERS)) {
                        int intExtra = intent.getIntExtra("start", 0);
                        int intExtra1 = intent.getIntExtra("end", 0);
                        LooveeService.controller.requestOrganizationMembers(intent.getStringExtra("jid"), intExtra, intExtra1);
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_LIST)) {
                        LooveeService.controller.requestOrganizationList(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 19));
                    } else if (action.equals(NotifyActions.ACTION_CREATE_ORGANIZATION)) {
                        LooveeService.controller.createOrganization((OrganizationForm) intent.getSerializableExtra("mmOrganizationEditReq"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_RANK)) {
                        LooveeService.controller.requestOrganizationRank(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 19));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_DETAIL)) {
                        LooveeService.controller.requestOrganizationDetail(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.ACTION_EDIT_ORGANIZATION)) {
                        LooveeService.controller.editOrganization((OrganizationForm) intent.getSerializableExtra("mmOrganizationEditReq"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_MEMBER_LIST)) {
                        LooveeService.controller.requestOrganizationMemberList(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 19), intent.getStringExtra("id"), intent.getIntExtra("sorttype", 0));
                    } else if (action.equals(NotifyActions.ACTION_APPROVE_MEMBER)) {
                        LooveeService.controller.approveMember(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REJECT_MEMBER)) {
                        LooveeService.controller.rejectMember(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_REMOVE_MEMBER)) {
                        LooveeService.controller.removeMember(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_DISSOLVE_ORGANIZATION)) {
                        LooveeService.controller.dissolveOrganization(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_APPLICANTS)) {
                        LooveeService.controller.requestApplicants(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.ACTION_TRANSFER_LEADER)) {
                        LooveeService.controller.transferLeader(intent.getStringExtra("jid"));
                    } else if (action.equals(NotifyActions.ACTION_IGNORE_APPLICANTS)) {
                        LooveeService.controller.ignoreApplicants(intent.getStringExtra("jid"), intent.getBooleanExtra("isall", false));
                    } else if (action.equals(NotifyActions.ACTION_ORGANIZATION_SIGN_IN)) {
                        LooveeService.controller.signInOrganization(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_MY_ORGANIZATION)) {
                        LooveeService.controller.requestMyOrganization();
                    } else if (action.equals(NotifyActions.ACTION_SET_ORGANIZATION_GROUP)) {
                        LooveeService.controller.setOrganizationGroup(intent.getStringExtra("group"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_TASKS)) {
                        LooveeService.controller.requestOrganizationTasks();
                    } else if (action.equals(NotifyActions.ACTION_DONATE_ORGANIZATION)) {
                        LooveeService.controller.donateToOrganization(intent.getStringExtra("id"));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_DONATION_LIST)) {
                        LooveeService.controller.requestDonationList();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_DONATION_RANK)) {
                        LooveeService.controller.requestDonationRank(intent.getIntExtra("startIndex", 0), intent.getIntExtra("endIndex", 19));
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_SHOP)) {
                        LooveeService.controller.requestOrganizationShop();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_LOG)) {
                        LooveeService.controller.requestOrganizationLog();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_NOTICE)) {
                        LooveeService.controller.requestOrganizationNotice();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_WELFARE)) {
                        LooveeService.controller.requestOrganizationWelfare();
                    } else if (action.equals(NotifyActions.ACTION_RECEIVE_ORGANIZATION_WELFARE)) {
                        LooveeService.controller.receiveOrganizationWelfare();
                    } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_SETTINGS)) {
                        LooveeService.controller.requestOrganizationSettings();
                    } else if (action.equals(NotifyActions.ACTION_ORGANIZATION_REFRESH));
                    else if (action.equals(NotifyActions.ACTION_ORGANIZATION_INVITE)) {
                        intent.getStringExtra("id");
                        intent.getStringExtra("jid");
                    } else {
                        if (action.equals(NotifyActions.ACTION_REQUEST_RECOMMENDED_ORGANIZATIONS)) {
                            LooveeService.controller.requestRecommendedOrganizations();
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_BY_ID)) {
                            LooveeService.controller.requestOrganizationById(intent.getStringExtra("orgid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_INVITES)) {
                            LooveeService.controller.requestOrganizationInvites();
                        } else if (action.equals(NotifyActions.ACTION_BIND_SINA)) {
                            UserInfo2 sinaUser = (UserInfo2) intent.getSerializableExtra("sinaUser");
                            this.service.bindSina(intent.getStringExtra("sinaUid"), intent.getStringExtra("sinaNick"));
                        } else if (action.equals(NotifyActions.ACTION_UNBIND_SINA)) {
                            this.service.unbindSina();
                        } else if (action.equals(NotifyActions.ACTION_BIND_EMAIL)) {
                            this.service.bindEmail(intent.getStringExtra("emailadd"), intent.getStringExtra("emailpas"));
                        } else if (action.equals(NotifyActions.ACTION_REPORT_SCREEN_SIZE)) {
                            try {
                                LooveeService.controller.reportScreenSize(App.screenWidth + "x" + App.screenHeight);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHAT_FACE)) {
                            try {
                                LooveeService.controller.requestChatFace(intent.getStringExtra("id"));
                            } catch (IOException e2) {
                            }
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHAT_FACE_LIST)) {
                            try {
                                LooveeService.controller.requestChatFaceList();
                            } catch (IOException e3) {
                            }
                        } else if (action.equals(NotifyActions.ACTION_SEND_CHAT_FACE)) {
                            try {
                                LooveeService.controller.sendChatFace((ChatFace) intent.getSerializableExtra("chatFace"), intent.getStringExtra("to_jid"));
                            } catch (IOException e4) {
                            }
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_HOT_CITIES)) {
                            LooveeService.controller.requestHotCities();
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_SERVER_TIME)) {
                            LooveeService.controller.requestServerTime();
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_LOCAL_RANK)) {
                            LooveeService.controller.requestLocalRank();
                        } else if (action.equals(NotifyActions.ACTION_SET_CITY)) {
                            intent.getStringExtra("province");
                            LooveeService.controller.setCity("", intent.getStringExtra("cityName"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_RANK)) {
                            RankData rankData = (RankData) intent.getSerializableExtra("rankData");
                            String stringExtra = intent.getStringExtra("start");
                            String stringExtra1 = intent.getStringExtra("end");
                            this.service.requestRank(rankData, App.currentAccount.getUsername(), stringExtra, stringExtra1);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ZONE_RANK)) {
                            RankData rankData = (RankData) intent.getSerializableExtra("rankData");
                            String stringExtra = intent.getStringExtra("start");
                            String stringExtra1 = intent.getStringExtra("end");
                            this.service.handleZoneRank(rankData, App.currentAccount.getUsername(), stringExtra, stringExtra1);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CITY_RANK)) {
                            LooveeService.controller.requestCityRank();
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CITY_USERS)) {
                            LooveeService.controller.requestCityUsers(intent.getStringExtra("cityName"));
                        } else if (action.equals(NotifyActions.ACTION_UNION_PAY)) {
                            this.service.unionPay((ContentItem) intent.getSerializableExtra("upPayInfo"));
                        } else if (action.equals(NotifyActions.ACTION_VALIDATE_CODE)) {
                            this.service.handleVitedateCode(intent.getStringExtra("code"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_NEW_USERS)) {
                            String stringExtra = intent.getStringExtra("start");
                            String stringExtra1 = intent.getStringExtra("end");
                            String stringExtra2 = intent.getStringExtra("gender");
                            LooveeService.controller.requestNewUsers(stringExtra2, stringExtra, stringExtra1, intent.getStringExtra("time"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_LUCK_HEART)) {
                            LooveeService.controller.requestLuckHeart(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_LUCK_HEART_LIST)) {
                            LooveeService.controller.requestLuckHeartList();
                        } else if (action.equals(NotifyActions.ACTION_SEND_LUCK_HEART)) {
                            LooveeService.controller.sendLuckHeart((LuckHeart) intent.getBundleExtra("data").getSerializable("luckHeart"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_LUCK_HEART_RECORD)) {
                            LooveeService.controller.requestLuckHeartRecord();
                        } else if (action.equals(NotifyActions.ACTION_SHARE_EVENT)) {
                            LooveeService.controller.shareEvent(intent.getStringExtra("eventurl"), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_SEND_REGION_INFO)) {
                            LooveeService.controller.sendRegionInfo((RegionInfo) intent.getBundleExtra("data").getSerializable("sendInfo"));
                        } else if (action.equals(NotifyActions.ACTION_DELETE_ORGANIZATION_MESSAGE)) {
                            LooveeService.controller.deleteOrganizationMessage(intent.getStringExtra("msgId"), intent.getStringExtra("orgId"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_BACKGROUNDS)) {
                            LooveeService.controller.requestBackgrounds();
                        } else if (action.equals(NotifyActions.ACTION_SET_BACKGROUND)) {
                            LooveeService.controller.setBackground(intent.getStringExtra("backgroundId"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_VISIT_RECORD)) {
                            LooveeService.controller.requestVisitRecord("" + intent.getIntExtra("start", 0), "" + intent.getIntExtra("count", 20));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_RECORDS_BY_TYPE)) {
                            LooveeService.controller.requestRecordsByType(intent.getStringExtra("type"), intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ONLINE_STATUS)) {
                            LooveeService.controller.requestOnlineStatus(intent.getStringArrayListExtra("jids"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_SWORN_INFO)) {
                            LooveeService.controller.requestSwornInfo(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.ACTION_RENAME_SWORN)) {
                            LooveeService.controller.renameSworn(intent.getStringExtra("swornId"), intent.getStringExtra("swornName"));
                        } else if (action.equals(NotifyActions.ACTION_CREATE_SWORN)) {
                            String stringExtra = intent.getStringExtra("swornId");
                            LooveeService.controller.createSworn((ArrayList) intent.getSerializableExtra("fellowList"), stringExtra);
                        } else if (action.equals(NotifyActions.ACTION_RECEIVE_SWORN_WELFARE)) {
                            LooveeService.controller.receiveSwornWelfare(intent.getStringExtra("swornId"), intent.getStringExtra("welfare"));
                        } else if (action.equals(NotifyActions.ACTION_QUIT_SWORN)) {
                            LooveeService.controller.quitSworn(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.ACTION_DISSOLVE_SWORN)) {
                            LooveeService.controller.dissolveSworn(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_SWORN_MEMBERS)) {
                            LooveeService.controller.requestSwornMembers(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_INTIMATE_LIST)) {
                            LooveeService.controller.requestIntimateList(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_INTIMATE_DETAIL)) {
                            LooveeService.controller.requestIntimateDetail(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_SWORN_DETAIL)) {
                            LooveeService.controller.requestSwornDetail(intent.getStringExtra("swornId"));
                        } else if (action.equals(NotifyActions.ACTION_HANDLE_INTIMATE)) {
                            LooveeService.controller.handleIntimate(intent.getStringExtra("intimateId"), intent.getStringExtra("action"));
                        } else if (action.equals(NotifyActions.ACTION_CANCEL_INTIMATE)) {
                            LooveeService.controller.cancelIntimate(intent.getStringExtra("intimateId"));
                        } else if (action.equals(NotifyActions.ACTION_INVITE_INTIMATE)) {
                            LooveeService.controller.inviteIntimate(intent.getStringExtra("intimateId"), intent.getStringArrayListExtra("jids"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_INTIMATE_TYPES)) {
                            LooveeService.controller.requestIntimateTypes();
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_CARDS)) {
                            LooveeService.controller.requestUserCards(App.Session);
                        } else if (action.equals(NotifyActions.ACTION_USE_CARD)) {
                            LooveeService.controller.useCard(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.ACTION_SEND_WORLD_MESSAGE)) {
                            LooveeService.controller.sendWorldMessage(intent.getStringExtra("body"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DYNAMIC)) {
                            LooveeService.controller.requestUserDynamic(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WORLD_MESSAGES)) {
                            LooveeService.controller.requestWorldMessages(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ORGANIZATION_CHAT)) {
                            LooveeService.controller.requestOrganizationChat(intent.getStringExtra("orgid"), intent.getIntExtra("start", 0), intent.getIntExtra("end", 0));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_SKILLS)) {
                            LooveeService.controller.requestUserSkills(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_HONORS)) {
                            LooveeService.controller.requestUserHonors(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_0)) {
                            LooveeService.controller.requestUserData(App.Session, 0);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_1)) {
                            LooveeService.controller.requestUserData(App.Session, 1);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_2)) {
                            LooveeService.controller.requestUserData(App.Session, 2);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_3)) {
                            LooveeService.controller.requestUserData(App.Session, 3);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_4)) {
                            LooveeService.controller.requestUserData(App.Session, 4);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_5)) {
                            LooveeService.controller.requestUserData(App.Session, 5);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_6)) {
                            LooveeService.controller.requestUserData(App.Session, 6);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_7)) {
                            LooveeService.controller.requestUserData(App.Session, 7);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_8)) {
                            LooveeService.controller.requestUserData(App.Session, 8);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_USER_DATA_9)) {
                            LooveeService.controller.requestUserData(App.Session, 9);
                        } else if (NotifyActions.ACTION_SELECT_CARD.equals(action)) {
                            LooveeService.controller.selectCard(intent.getStringExtra("cardIndex"));
                        } else if (NotifyActions.ACTION_REQUEST_CARD_LIST.equals(action)) {
                            LooveeService.controller.requestCardList();
                        } else if (NotifyActions.ACTION_REQUEST_CARD_RECORD.equals(action)) {
                            LooveeService.controller.requestCardRecord();
                        } else if (action.equals(NotifyActions.ACTION_MOVE_TO_GROUP)) {
                            LooveeService.controller.moveMemberToGroup(intent.getStringExtra("group"), intent.getStringExtra("orgid"));
                        } else if (action.equals(NotifyActions.ACTION_ENABLE_NOTIFICATIONS)) {
                            this.service.enableNotifications();
                        } else if (action.equals(NotifyActions.ACTION_DISABLE_NOTIFICATIONS)) {
                            this.service.disableNotifications();
                        } else if (action.equals(NotifyActions.ACTION_RESUME_NOTIFICATIONS)) {
                            this.service.enableNotifications();
                        } else if (action.equals(NotifyActions.ACTION_PAUSE_NOTIFICATIONS)) {
                            this.service.disableNotifications();
                        } else if (action.equals(NotifyActions.ACTION_ACCEPT_ORGANIZATION_INVITE)) {
                            LooveeService.controller.acceptOrganizationInvite(intent.getStringExtra("msgid"), intent.getStringExtra("orgid"), intent.getStringExtra("receiver"));
                        } else if (action.equals(NotifyActions.ACTION_REJECT_ORGANIZATION_INVITE)) {
                            LooveeService.controller.rejectOrganizationInvite(intent.getStringExtra("msgid"), intent.getStringExtra("orgid"), intent.getStringExtra("receiver"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEALTH_RANK)) {
                            LooveeService.controller.requestWealthRank(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHARM_RANK)) {
                            LooveeService.controller.requestCharmRank(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_POPULARITY_RANK)) {
                            LooveeService.controller.requestPopularityRank(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ACTIVITY_RANK)) {
                            LooveeService.controller.requestActivityRank(intent.getStringExtra("start"), intent.getStringExtra("end"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_RANK_TYPES)) {
                            LooveeService.controller.requestRankTypes();
                        } else if (action.equals(NotifyActions.ACTION_CREATE_EVENT)) {
                            LooveeService.controller.createEvent(intent.getStringExtra("theme"), intent.getStringExtra("duration"), intent.getStringExtra("desc"));
                        } else if (action.equals(NotifyActions.ACTION_CUSTOMIZE_GIFT)) {
                            LooveeService.controller.customizeGift(intent.getStringExtra("jid"), intent.getStringExtra("id"), intent.getStringExtra("customizeid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_EVENT_DETAIL)) {
                            LooveeService.controller.requestEventDetail(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.ACTION_JOIN_EVENT)) {
                            LooveeService.controller.joinEvent(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.ACTION_WRITE_PHOTOS_FAILED)) {
                            if (App.preferences.getBoolean(this.service.getString(R.string.sp_key_write_photos_failed), true)) {
                                App.preferences.edit().putBoolean(this.service.getString(R.string.sp_key_write_photos_failed), false).commit();
                                this.service.clearPhotoCache();
                            } else {
                                ToastUtil.getInstance().showCenterToast(this.service.getString(R.string.string_photos_cache_is_insufficient));
                            }
                        } else if (action.equals(NotifyActions.ACTION_SET_POSTSCRIPT)) {
                            LooveeService.controller.setPostscript(intent.getStringExtra("postscript"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_TASK_TEXT)) {
                            LooveeService.controller.requestTaskText(intent.getBooleanExtra("isTaskTxt", true));
                        } else if (action.equals(NotifyActions.ACTION_REPORT_PLATFORM)) {
                            LooveeService.controller.reportPlatform(intent.getStringExtra("platapp"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_LEVEL_REWARD)) {
                            LooveeService.controller.requestLevelReward(intent.getIntExtra("level", 0));
                        } else if (action.equals(NotifyActions.ACTION_BUY_GUARD)) {
                            String stringExtra = intent.getStringExtra("jid");
                            LooveeService.controller.buyGuard(intent.getStringExtra("id"), stringExtra);
                        } else if (action.equals(NotifyActions.ACTION_ADD_PROTECTOR)) {
                            LooveeService.controller.addProtector(intent.getStringExtra("jid"), intent.getStringExtra("protector"));
                        } else if (action.equals(NotifyActions.ACTION_REMOVE_PROTECTOR)) {
                            LooveeService.controller.removeProtector(intent.getStringExtra("jid"), intent.getStringExtra("protector"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_PROTECTORS)) {
                            LooveeService.controller.requestProtectors(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_PROTECTOR_RANK)) {
                            LooveeService.controller.requestProtectorRank();
                        } else if (action.equals(NotifyActions.ACTION_RENEW_GUARD)) {
                            LooveeService.controller.renewGuard(intent.getStringExtra("id"), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_DAILY_STARS)) {
                            LooveeService.controller.requestDailyStars(intent.getStringExtra("start"), intent.getStringExtra("end"), intent.getStringExtra("sex"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEEKLY_STARS)) {
                            LooveeService.controller.requestWeeklyStars(intent.getStringExtra("start"), intent.getStringExtra("end"), intent.getStringExtra("sex"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEEKLY_STARS)) {
                            LooveeService.controller.requestAttention(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_ADD_ATTENTION)) {
                            UserCard userCard = (UserCard) intent.getSerializableExtra("myAttention");
                            String type = userCard.getType();
                            String id = userCard.getId();
                            String name = userCard.getName();
                            String avatar = userCard.getAvatar();
                            LooveeService.controller.addAttention(type, id, name, avatar, intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ATTENTION)) {
                            LooveeService.controller.requestAttention(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_ATTENTION_LIST)) {
                            LooveeService.controller.requestAttentionList();
                        } else if (action.equals(NotifyActions.ACTION_UPGRADE_INTIMACY)) {
                            LooveeService.controller.upgradeIntimacy(intent.getIntExtra("level", 0), intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_GIFT_WALL)) {
                            LooveeService.controller.requestGiftWall(intent.getStringExtra("id"));
                        } else if (action.equals(NotifyActions.ACTION_PLAY_ANIMATION)) {
                            LooveeService.controller.playAnimation(intent.getStringExtra("jid"), intent.getStringExtra("type"), intent.getStringExtra("anim"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_MARRY_STATUS)) {
                            LooveeService.controller.requestMarryStatus();
                        } else if (action.equals(NotifyActions.ACTION_PROPOSE)) {
                            LooveeService.controller.propose(intent.getStringExtra("jid"), intent.getStringExtra("style"), intent.getStringExtra("dress"), intent.getStringExtra("ring"), intent.getStringExtra("background"));
                        } else if (action.equals(NotifyActions.ACTION_ACCEPT_PROPOSAL)) {
                            LooveeService.controller.acceptProposal(intent.getStringExtra("jid"), intent.getStringExtra("marJid"));
                        } else if (action.equals(NotifyActions.ACTION_ANSWER_PROPOSAL)) {
                            LooveeService.controller.answerProposal(intent.getStringExtra("jid"), intent.getStringExtra("answer"), intent.getStringExtra("txt"), intent.getStringExtra("voice"));
                        } else if (action.equals(NotifyActions.ACTION_REJECT_PROPOSAL)) {
                            LooveeService.controller.rejectProposal(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_TIMES)) {
                            LooveeService.controller.requestWeddingTimes();
                        } else if (action.equals(NotifyActions.ACTION_SEND_WEDDING_INVITATION)) {
                            LooveeService.controller.sendWeddingInvitation(intent.getIntExtra("invitationid", 0), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_BOOK_WEDDING)) {
                            String stringExtra = intent.getStringExtra("txt");
                            String stringExtra1 = intent.getStringExtra("voice");
                            String stringExtra2 = intent.getStringExtra("date");
                            int intExtra = intent.getIntExtra("timeId", 0);
                            String stringExtra3 = intent.getStringExtra("marryId");
                            String stringExtra4 = intent.getStringExtra("specialfav");
                            String stringExtra5 = intent.getStringExtra("famous");
                            String stringExtra6 = intent.getStringExtra("orgmembers");
                            UserInfo2 man = (UserInfo2) intent.getSerializableExtra("man");
                            UserInfo2 woman = (UserInfo2) intent.getSerializableExtra("woman");
                            ArrayList users = (ArrayList) intent.getSerializableExtra("users");
                            LooveeService.controller.bookWedding(stringExtra, stringExtra1, stringExtra2, intExtra, users, stringExtra4, stringExtra5, stringExtra6, stringExtra3, man, woman);
                        } else if (action.equals(NotifyActions.ACTION_INVITE_WEDDING_GUESTS)) {
                            ArrayList users = (ArrayList) intent.getSerializableExtra("users");
                            String stringExtra = intent.getStringExtra("marryId");
                            String stringExtra1 = intent.getStringExtra("specialfav");
                            String stringExtra2 = intent.getStringExtra("famous");
                            String stringExtra3 = intent.getStringExtra("orgmembers");
                            LooveeService.controller.inviteWeddingGuests(users, stringExtra1, stringExtra2, stringExtra3, stringExtra);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_LIST)) {
                            LooveeService.controller.requestWeddingList();
                        } else if (action.equals(NotifyActions.ACTION_ENTER_WEDDING)) {
                            String stringExtra13 = intent.getStringExtra("marryId");
                            if (!TextUtils.isEmpty(stringExtra13)) {
                                LooveeService.controller.enterWedding(stringExtra13);
                            }
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_HOME)) {
                            LooveeService.controller.requestHome(intent.getStringExtra("jid"), intent.getBooleanExtra("isMyHome", false));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_PHOTOS)) {
                            LooveeService.controller.requestWeddingPhotos(intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (action.equals(NotifyActions.ACTION_POST_BLESSING)) {
                            LooveeService.controller.postBlessing(intent.getStringExtra("txt"), intent.getStringExtra("pic"));
                        } else if (action.equals(NotifyActions.ACTION_DIVORCE)) {
                            LooveeService.controller.divorce(intent.getStringExtra("marryId"), intent.getBooleanExtra("isForcedDivorce", false));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_DETAIL)) {
                            LooveeService.controller.requestWeddingDetail(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_SEND_WEDDING_MESSAGE)) {
                            LooveeService.controller.sendWeddingMessage(intent.getStringExtra("msgType"), intent.getStringExtra("body"), intent.getStringExtra("atUserJid"), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_SEND_WEDDING_VOICE)) {
                            LooveeService.controller.sendWeddingVoiceMessage(intent.getStringExtra("msgType"), intent.getStringExtra("body"), intent.getStringExtra("atUserJid"), intent.getStringExtra("marryId"), intent.getStringExtra("fileId"), intent.getStringExtra("voiceLen"));
                        } else if (action.equals(NotifyActions.ACTION_LEAVE_WEDDING)) {
                            LooveeService.controller.leaveWedding(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_ANSWER_WEDDING_VOW)) {
                            LooveeService.controller.answerWeddingVow(intent.getStringExtra("husband_answer"), intent.getStringExtra("wife_answer"), intent.getBooleanExtra("isHusband", false), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_SEND_COUPLE_GIFT)) {
                            LooveeService.controller.sendWeddingGift(intent.getStringExtra("giftName"), intent.getStringExtra("marryId"), intent.getBooleanExtra("isAllSide", true) ? "true" : "false");
                        } else if (action.equals(NotifyActions.ACTION_SEND_WEDDING_RING)) {
                            LooveeService.controller.sendWeddingRing(intent.getStringExtra("giftName"), intent.getStringExtra("rianId"), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_THROW_BOUQUET)) {
                            LooveeService.controller.throwBouquet(intent.getStringExtra("giftName"), intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_GIVE_RING)) {
                            LooveeService.controller.giveRing(intent.getStringExtra("ringId"), intent.getStringExtra("toJid"), intent.getStringExtra("toRole"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_MESSAGES)) {
                            LooveeService.controller.requestWeddingMessages(intent.getStringExtra("minMsgId"), intent.getStringExtra("count"), intent.getStringExtra("marryId"), intent.getStringExtra("msgType"));
                        } else if (action.equals(NotifyActions.ACTION_START_WEDDING)) {
                            LooveeService.controller.startWedding(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_END_WEDDING)) {
                            LooveeService.controller.endWedding(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_GUESTS)) {
                            LooveeService.controller.requestWeddingGuests(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_CONFIRM_WEDDING)) {
                            String stringExtra = intent.getStringExtra("marryId");
                            String stringExtra1 = intent.getStringExtra("yesOrNo");
                            try {
                                LooveeService.controller.confirmWedding(stringExtra, stringExtra1);
                            } catch (IOException e5) {
                                e5.printStackTrace();
                            }
                        } else if (action.equals(NotifyActions.ACTION_CANCEL_WEDDING)) {
                            LooveeService.controller.cancelWedding(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_SEND_GUEST_GIFT)) {
                            String stringExtra = intent.getStringExtra("giftName");
                            String stringExtra1 = intent.getStringExtra("marryId");
                            LooveeService.controller.sendGuestGift(stringExtra, intent.getBooleanExtra("isGuest", false), stringExtra1);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_GIFTS)) {
                            LooveeService.controller.requestWeddingGifts(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_RED_PACKETS)) {
                            LooveeService.controller.requestWeddingRedPackets(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_GRAB_RED_PACKET)) {
                            LooveeService.controller.grabRedPacket(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_SEND_RED_PACKET)) {
                            LooveeService.controller.sendRedPacket(intent.getStringExtra("marryId"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_BIND_STATUS)) {
                            this.service.requestBindStatus();
                        } else if (action.equals(NotifyActions.ACTION_VERIFY_EMAIL)) {
                            this.service.verifyEmail(intent.getStringExtra("email"), intent.getStringExtra("verification"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_MARRIAGE_CERTIFICATE)) {
                            LooveeService.controller.requestMarriageCertificate(intent.getStringExtra("jid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_MARRIED_COUPLES)) {
                            LooveeService.controller.requestMarriedCouples();
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_WEDDING_ALBUM)) {
                            LooveeService.controller.requestWeddingAlbum(intent.getStringExtra("marryId"));
                        } else if (NotifyActions.ACTION_REQUEST_COUPLE_RANK.equals(action)) {
                            LooveeService.controller.requestCoupleRank();
                        } else if (NotifyActions.ACTION_SEARCH_COUPLES.equals(action)) {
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
                            this.service.requestAnnouncement();
                        } else if (NotifyActions.ACTION_REQUEST_RANK_DATA.equals(action)) {
                            String stringExtra = intent.getStringExtra("start");
                            String stringExtra1 = intent.getStringExtra("end");
                            LooveeService.controller.requestRankData((RankData) intent.getSerializableExtra("data"), stringExtra, stringExtra1);
                        } else if (NotifyActions.ACTION_REQUEST_GAME_LIST.equals(action)) {
                            LooveeService.controller.requestGameList();
                        } else if (NotifyActions.ACTION_DELETE_PHOTO.equals(action)) {
                            this.service.deletePhoto(intent.getStringExtra("jid"), intent.getStringExtra("id"));
                        } else if (NotifyActions.ACTION_REQUEST_HOT_USERS.equals(action)) {
                            LooveeService.controller.requestHotUsers("", intent.getStringExtra("start"), intent.getStringExtra("count"));
                        } else if (NotifyActions.ACTION_REQUEST_NEW_STARS.equals(action)) {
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
                            LooveeService.controller.upgradeMount(intent.getStringExtra("sadid"), intent.getStringExtra("level"));
                        } else if (NotifyActions.ACTION_REQUEST_MOUNT_LIST.equals(action)) {
                            LooveeService.controller.requestMountList();
                        } else if (NotifyActions.ACTION_REQUEST_MOUNT_SHOP.equals(action)) {
                            LooveeService.controller.requestMountShop();
                        } else if (NotifyActions.ACTION_REQUEST_MOUNT_RANK.equals(action)) {
                            LooveeService.controller.requestMountRank();
                        } else if (NotifyActions.ACTION_REFUEL.equals(action)) {
                            LooveeService.controller.refuel(intent.getStringExtra("gastype"));
                        } else if (NotifyActions.ACTION_ENTER_SCENERY.equals(action)) {
                            LooveeService.controller.enterScenery(intent.getStringExtra("sencesid"));
                        } else if (NotifyActions.ACTION_LEAVE_SCENERY.equals(action)) {
                            LooveeService.controller.leaveScenery(intent.getStringExtra("sencesid"));
                        } else if (NotifyActions.ACTION_USE_SKILL.equals(action)) {
                            String stringExtra = intent.getStringExtra("skid");
                            String stringExtra1 = intent.getStringExtra("touser");
                            String stringExtra2 = intent.getStringExtra("orgid");
                            LooveeService.controller.useSkill(stringExtra, stringExtra1, TextUtils.isEmpty(stringExtra2) ? "0" : stringExtra2);
                        } else if (NotifyActions.ACTION_REQUEST_SKILL_LIST.equals(action)) {
                            LooveeService.controller.requestSkillList();
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_SKILL_RECORD)) {
                            LooveeService.controller.requestSkillRecord();
                        } else if (action.equals("loovee_molove_cn_notify_ui_upload_avatar_success")) {
                            LooveeService.controller.saveAvatar(intent.getStringExtra("largeAvatar"), intent.getStringExtra("smallAvatar"), intent.getStringExtra("picIndex"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHAT_BAR_LIST)) {
                            LooveeService.controller.requestChatBarList();
                        } else if (action.equals(NotifyActions.ACTION_ENTER_CHAT_BAR)) {
                            LooveeService.controller.enterChatBar(intent.getStringExtra("barid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHAT_BARS_BY_TAG)) {
                            String stringExtra14 = intent.getStringExtra("tag_id");
                            String stringExtra1 = intent.getStringExtra("start");
                            String stringExtra2 = intent.getStringExtra("count");
                            LooveeService.controller.requestChatBarsByTag(TextUtils.isEmpty(stringExtra14) ? "0" : stringExtra14, stringExtra1, stringExtra2);
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHAT_BAR_MEMBERS)) {
                            String stringExtra = intent.getStringExtra("bar_id");
                            String stringExtra1 = intent.getStringExtra("start");
                            LooveeService.controller.requestChatBarMembers(stringExtra, stringExtra1, "" + intent.getIntExtra("count", 10));
                        } else if (action.equals(NotifyActions.ACTION_SEND_CHAT_BAR_MESSAGE)) {
                            this.service.sendChatBarMessage((Message2) intent.getSerializableExtra("msg"));
                        } else if (action.equals(NotifyActions.ACTION_CREATE_CHAT_BAR)) {
                            LooveeService.controller.createChatBar((ChatbarInfo) intent.getSerializableExtra("chat_bar"));
                        } else if (action.equals(NotifyActions.ACTION_LEAVE_CHAT_BAR)) {
                            LooveeService.controller.leaveChatBar(intent.getStringExtra("barid"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHAT_BAR_HISTORY)) {
                            LooveeService.controller.requestChatBarHistory(intent.getStringExtra("bar_id"), intent.getStringExtra("start"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_CHAT_BAR_DETAIL)) {
                            LooveeService.controller.requestChatBarDetail(intent.getStringExtra("bar_id"));
                        } else if (action.equals(NotifyActions.ACTION_REQUEST_MY_CHAT_BARS)) {
                            LooveeService.controller.requestMyChatBars();
                        } else if (action.equals(NotifyActions.ACTION_REPORT_CHAT_BAR)) {
                            LooveeService.controller.reportChatBar(intent.getStringExtra("bar_id"), intent.getStringExtra("reason"), intent.getStringExtra("type"));
                        } else if (action.equals(NotifyActions.ACTION_USE_CHAT_BAR_SKILL)) {
                            LooveeService.controller.useChatBarSkill(intent.getStringExtra("user"), intent.getStringExtra("skillid"), intent.getStringExtra("barid"));
                        } else if (action.equals(NotifyActions.ACTION_KICK_FROM_CHAT_BAR)) {
                            LooveeService.controller.kickFromChatBar(intent.getStringExtra("username"), intent.getStringExtra("barid"));
                        }
                    }
                }
            }
        }
    }
}
