/*
 * Runs the navigation action of a mission on the mission detail screen, chosen by the message
 * code, with the message's Intent carrying the extras. Some codes only set a target class on that
 * Intent, and the activity starts it after the switch. Other codes post an EventBus request, open
 * a web page, show a toast, share, reload data or report a finished task to the server. Codes not
 * listed do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.MyProtectActivity;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.cnmeach.activity.PhotoActivity;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.util.ToastUtil;

import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.NetRequestUtil;
import net.calnovan.RequestInfo;

import de.greenrobot.event.EventBus;

class MissionGotoHandler extends Handler {
    final NewMissionDetailActivity activity;

    MissionGotoHandler(NewMissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be an Intent, because the codes that read extras or set a class use it
        // without a null check.
        Intent it = (Intent) msg.obj;
        // Only the cases that fill in a class set this, so the start happens once, after the
        // switch.
        boolean needStartActivity = false;
        switch (msg.what) {
            case 101:
                it.setClass(activity, PersonalInfo.class);
                needStartActivity = true;
                break;
            case 114:
                it.setClass(activity, NewPersonInfo.class);
                needStartActivity = true;
                break;
            case 105:
                RequestInfo ri = new RequestInfo(
                        EventType.GOTO_MEACH_FRAGMENT);
                // Unlike code 112, this request carries sequence 1 and the screen stays open.
                ri.setSequence(1);
                EventBus.getDefault().post(ri);
                break;
            case 109: {
                it.setClass(activity, PhotoActivity.class);
                needStartActivity = true;
            }
            break;
            case 110: {
                boolean loggedIn = App.checkLogin();
                // The service command is skipped unless the user is logged in, not logged off and
                // the network-and-login check passes.
                if (!loggedIn || App.logoffFlag || !App.checkNetAndLogin()) {
                    break;
                }
                LooveeService.dispatchCommand(2, null, null,
                        null);
            }

            break;
            case 115: {
                ToastUtil.getInstance().showCustomTopToast(
                        it.getStringExtra("msg"));
            }
            break;
            case 112:
                // Posts the request without a sequence and then closes this screen.
                EventBus.getDefault().post(new RequestInfo(EventType.GOTO_MEACH_FRAGMENT));
                activity.finish();
                break;
            case 100: {
                String url = it.getStringExtra("url");
                boolean isNeedToken = it.getBooleanExtra("isNeedToken", false);
                // The url extra opens in a titled web view, and isNeedToken defaults to false when
                // the extra is absent.
                WebViewLauncher.getInstance().openTitledUrl(activity, null, url, isNeedToken);
            }

            break;
            case 113:
                WebViewLauncher.getInstance().openPointsPage(activity);
                break;
            case 118:
                it.setClass(activity, NewThrowBallIndexActivity1.class);
                needStartActivity = true;
                break;
            case 317:
                it.setClass(activity, MyProtectActivity.class);
                // The current session is passed as "u", together with the isShowProtectOther flag.
                it.putExtra("u", App.Session);
                it.putExtra("isShowProtectOther", true);
                needStartActivity = true;
                break;

            case 107: {
                String type = it.getStringExtra("url");
                // the share platform is picked from the url
                int type2;
                // The checks run in order, so a url containing both "qq" and "weixin" maps to 3. A
                // url with only "sina" gives 2.
                if (type.contains("qq")) {
                    type2 = 3;
                } else if (type.contains("sina")) {
                    type2 = 2;
                } else if (type.contains("weixin")) {
                    type2 = 4;
                } else {
                    type2 = -1;
                }

                ShareParams shareParams = new ShareParams();
                shareParams.type = 1;
                shareParams.rawText = activity.shareFallbackText;
                // The task description replaces the fallback text whenever it is non-empty.
                if (!TextUtils.isEmpty(activity.task.description)) {
                    shareParams.rawText = activity.task.description;
                }

                // A url with none of the three markers shares nothing.
                if (type2 != -1) {
                    activity.shareByType(type2, shareParams, false, false,
                            activity.taskId, null);
                }

            }
            break;
            case 116: {
                // The task id is sent with the "APP" tag after the app market is opened, and
                // TaskFinishCallback receives the result.
                final String _id = activity.taskId;
                SystemServiceUtil.openAppMarket(activity);
                NetRequestUtil.finishTask(App.currentAccount.getUserId(),
                        App.currentAccount.getToken(), _id,
                        "APP", new TaskFinishCallback(this));
            }
            break;
            case 145:
                ToastUtil.getInstance().showCenterToast(
                        it.getStringExtra("text"));
                break;
            case 146:
                // Reloads the mission data in place.
                activity.requestData();
                break;

        }
        // Only codes 101, 114, 109, 118 and 317 set this, each after setting the target class.
        if (needStartActivity) {
            activity.startActivityWithAnim(it);
        }

    }
}
