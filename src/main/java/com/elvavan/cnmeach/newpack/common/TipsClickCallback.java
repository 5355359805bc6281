/*
 * Positive-button action of the tips dialog. It dismisses the shared NewbieGuideManager.dialog,
 * then starts the follow-up for the tip type: the subscribe prop flow, the play page, the V-auth
 * screen, a prop purchase or the plaza posting screen. Gift tips only dismiss.
 */
package com.elvavan.cnmeach.newpack.common;

import android.content.Intent;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.EventTracker;

final class TipsClickCallback implements SignalListener {
    @Override
    public void onSignal() {
        // Reads the static dialog, which showTipsDialog replaces on every call, so this dismisses
        // whichever dialog is current.
        NewbieGuideManager.dialog.dismiss();
        switch (type) {
            case AL_TIPS_TYPE_SUBSCRIBER:
                PropsBuyUtils.startSubscribeProp(activity);
                EventTracker.onEvent(activity, "FRIEND_INFO_CLICK_TRY_TO_SUBSCRIBE", null, null);
                break;
            case AL_TIPS_TYPE_TITLE:
                // Uses the same rank mapping as showTips, for example rank 12 opens play page 6
                // and rank 3 opens 9; without data nothing opens.
                if (data != null) {
                    int j = (Integer) data;
                    int i;
                    if (j < 10)
                        i = 9;
                    else if (j >= 10 && j < 20)
                        i = 6;
                    else if (j >= 20 && j < 30)
                        i = 7;
                    else if (j >= 30 && j < 40)
                        i = 8;
                    else
                        i = 6;
                    WebViewLauncher.getInstance().openPlayPage(activity, i);
                }
                break;
            case AL_TIPS_TYPE_V_AUTH: {
                Intent intent = new Intent(activity, NewVauthActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            }
            case AL_TIPS_TYPE_VIP:
                // VIP tips start a prop purchase by the fixed key "1".
                PropsBuyUtils.startBuyPropByKey(activity, "1");
                break;
            case AL_TIPS_TYPE_PLAZA: {
                Intent intent = new Intent(activity, PlazaSendActivity.class);
                activity.startActivityWithAnim(intent);
                break;
            }
            default:
                break;
        }
    }

    final TipsType type;
    final BaseActivity activity;
    final Object data;

    TipsClickCallback(TipsType tipstype, BaseActivity baseactivity, Object obj) {
        type = tipstype;
        activity = baseactivity;
        data = obj;
    }
}
