/*
 * Dispatches messages for PlazaAtActivity by their what code; most messages carry an Intent in obj
 * with the extras they need. Some cases retarget that same Intent to another screen and set
 * canStartActivity, so that one startActivityWithAnim at the end launches it. Other cases build a
 * fresh Intent and start it at once, open a web page, record an event, or switch the plaza tab and
 * reload local notices. Codes with no case do nothing, and neither do some cases that only read
 * extras.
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

import net.dalrira.RoomTask;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

class PlazaAtHandler extends Handler {
    final PlazaAtActivity activity;

    PlazaAtHandler(PlazaAtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only cases that reuse the incoming Intent set this flag. Each of them calls setClass
        // first, because the Intent is launched as it stands once the switch is done.
        boolean canStartActivity = false;
        Intent data = null;
        // Any case that reads data or casts msg.obj expects an Intent there. Codes 0, 112, 120,
        // 123, 126, 129, 143, 202 and 298 do not use it.
        if (msg.obj != null) {
            data = (Intent) msg.obj;
        }
        switch (msg.what) {
            case 0:
                App.refreshTask("at", true);
                break;
            // The incoming Intent is reused, so all of its extras reach MyWallet along with
            // toPoint=true.
            case 104:
                data.setClass(this.activity, MyWallet.class);
                data.putExtra("toPoint", true);
                canStartActivity = true;
                break;
            case 100:
                // Token use comes from the isNeedToken extra and defaults to false. Code 103
                // always passes true and also supplies a title.
                String uRl = data.getStringExtra("url");
                boolean isNeedToken = data.getBooleanExtra("isNeedToken", false);
                WebViewLauncher.getInstance().openTitledUrl(this.activity, null, uRl, isNeedToken);
                break;
            case 101:
                // The Intent must carry a "jid" extra. The user's own jid opens the personal
                // profile. Any other jid is wrapped in a new UserInfo2 that holds only that jid
                // and is sent as "user" to the friend profile.
                String jid = data.getStringExtra("jid");
                if (jid.equals(App.Session.getJid())) {
                    data.setClass(this.activity, NewPersonInfo.class);
                } else {
                    UserInfo2 user = new UserInfo2();
                    user.setJid(jid);
                    data.putExtra("user", user);
                    data.setClass(this.activity, NewFriendInfo.class);
                }
                canStartActivity = true;
                break;
            case 103:
                String url = data.getStringExtra("url");
                WebViewLauncher.getInstance().openTitledUrl(this.activity, data.getStringExtra("title"), url, true);
                break;
            case 112:
                // The tab type and its loaded flag change only when switching to tab 0.
                // loadLocalNotices runs either way.
                if (PlazaFragment.plazaType != 0) {
                    PlazaFragment.plazaType = 0;
                    App.plazaFirstTabLoaded = false;
                }
                this.activity.loadLocalNotices();
                break;
            case 114:
                data.setClass(this.activity, SendPraiseActivity.class);
                // The praise screen receives isSetResultRequest=false on top of the extras already
                // in the Intent.
                data.putExtra("isSetResultRequest", false);
                canStartActivity = true;
                break;
            case 118:
                data.setClass(this.activity, NewThrowBallIndexActivity1.class);
                canStartActivity = true;
                break;
            case 120:
                EventTracker.onEvent(this.activity, "REPLY_MSG", null, null);
                break;
            case 121:
                // Codes 121 and 125 open the same prop detail screen from the "prop" extra and
                // differ only in the event they record.
                WalletInfo prop = (WalletInfo) data.getSerializableExtra("prop");
                Intent it = new Intent(this.activity, PropsMyPropInfoDetailActivity.class);
                it.putExtra("prop", prop);
                this.activity.startActivityWithAnim(it);
                EventTracker.onEvent(this.activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
                break;
            case 122:
                // Codes 122 and 124 both open the gift categories for the "user" extra. Code 124
                // records its event before starting the screen; code 122 records it afterwards.
                UserInfo2 aimUser = (UserInfo2) data.getSerializableExtra("user");
                Intent intent = new Intent(this.activity, GiftCategoryActivity.class);
                intent.putExtra("user", aimUser);
                this.activity.startActivityWithAnim(intent);
                EventTracker.onEvent(this.activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
                break;
            case 123:
                MedalActivity.start(this.activity, App.Session);
                break;
            case 124:
                EventTracker.onEvent(this.activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT", null, null);
                UserInfo2 aimUser1 = (UserInfo2) data.getSerializableExtra("user");
                Intent birthdayGiftIntent = new Intent(this.activity, GiftCategoryActivity.class);
                birthdayGiftIntent.putExtra("user", aimUser1);
                this.activity.startActivityWithAnim(birthdayGiftIntent);
                break;
            case 125:
                WalletInfo prop1 = (WalletInfo) data.getSerializableExtra("prop");
                Intent it1 = new Intent(this.activity, PropsMyPropInfoDetailActivity.class);
                it1.putExtra("prop", prop1);
                this.activity.startActivityWithAnim(it1);
                EventTracker.onEvent(this.activity, "NOTICE_CLICK_RECHARGE", null, null);
                break;
            case 126:
                Intent i = new Intent(this.activity, HallOfFameActivity.class);
                this.activity.startActivityWithAnim(i);
                break;
            case 129:
                // Same as code 112, but for tab 1 and its own loaded flag.
                if (PlazaFragment.plazaType != 1) {
                    PlazaFragment.plazaType = 1;
                    App.plazaSecondTabLoaded = false;
                }
                this.activity.loadLocalNotices();
                break;
            case 141:
                // Reads obj directly rather than through data, and passes only the "id" extra on
                // to the organization screen.
                final String id = ((Intent) msg.obj).getStringExtra("id");
                final Intent orgIntent = new Intent(this.activity, OrganizationDetailActivity.class);
                orgIntent.putExtra("id", id);
                this.activity.startActivityWithAnim(orgIntent);
                break;
            case 143:
                Intent vauthIntent = new Intent(this.activity, NewVauthActivity.class);
                this.activity.startActivityWithAnim(vauthIntent);
                break;
            case 144:
                Intent replyIntent = (Intent) msg.obj;
                final String url144 = replyIntent.getStringExtra("url");
                final String text = replyIntent.getStringExtra("text");
                break;
            case 147:
                Intent taskIntent = (Intent) msg.obj;
                String level = taskIntent.getStringExtra("level");
                String nickName = taskIntent.getStringExtra("title");
                // A level that yields the -1 default opens nothing. For example, "5" opens
                // XmissionActivity with isXmission=true and "2" opens MissionListActivity. Either
                // screen gets a RoomTask whose status is the level and whose nickname is the
                // "title" extra, plus isNormal=false.
                int lv = NumberParser.parseIntOrDefault(level, -1);
                if (lv != -1) {
                    Intent missionIntent;
                    if (lv == 5) {
                        missionIntent = new Intent(this.activity, XmissionActivity.class);
                        missionIntent.putExtra("isXmission", true);
                    } else {
                        missionIntent = new Intent(this.activity, MissionListActivity.class);
                    }
                    RoomTask task = new RoomTask();
                    task.setStatus(lv);
                    task.setNickname(nickName);
                    missionIntent.putExtra("info", task);
                    missionIntent.putExtra("isNormal", false);
                    this.activity.startActivityWithAnim(missionIntent);
                    break;
                }
                break;
            case 201:
                // Codes 201, 206 and 207 all send the incoming Intent unchanged to
                // PlazaSendActivity. Nothing in this handler marks which of the three codes was
                // used.
                data.setClass(this.activity, PlazaSendActivity.class);
                canStartActivity = true;
                break;
            case 202:
                break;
            case 203:
                // Codes 203, 204, 205 and 208 likewise retarget the incoming Intent, each to its
                // own screen, and keep all of its extras.
                data.setClass(this.activity, SearchUserActivity.class);
                canStartActivity = true;
                break;
            case 204:
                data.setClass(this.activity, NewLookActivity.class);
                canStartActivity = true;
                break;
            case 205:
                data.setClass(this.activity, XieHouActivity.class);
                canStartActivity = true;
                break;
            case 206:
                data.setClass(this.activity, PlazaSendActivity.class);
                canStartActivity = true;
                break;
            case 207:
                data.setClass(this.activity, PlazaSendActivity.class);
                canStartActivity = true;
                break;
            case 208:
                data.setClass(this.activity, MasterAndApprenticeActivity.class);
                canStartActivity = true;
                break;
            case 297:
                final String intimateId = data.getStringExtra("intimateId");
                break;
            case 298:
                break;
            case 299:
                // The whole incoming Intent, extras included, goes to the custom gift detail
                // screen.
                data.setClass(this.activity, ShowCustomGiftDetailActivity.class);
                canStartActivity = true;
                break;
        }
        // Runs once after the switch for every case that set the flag. Cases that started their
        // own Intent leave the flag false, so nothing is launched twice.
        if (canStartActivity) {
            this.activity.startActivityWithAnim(data);
        }
    }
}
