/*
 * Turns clicks on the offline message list into actions for OfflineMsgActivity. handleMessage
 * treats msg.what as an action code and msg.obj as an optional Intent. Each case either does its
 * work in place and sets route to false, or calls setClass on the incoming Intent so that the
 * closing startActivityWithAnim launches it with all of its extras. In-place work includes
 * starting a fresh Intent, calling activity methods, or changing static plaza state. Some cases
 * also write activity.marryId or use activity.viewPager and activity.giftBtn, so those must be set
 * up before messages arrive.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.branch.misc.DianleManager;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeActivity;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.MissionListActivity;
import com.elvavan.cnmeach.newpack.activity.NewLookActivity;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.PropsMyPropInfoDetailActivity;
import com.elvavan.cnmeach.newpack.activity.RacetrackActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.newpack.activity.ShowCustomGiftDetailActivity;
import com.elvavan.cnmeach.newpack.activity.XmissionActivity;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.dialog.AlertDialogUtil;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;
import net.dalrira.RoomTask;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Routes clicks from the offline message list. msg.what picks the action and msg.obj carries an
 * Intent with its extras. A case either acts itself and clears route, or retargets that Intent
 * with setClass so it launches at the end with every incoming extra.
 */
class NoticeAdapterHandler extends Handler {
    /**
     * The owning screen. Every case acts through it, and the final launch uses its
     * startActivityWithAnim so that all screens open with the same transition.
     */
    final OfflineMsgActivity activity;

