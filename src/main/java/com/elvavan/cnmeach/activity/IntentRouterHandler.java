/*
 * Dispatches navigation requests for WeddingInvitationActivity by message code: message.what picks
 * the target and message.obj carries an Intent with the parameters. Most codes either retarget
 * that same Intent, so the shared launch after the switch starts it with its existing extras, or
 * build and start a fresh Intent themselves and clear the launch flag. Some codes only refresh
 * plaza data, log an event, or open a web page or gift popup. Codes without a case start nothing.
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
import com.elvavan.cnmeach.newpack.activity.GlobalRankActivity;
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
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.RoomTask;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

class IntentRouterHandler extends Handler {
    final WeddingInvitationActivity activity;

    IntentRouterHandler(WeddingInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent;
        // obj is taken as an Intent only when present. Every case that reads extras from intent or
        // retargets it therefore needs message.obj set, while codes such as 112, 123, 126 and 143
        // work without one.
        if(message.obj != null) {
            intent = (Intent)message.obj;
        } else {
            intent = null;
        }

        // when set, the message's intent is started after the switch
        boolean launch = true;
        String value;
        switch(message.what) {
            case 100:
                // Web links open through the launcher rather than as an activity, and the token
                // flag defaults to false when the sender omits it.
                value = intent.getStringExtra("url");
                boolean needToken = intent.getBooleanExtra("isNeedToken", false);
                WebViewLauncher.getInstance().openTitledUrl(this.activity, null, value, needToken);
                launch = false;
                break;
            case 101:
                value = intent.getStringExtra("");
                // The user's own profile and other users' profiles go to different screens. For
                // another user, a UserInfo2 holding only the id is attached as "user".
                if(value.equals(App.Session.getUserId())) {
                    intent.setClass(this.activity, NewPersonInfo.class);
                } else {
                    UserInfo2 user = new UserInfo2();
                    user.setUserId(value);
                    intent.putExtra("user", user);
                    intent.setClass(this.activity, NewFriendInfo.class);
                }
                break;
            case 103:
                String url = intent.getStringExtra("url");
                String title = intent.getStringExtra("title");
                // Unlike code 100, this variant passes the page title and always requests the
                // token.
                WebViewLauncher.getInstance().openTitledUrl(this.activity, title, url, true);
                launch = false;
                break;
            case 104:
                // This retargets the incoming intent, so its original extras travel along with
                // "toPoint".
                intent.setClass(this.activity, MyWallet.class);
                intent.putExtra("toPoint", true);
                break;
            case 112:
                // The first-tab loaded flag is cleared only when the plaza type actually changes.
                // Repeating code 112 while already on type 0 therefore leaves plazaFirstTabLoaded
                // as it was, and fetchInvitation runs either way.
                if(PlazaFragment.plazaType != 0) {
                    PlazaFragment.plazaType = 0;
                    App.plazaFirstTabLoaded = false;
                }

                this.activity.fetchInvitation();
                launch = false;
                break;
            case 114:
                intent.setClass(this.activity, SendPraiseActivity.class);
                intent.putExtra("isSetResultRequest", false);
                break;
            case 118:
                intent.setClass(this.activity, NewThrowBallIndexActivity1.class);
                break;
            case 119:
                intent = (Intent)message.obj;
                PlazaGift gift = (PlazaGift)intent.getSerializableExtra("plazagift");
                // The popup is anchored on main_layout and shown only when the intent carries a
                // "plazagift". Without one, the message is consumed silently.
                if(gift != null) {
                    GiftPopupManager.getInstance().showGiftSelectionAndUpdate(this.activity, this.activity.findViewById(R.id.main_layout), gift, "WeddingInvitationActivity", null);
                }
                launch = false;
                break;
            case 120:
                EventTracker.onEvent(this.activity, "REPLY_MSG", null, null);
                launch = false;
                break;
            case 121:
                // The prop is read before intent is replaced by a fresh one that carries it over.
                // Codes 121 and 125 open the same detail screen and differ only in the event they
                // log.
                WalletInfo prop = (WalletInfo)intent.getSerializableExtra("prop");
                intent = new Intent(this.activity, PropsMyPropInfoDetailActivity.class);
                intent.putExtra("prop", prop);
                this.activity.startActivityWithAnim(intent);
                EventTracker.onEvent(this.activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
                launch = false;
                break;
            case 122:
                // Codes 122 and 124 both open the gift category screen for the given user. 124
                // logs its event before starting the screen, and 122 logs after.
                UserInfo2 returnUser = (UserInfo2)intent.getSerializableExtra("user");
                intent = new Intent(this.activity, GiftCategoryActivity.class);
                intent.putExtra("user", returnUser);
                this.activity.startActivityWithAnim(intent);
                EventTracker.onEvent(this.activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
                launch = false;
                break;
            case 123:
                MedalActivity.start(this.activity, App.Session);
                launch = false;
                break;
            case 124:
                EventTracker.onEvent(this.activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT", null, null);
                UserInfo2 birthdayUser = (UserInfo2)intent.getSerializableExtra("user");
                intent = new Intent(this.activity, GiftCategoryActivity.class);
                intent.putExtra("user", birthdayUser);
                this.activity.startActivityWithAnim(intent);
                launch = false;
                break;
            case 125:
                WalletInfo rechargeProp = (WalletInfo)intent.getSerializableExtra("prop");
                intent = new Intent(this.activity, PropsMyPropInfoDetailActivity.class);
                intent.putExtra("prop", rechargeProp);
                this.activity.startActivityWithAnim(intent);
                EventTracker.onEvent(this.activity, "NOTICE_CLICK_RECHARGE", null, null);
                launch = false;
                break;
            case 126:
                intent = new Intent(this.activity, HallOfFameActivity.class);
                this.activity.startActivityWithAnim(intent);
                launch = false;
                break;
            case 129:
                // Mirror of code 112 for plaza type 1 and the second tab's loaded flag.
                if(PlazaFragment.plazaType != 1) {
                    PlazaFragment.plazaType = 1;
                    App.plazaSecondTabLoaded = false;
                }

                this.activity.fetchInvitation();
                launch = false;
                break;
            case 130:
                intent.setClass(this.activity, GlobalRankActivity.class);
                // CLEAR_TOP brings an existing GlobalRankActivity in the task to the front instead
                // of stacking another. Code 130 asks for type 1 and code 140 for type 0.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", 1);
                break;
            case 140:
                intent.setClass(this.activity, GlobalRankActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", 0);
                break;
            case 141:
                // The id is read from the incoming intent before intent is replaced by a new one
                // that carries it to the organization screen.
                value = ((Intent)message.obj).getStringExtra("");
                intent = new Intent(this.activity, OrganizationDetailActivity.class);
                intent.putExtra("", value);
                this.activity.startActivityWithAnim(intent);
                launch = false;
                break;
            case 143:
                intent = new Intent(this.activity, NewVauthActivity.class);
                this.activity.startActivityWithAnim(intent);
                launch = false;
                break;
            case 147:
                Intent source = (Intent)message.obj;
                String level = source.getStringExtra("level");
                value = source.getStringExtra("title");
                // If parseIntOrDefault returns its -1 default, nothing opens. Level "5" opens
                // XmissionActivity with isXmission, while for example "3" opens
                // MissionListActivity. The level is stored as the RoomTask status and the title as
                // its nickname.
                int levelValue = NumberParser.parseIntOrDefault(level, -1);
                if(levelValue != -1) {
                    Intent missionIntent;
                    if(levelValue == 5) {
                        missionIntent = new Intent(this.activity, XmissionActivity.class);
                        missionIntent.putExtra("isXmission", true);
                    } else {
                        missionIntent = new Intent(this.activity, MissionListActivity.class);
                    }

                    RoomTask task = new RoomTask();
                    task.setStatus(levelValue);
                    task.setNickname(value);
                    missionIntent.putExtra("info", task);
                    missionIntent.putExtra("isNormal", false);
                    this.activity.startActivityWithAnim(missionIntent);
                }

                launch = false;
                break;
            case 201:
                // Codes 201, 206 and 207 all lead to PlazaSendActivity with whatever extras the
                // sender put on the intent.
                intent.setClass(this.activity, PlazaSendActivity.class);
                break;
            case 202:
                // Codes 202 and 298 are consumed without any action.
                launch = false;
                break;
            case 203:
                intent.setClass(this.activity, SearchUserActivity.class);
                break;
            case 204:
                intent.setClass(this.activity, NewLookActivity.class);
                break;
            case 205:
                intent.setClass(this.activity, XieHouActivity.class);
                break;
            case 206:
                intent.setClass(this.activity, PlazaSendActivity.class);
                break;
            case 207:
                intent.setClass(this.activity, PlazaSendActivity.class);
                break;
            case 208:
                intent.setClass(this.activity, MasterAndApprenticeActivity.class);
                break;
            case 298:
                launch = false;
                break;
            case 299:
                intent.setClass(this.activity, ShowCustomGiftDetailActivity.class);
                break;
            case 300:
                intent.setClass(this.activity, VoiceBroadCastSettingActivity.class);
                break;
            case 301:
                String targetId = intent.getStringExtra("");
                String targetName = intent.getStringExtra("");
                // For the user's own id, the session's protect info is flagged as viewing its own
                // and the session is passed to MyProtectActivity. Any other id goes to the
                // protector list along with that id and name.
                if(targetId.equals(App.Session.getUserId())) {
                    intent.setClass(this.activity, MyProtectActivity.class);
                    App.Session.getProtectInfo().setViewingOwn(true);
                    intent.putExtra("", App.Session);
                } else {
                    intent.setClass(this.activity, ProtectorListActivity.class);
                    intent.putExtra("", targetId);
                    intent.putExtra("", targetName);
                }
                break;
            case 302:
                value = intent.getStringExtra("");
                // isBuyProtect and the value are both put on the reused intent, which is then
                // retargeted to EnableProtectActivity.
                intent.putExtra("isBuyProtect", true);
                intent.setClass(this.activity, EnableProtectActivity.class);
                intent.putExtra("", value);
                break;
            case 303:
                value = intent.getStringExtra("");
                intent.setClass(this.activity, UpGreadeProtectActivity.class);
                intent.putExtra("", value);
                break;
            case 304:
                intent.setClass(this.activity, MyProtectActivity.class);
                intent.putExtra("", App.Session);
                // Like the own-id branch of code 301 this attaches the session, and it adds
                // isShowProtectOther.
                intent.putExtra("isShowProtectOther", true);
                break;
            default:
                launch = false;
                break;
        }

        if(launch) {
            // Reached only by cases that left launch true, and each of those set a component on
            // the message's intent.
            this.activity.startActivityWithAnim(intent);
        }

    }
}
