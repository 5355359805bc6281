/*
 * Handles the broadcast that answers an egg or red-package request and moves the activity to its
 * next step. A red-package result hides the overlay, copies gold, yinbi and desc into the
 * activity, and shows that result. Any other action is treated as an egg reply. If the reply
 * carries a GoldEgg, the pending timeout is cancelled and the egg shakes. If it carries none,
 * message 0 is sent at once, so TimeoutHandler shows the timeout text.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import net.dalrira.GoldEgg;
import net.dalrira.NotifyActions;

class EggResultReceiver extends BroadcastReceiver {

    final NewAnimationActivity activity;

    EggResultReceiver(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // unregisterReceiver throws IllegalArgumentException if that receiver is not registered.
        // The catch only prints the error, so the intent is still handled.
        try {
            activity.unregisterReceiver(activity.cropReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(NotifyActions.notifyHitRedPackageResult)) {
                    if(activity.overlayView != null) {
                        activity.overlayView.setVisibility(View.GONE);
                    }
                    // Missing amounts default to 0, and desc is null when that extra is absent.
                    activity.gold = intent.getIntExtra("gold", 0);
                    activity.yinbi = intent.getIntExtra("yinbi", 0);
                    activity.desc = intent.getStringExtra("desc");
                    activity.showRedPackageResult(true);
                } else {
                    GoldEgg event = (GoldEgg) intent.getSerializableExtra("mGoldEgg");
                    if (event != null) {
                        activity.eggView.setClickable(false);
                        activity.eggInfo = event;
                        // SharkAnimationListener checks resultShown after three shake pairs to
                        // decide whether to show the result.
                        activity.resultShown = true;
                        // Cancelling message 0 stops TimeoutHandler from hiding the egg while the
                        // result plays.
                        activity.timeoutHandler.removeMessages(0);
                        activity.shakeEgg(activity.eggView, activity.giftView);
                    } else {
                        activity.timeoutHandler.removeMessages(0);
                        activity.timeoutHandler.sendEmptyMessage(0);
                    }
                }
            }
        }
    }
}