    NoticeAdapterHandler(OfflineMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        // Starts true, so any case that handles the message itself must set it false, or data is
        // launched.
        boolean route = true;
        Intent data = null;

        // obj is optional, but every case that reads data expects the sender to have attached an
        // Intent.
        if (msg.obj != null) {
            data = (Intent) msg.obj;
        }

        // Every case ends in a break, so no case falls into the next one. The only sharing is 311
        // with 312, and the stacked labels make them run one body.
        switch (msg.what) {
            // Only refreshes the list and launches nothing.
            case 0:
                activity.refreshNoticeList();
                route = false;
                break;
            // Opens a page without a title; the token flag defaults to false.
            case 100:
                // The jid extra must be present. Your own jid opens your own profile, and any
                // other jid becomes a UserInfo2 holding only that jid.
                String url = data.getStringExtra("url");
                boolean needToken = data.getBooleanExtra("isNeedToken", false);
                // This variant takes a title and always asks for the token.
                WebViewLauncher.getInstance().openTitledUrl(activity, null, url, needToken);
                // Opens the wallet with toPoint set and keeps the incoming extras.
                route = false;
                break;
            case 101: {
                String jid = data.getStringExtra("jid");
                // equals is called on the extra itself, so the jid extra has to be present. If
                // App.Session.getJid() returns null, the comparison is simply false.
                if (jid.equals(App.Session.getJid())) {
                    data.setClass(activity, NewPersonInfo.class);
                } else {
                    UserInfo2 u = new UserInfo2();
                    // The type is switched to 0 and firstPlazaLoaded cleared only on a real
                    // change, so picking the current type again keeps the loaded plaza.
                    u.setJid(jid);
                    data.putExtra("user", u);
                    data.setClass(activity, NewFriendInfo.class);
                }
            }
            break;
            // url is the local declared in case 100. The whole switch body is one scope, so it is
            // assigned here rather than declared again. This page gets the title extra and always
            // asks for the token.
            case 103:
                // A missing plazagift extra is skipped without any action.
                url = data.getStringExtra("url");
                String title = data.getStringExtra("title");
                // A fresh Intent is built, so only the prop extra reaches the detail screen.
                WebViewLauncher.getInstance().openTitledUrl(activity, title, url, true);
                // Only the user extra is carried over to the gift screen.
                route = false;
                break;
            case 104:
                data.setClass(activity, MyWallet.class);
                // Added beside the incoming extras, replacing any toPoint the sender had set.
                data.putExtra("toPoint", true);
                break;
            // Switches the plaza to type 0 only when it differs, and only then clears
            // App.plazaFirstTabLoaded so the first tab reloads. Example: plazaType 1 becomes 0 and
            // the flag becomes false; plazaType 0 is left alone.
            case 112:
                // Same as 112 for type 1, which clears secondPlazaLoaded.
                if (PlazaFragment.plazaType != 0) {
                    PlazaFragment.plazaType = 0;
                    App.plazaFirstTabLoaded = false;
                }
                route = false;
                break;
            case 114:
                // isSetResultRequest false is added on top of the forwarded extras before
                // SendPraiseActivity starts.
                data.setClass(activity, SendPraiseActivity.class);
                data.putExtra("isSetResultRequest", false);
                break;
            case 118:
                data.setClass(activity, NewThrowBallIndexActivity1.class);
                break;
            // Reads msg.obj directly instead of data. The popup is anchored to activity.giftBtn
            // and shows the gift's GiftInfo. Whether or not it shows, route is cleared.
            case 119: {
                PlazaGift pg = (PlazaGift) ((Intent) msg.obj)
                        .getSerializableExtra("plazagift");
                if (pg != null)
                    GiftPopupManager.getInstance().showGiftPopup(
                            activity,
                            activity.giftBtn,
                            pg.getGiftInfo(), "OfflineMsgActivity", null);
                route = false;
            }
            break;
            case 120:
                // Only records the REPLY_MSG event.
                EventTracker.onEvent(activity, "REPLY_MSG", null, null);
                route = false;
                break;
            // The detail screen opens first and the event is logged after the launch.
            case 121: {
                WalletInfo p = (WalletInfo) data.getSerializableExtra("prop");
                Intent intent = new Intent(activity, PropsMyPropInfoDetailActivity.class);
                intent.putExtra("prop", p);
                activity.startActivityWithAnim(intent);
                EventTracker.onEvent(activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
                route = false;
            }
            break;
            case 122:
                // user and mintent are declared here and reused by cases 124 and 141, which assign
                // them without declaring them again.
                UserInfo2 user = (UserInfo2) data.getSerializableExtra("user");
                Intent mintent = new Intent(activity, GiftCategoryActivity.class);
                mintent.putExtra("user", user);
                activity.startActivityWithAnim(mintent);
                EventTracker.onEvent(activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
                route = false;
                break;
            case 123:
                // Opens the medal screen for the session user. No incoming extras are used.
                MedalActivity.start(activity, App.Session);
                route = false;
                break;
            case 124: {
                // Does the same as 122, except that the event is logged before the launch instead
                // of after it.
                EventTracker.onEvent(activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT", null, null);
                user = (UserInfo2) data.getSerializableExtra("user");
                mintent = new Intent(activity, GiftCategoryActivity.class);
                mintent.putExtra("user", user);
                activity.startActivityWithAnim(mintent);
                route = false;
            }
            break;
            case 125: {
                // The mall receives first set to false as its only extra.
                Intent mintent1 = new Intent();
                mintent1.setClass(activity,
                        PropsMallMainActivity.class);
                mintent1.putExtra("first", false);
                activity.startActivityWithAnim(mintent1);
                EventTracker.onEvent(activity, "NOTICE_CLICK_RECHARGE", null, null);
                route = false;
            }
            break;

            case 126:
                // Opens the hall of fame with no extras.
                Intent intent = new Intent(activity, HallOfFameActivity.class);
                activity.startActivityWithAnim(intent);
                route = false;
                // Consumed with no action.
                break;
            // Mirrors 112 for plaza type 1, clearing App.plazaSecondTabLoaded instead. Example:
            // plazaType 0 becomes 1; plazaType 1 is left alone.
            case 129:
                if (PlazaFragment.plazaType != 1) {
                    PlazaFragment.plazaType = 1;
                    // Ends up on the same screen as 201 and 207, carrying whatever extras the
                    // message brought.
                    App.plazaSecondTabLoaded = false;
                }
                route = false;
                break;
            case 130:
                // Cases 130 and 140 switch the activity's pager to page 1 and page 0, so viewPager
                // must already exist.
                activity.viewPager.setCurrentItem(1);
                route = false;
                break;
            case 140:
                activity.viewPager.setCurrentItem(0);
                route = false;
                break;
            case 141: {
                String id = ((Intent) msg.obj).getStringExtra("id");
                // Only the id extra is passed on to the organization screen.
                mintent = new Intent(activity, OrganizationDetailActivity.class);
                mintent.putExtra("id", id);
                activity.startActivityWithAnim(mintent);
                route = false;
                break;
            }
            case 143: {
                Intent vauthIntent = new Intent(activity, NewVauthActivity.class);
                activity.startActivityWithAnim(vauthIntent);
                route = false;
                break;
            }
            case 144: {
                // The url extra goes to sendMarryReply as the jid argument and the to extra as the
                // from argument. text is URL-decoded as UTF-8; if decoding throws, the raw text is
                // used. Example: "a%20b" becomes "a b".
                Intent m = (Intent) msg.obj;
                final String mJid = m.getStringExtra("url");
                String mTitle = m.getStringExtra("text");
                String mIfrom = m.getStringExtra("to");
                try {
                    mTitle = URLDecoder.decode(mTitle, "UTF-8");
                } catch (Exception e) {
                    mTitle = m.getStringExtra("text");
                }
                activity.sendMarryReply(mTitle, mJid, mIfrom);
                route = false;
                break;
            }
            case 147: {
                Intent m = (Intent) msg.obj;
                String mlevel = m.getStringExtra("level");
                String mTitle = m.getStringExtra("title");
                // A missing or non-numeric level parses to -1, and then nothing opens. Level 5
                // opens XmissionActivity with isXmission set; any other number opens
                // MissionListActivity. Example: "3" gives MissionListActivity with a RoomTask
                // whose status is 3 and whose nickname is the title.
                int levelType = NumberParser.parseIntOrDefault(mlevel, -1);
                if (levelType != -1) {
                    Intent missionIntent = levelType == 5 ? new Intent(activity, XmissionActivity.class)
                            : new Intent(activity, MissionListActivity.class);
                    RoomTask roomTask = new RoomTask();
                    roomTask.setStatus(levelType);
                    roomTask.setNickname(mTitle);
                    if (levelType == 5) {
                        missionIntent.putExtra("isXmission", true);
                    }
                    missionIntent.putExtra("info", roomTask);
                    missionIntent.putExtra("isNormal", false);
                    activity.startActivityWithAnim(missionIntent);
                    route = false;
                    break;
                }
                route = false;
                break;
            }
            // Cases 201, 206 and 207 each open PlazaSendActivity with the incoming extras.
            case 201:
                data.setClass(activity, PlazaSendActivity.class);
                break;
            case 202:
                route = false;
                break;
            case 203:
                data.setClass(activity, SearchUserActivity.class);
                break;
            case 204:
                data.setClass(activity, NewLookActivity.class);
                break;
            case 205:
                data.setClass(activity, XieHouActivity.class);
                break;
            case 206:
                data.setClass(activity,
                        PlazaSendActivity.class);
                break;
            case 207:
                data.setClass(activity,
                        PlazaSendActivity.class);
                break;
            case 208:
                data.setClass(activity,
                        MasterAndApprenticeActivity.class);
                break;
            case 297: {
                // Opens the intimate screen for the given id.
                String intimateId = data.getStringExtra("intimateId");
                activity.onGrabSuccess(intimateId);
                route = false;
            }
            // For your own jid, the session's shared protect info is marked as self before
            // MyProtectActivity gets the session user. For any other jid, the protector list gets
            // the jid and sex.
            break;
            // Adds the isBuyProtect flag. The jid is put back under the same key with the value
            // just read.
            case 299:
                data.setClass(
                        activity,
                        ShowCustomGiftDetailActivity.class);
                break;
            case 300:
                // Builds an invite list holding only the sender's jid.
                data.setClass(
                        activity,
                        VoiceBroadCastSettingActivity.class);
                // Both codes answer the proposal, passing yes_or_no through unchanged.
                break;
            case 301: {
                String jid = data.getStringExtra("jid");
                // Consumed with no action.
                String sex = data.getStringExtra("sex");
                if (jid.equals(App.Session.getJid())) {
                    data.setClass(activity,
                            MyProtectActivity.class);
                    App.Session.getProtectInfo().setSelf(true);
                    data.putExtra("u", App.Session);
                } else {
                    data.setClass(activity,
                            ProtectorListActivity.class);
                    data.putExtra("jid", jid);
                    // Copies the share text.
                    data.putExtra("sex", sex);
                }
            }
            // Shows prop details in place.
            break;
            case 302: {
                String jid = data.getStringExtra("jid");
                data.putExtra("isBuyProtect", true);
                data.setClass(activity,
                        EnableProtectActivity.class);
                data.putExtra("jid", jid);
            }
            break;
            // Follows the same pattern as 302 but without isBuyProtect, opening
            // UpGreadeProtectActivity with the jid put back.
            case 303: {
                String jid = data.getStringExtra("jid");
                data.setClass(activity,
                        UpGreadeProtectActivity.class);
                data.putExtra("jid", jid);
            }
            break;

            // Opens MyProtectActivity for the session user with isShowProtectOther set. Unlike 301
            // for your own jid, it does not call setSelf on the protect info.
            case 304:
                data.setClass(activity,
                        MyProtectActivity.class);
                data.putExtra("u", App.Session);
                data.putExtra("isShowProtectOther", true);
                break;
            // Cases 305, 306 and 307 run the same body. Each stores marryId on the activity, where
            // it stays after this call, then requests deletion of everything for it.
            case 305:
                activity.marryId = data.getStringExtra("marryId");
                activity.requestDeleteAll(activity.marryId);
                route = false;
                break;
            case 306:
                activity.marryId = data.getStringExtra("marryId");
                activity.requestDeleteAll(activity.marryId);
                route = false;
                break;
            case 307:
                activity.marryId = data.getStringExtra("marryId");
                activity.requestDeleteAll(activity.marryId);
                route = false;
                break;
            // Deletes only one sender's messages. The list passed to deleteMsgs holds a single
            // UserInfo2 built from fromJid, and marryId is stored on the activity first.
            case 308:
                activity.marryId = data.getStringExtra("marryId");
                String fromJid = data.getStringExtra("fromJid");
                ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
                users.add(new UserInfo2(fromJid));
                activity.deleteMsgs(users, activity.marryId);
                route = false;
                break;
            case 309: {
                // A bare Message2 is built only to carry msgId. It is marked read in the store and
                // removed from the shown list. Then the list is redrawn and the notice count
                // checked, in that order.
                String msgId = data.getStringExtra("msgId");
                Message2 msg2 = new Message2();
                msg2.setMsgId(msgId);
                App.sessionStore.markMessageRead(msg2.getMsgId());
                activity.removeNoticeMsg(msg2);
                activity.refreshNoticeList();
                activity.checkNoticeCount();
                route = false;
            }
            break;
            case 311:
            case 312: {
                activity.sendMarryAnswer(data.getStringExtra("marryId"), data.getStringExtra("yes_or_no"));
                route = false;
                break;
            }
            case 314:
                route = false;
                break;
            case 315:
                data.setClass(activity,
                        ChooiceCardActivity.class);
                break;
            case 316: {
                data.setClass(activity,
                        RacetrackActivity.class);
                break;
            }

            case 322: {
                // Takes the vendor extra from msg.obj and hands it to DianleManager. Nothing is
                // launched.
                String userjid = ((Intent) msg.obj).getStringExtra("vendor");
                DianleManager.getInstance().handleDianle(userjid);
                route = false;
            }
            break;

            case 324: {
                String mcontent = data.getStringExtra("shareTxt");
                App.showShareDialog(activity, mcontent, false);
                route = false;
            }
            break;

            case 325: {
                // Without a password, the incoming Intent is retargeted to ChanagePwd and launched
                // at the end. With a password, a dialog explains that one is already set, and the
                // inner break leaves the switch with route false.
                if (!App.hasPassword) {
                    data.setClass(activity,
                            ChanagePwd.class);
                } else {
                    AlertDialogUtil ad = AlertDialogUtil.create(activity, false);
                    ad.setMessage(activity.getString(R.string.string_you_have_set_pwd));
                    ad.setTitle(activity
                            .getString(R.string.home_dialog_title));
                    ad.show();
                    route = false;
                    break;
                }
            }
            break;
            case 326:
                data.setClass(activity, NewTaskActivity.class);
                break;
            case 327: {
                // Starts the purchase flow for the prop extra instead of launching a screen from
                // here.
                WalletInfo wi = (WalletInfo) data.getSerializableExtra("prop");
                PropsBuyUtils.startBuyProp(activity, wi);
                route = false;
            }
            break;
            // Unknown codes are ignored.
            default:
                route = false;
                break;
        }

        // Launches the retargeted incoming Intent with all its extras.
        if (route) {
            activity.startActivityWithAnim(data);
        }
    }
}
