/*
 * Main-thread handler that turns numeric action codes from the hall message screen into
 * navigation, list reloads and broadcasts. When the message carries an object it is cast to an
 * Intent. Many cases retarget that same intent with setClass and start it, so every incoming extra
 * travels on to the next screen. Other cases build a fresh intent with only the extras needed,
 * store marryId on the activity, or call back into the activity to reload, remove messages or send
 * broadcasts. Codes without a case, and 202 and 298, do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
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
import com.elvavan.cnmeach.newpack.activity.PropsMyPropInfoDetailActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.newpack.activity.ShowCustomGiftDetailActivity;
import com.elvavan.cnmeach.newpack.activity.XmissionActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.Message2;
import net.dalrira.RoomTask;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

import java.util.ArrayList;

class HallMsgMessageHandler extends Handler {
    final HallMsgActivity activity;

    HallMsgMessageHandler(HallMsgActivity hallmsgactivity) {
        activity = hallmsgactivity;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent;
        // Codes 0, 112, 120, 123, 126, 129 and 143 work without an attached object; the other
        // handled codes read extras from it, either through intent or through message.obj
        // directly.
        if (message.obj != null) {
            intent = (Intent) message.obj;
        } else {
            intent = null;
        }
        switch (message.what) {
            case 0:
                // Only refreshes the "at" task, the same call that follows deletes in the receiver
                // and the delete callback.
                App.refreshTask("at", true);
                break;
            case 100: {
                // isNeedToken defaults to false when absent, and the page opens with a null title.
                String url = intent.getStringExtra("url");
                boolean isNeedToken = intent.getBooleanExtra("isNeedToken", false);
                WebViewLauncher.getInstance().openTitledUrl(activity, null, url, isNeedToken);
                break;
            }
            case 101: {
                String jid = intent.getStringExtra("jid");
                // The user's own jid opens the personal info screen. Any other jid is wrapped in a
                // new UserInfo2 that holds only the jid and is added as the user extra for the
                // friend screen. The incoming intent is reused in both branches.
                if (jid.equals(App.Session.getJid())) {
                    intent.setClass(activity, NewPersonInfo.class);
                } else {
                    UserInfo2 userinfo2 = new UserInfo2();
                    userinfo2.setJid(jid);
                    intent.putExtra("user", userinfo2);
                    intent.setClass(activity, NewFriendInfo.class);
                }
                activity.startActivityWithAnim(intent);
                break;
            }
            case 103: {
                String url = intent.getStringExtra("url");
                String title = intent.getStringExtra("title");
                // Unlike case 100, the title comes from the intent and the token flag is always
                // true.
                WebViewLauncher.getInstance().openTitledUrl(activity, title, url, true);
                break;
            }
            case 104:
                // Reuses the incoming intent and adds toPoint=true before opening the wallet
                // screen.
                intent.setClass(activity, MyWallet.class);
                intent.putExtra("toPoint", true);
                activity.startActivityWithAnim(intent);
                break;
            case 112:
                // The tab's loaded flag is reset only when the plaza type actually changes, so
                // reselecting the current tab keeps its data. The list is reloaded either way.
                if (PlazaFragment.plazaType != 0) {
                    PlazaFragment.plazaType = 0;
                    App.plazaFirstTabLoaded = false;
                }
                activity.loadLocalMessages();
                break;
            case 114:
                intent.setClass(activity, SendPraiseActivity.class);
                // isSetResultRequest=false is added to the forwarded intent.
                intent.putExtra("isSetResultRequest", false);
                activity.startActivityWithAnim(intent);
                break;
            case 118:
                intent.setClass(activity, NewThrowBallIndexActivity1.class);
                activity.startActivityWithAnim(intent);
                break;
            case 120:
                EventTracker.onEvent(activity, "REPLY_MSG", null, null);
                break;
            case 121: {
                // Cases 121 and 125 open the same prop detail screen and pass the prop extra on in
                // a new intent; only the tracked event name differs.
                WalletInfo walletinfo1 = (WalletInfo) intent.getSerializableExtra("prop");
                Intent propIntent = new Intent(activity, PropsMyPropInfoDetailActivity.class);
                propIntent.putExtra("prop", walletinfo1);
                activity.startActivityWithAnim(propIntent);
                EventTracker.onEvent(activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
                break;
            }
            case 122: {
                // Cases 122 and 124 both open the gift category screen for the user extra from the
                // notice; they differ only in the event name and in whether the event is logged
                // before or after the start.
                UserInfo2 userinfo3 = (UserInfo2) intent.getSerializableExtra("user");
                Intent giftIntent = new Intent(activity, GiftCategoryActivity.class);
                giftIntent.putExtra("user", userinfo3);
                activity.startActivityWithAnim(giftIntent);
                EventTracker.onEvent(activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
                break;
            }
            case 123:
                MedalActivity.start(activity, App.Session);
                break;
            case 124: {
                EventTracker.onEvent(activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT", null, null);
                UserInfo2 userinfo1 = (UserInfo2) intent.getSerializableExtra("user");
                Intent giftIntent = new Intent(activity, GiftCategoryActivity.class);
                giftIntent.putExtra("user", userinfo1);
                activity.startActivityWithAnim(giftIntent);
                break;
            }
            case 125: {
                WalletInfo walletinfo = (WalletInfo) intent.getSerializableExtra("prop");
                Intent propIntent = new Intent(activity, PropsMyPropInfoDetailActivity.class);
                propIntent.putExtra("prop", walletinfo);
                activity.startActivityWithAnim(propIntent);
                EventTracker.onEvent(activity, "NOTICE_CLICK_RECHARGE", null, null);
                break;
            }
            case 126: {
                Intent hallOfFameIntent = new Intent(activity, HallOfFameActivity.class);
                activity.startActivityWithAnim(hallOfFameIntent);
                break;
            }
            case 129:
                // Same pattern as 112, but for the second plaza tab: type 1 and its own loaded
                // flag.
                if (PlazaFragment.plazaType != 1) {
                    PlazaFragment.plazaType = 1;
                    App.plazaSecondTabLoaded = false;
                }
                activity.loadLocalMessages();
                break;
            case 141: {
                // Reads message.obj directly; when obj is not null it is the same object as
                // intent.
                String orgId = ((Intent) message.obj).getStringExtra("id");
                Intent orgIntent = new Intent(activity, OrganizationDetailActivity.class);
                orgIntent.putExtra("id", orgId);
                activity.startActivityWithAnim(orgIntent);
                break;
            }
            case 143: {
                Intent vauthIntent = new Intent(activity, NewVauthActivity.class);
                activity.startActivityWithAnim(vauthIntent);
                break;
            }
            case 144: {
                Intent noticeIntent = (Intent) message.obj;
                noticeIntent.getStringExtra("url");
                noticeIntent.getStringExtra("text");
                break;
            }
            case 147: {
                Intent noticeIntent = (Intent) message.obj;
                String level = noticeIntent.getStringExtra("level");
                String title = noticeIntent.getStringExtra("title");
                // When parseIntOrDefault yields -1 for the level, no screen opens. Level 5 goes to
                // XmissionActivity with isXmission=true, and any other level goes to the mission
                // list. For example, level "3" with title "T" sends a RoomTask with status 3 and
                // nickname "T", plus isNormal=false.
                int i = NumberParser.parseIntOrDefault(level, -1);
                if (i != -1) {
                    Intent missionIntent;
                    if (i == 5) {
                        missionIntent = new Intent(activity, XmissionActivity.class);
                        missionIntent.putExtra("isXmission", true);
                    } else {
                        missionIntent = new Intent(activity, MissionListActivity.class);
                    }
                    RoomTask roomtask = new RoomTask();
                    roomtask.setStatus(i);
                    roomtask.setNickname(title);
                    missionIntent.putExtra("info", roomtask);
                    missionIntent.putExtra("isNormal", false);
                    activity.startActivityWithAnim(missionIntent);
                }
                break;
            }
            case 201:
                // Codes 201, 206 and 207 all forward the incoming intent unchanged to the plaza
                // send screen.
                intent.setClass(activity, PlazaSendActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 202:
                break;
            case 203:
                // Codes 203, 204, 205 and 208 likewise forward the incoming intent as it is, each
                // to its own screen.
                intent.setClass(activity, SearchUserActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 204:
                intent.setClass(activity, NewLookActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 205:
                intent.setClass(activity, XieHouActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 206:
                intent.setClass(activity, PlazaSendActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 207:
                intent.setClass(activity, PlazaSendActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 208:
                intent.setClass(activity, MasterAndApprenticeActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 297: {
                // Only the intimateId extra is handed to the activity's sendSwornBroadcast; the
                // rest of the intent is not used.
                String intimateId = intent.getStringExtra("intimateId");
                activity.sendSwornBroadcast(intimateId);
                break;
            }
            case 298:
                break;
            case 299:
                intent.setClass(activity, ShowCustomGiftDetailActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            case 305:
            case 306:
            case 307:
                // Codes 305 to 307 share one path. marryId is stored on the activity before
                // onGrabSuccess, so later tasks that read activity.marryId, such as the invitation
                // task, see the new value.
                activity.marryId = intent.getStringExtra("marryId");
                activity.onGrabSuccess(activity.marryId);
                break;
            case 308: {
                // Stores marryId on the activity, then passes batchProcess a one-user list built
                // from fromJid together with that id.
                activity.marryId = intent.getStringExtra("marryId");
                String fromJid = intent.getStringExtra("fromJid");
                ArrayList users = new ArrayList<>();
                users.add(new UserInfo2(fromJid));
                activity.batchProcess(users, activity.marryId);
                break;
            }
            case 309: {
                // A new Message2 with only msgId set is passed to both the store delete and
                // removeMessage, and then the list refreshes through onMessagesLoaded.
                String msgId = intent.getStringExtra("msgId");
                Message2 message2 = new Message2();
                message2.setId(msgId);
                App.sessionStore.deleteMessage(message2.getId());
                activity.removeMessage(message2);
                activity.onMessagesLoaded();
                break;
            }
            case 311:
            case 312:
                // Codes 311 and 312 both forward marryId and the yes_or_no string as received; the
                // handler does not decide the answer itself.
                activity.sendMarryResultBroadcast(intent.getStringExtra("marryId"), intent.getStringExtra("yes_or_no"));
                break;
            default:
                break;
        }
    }
}
