/*
 * Handles the single grab tap: the first tap while triggerEnabled is set requests a grab for
 * eggInfo's id. Entries not from the show room go out as a broadcast, with cropReceiver registered
 * to catch the result. Show-room entries go straight to ShowRoomManager.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import net.dalrira.NotifyActions;

class FollowClickListener implements View.OnClickListener {
    final NewAnimationActivity activity;

    FollowClickListener(NewAnimationActivity newAnimationActivity) {
        this.activity = newAnimationActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.triggerEnabled) {
            // The flag is cleared before the null check. A tap with no eggInfo still uses up
            // the single trigger, which the sound in AnimationStartRunnable also needs.
            this.activity.triggerEnabled = false;
            if (this.activity.eggInfo != null) {
                if (!this.activity.eggInfo.fromShowRoom) {
                    // Registering before sending the request means the result broadcast cannot
                    // arrive while nothing is listening.
                    IntentFilter intentFilter = new IntentFilter(NotifyActions.notifyHitRedPackageResult);
                    this.activity.registerReceiver(this.activity.cropReceiver, intentFilter);
                    Intent intent = new Intent(NotifyActions.actionRequestHitRedPackage);
                    intent.putExtra("id", this.activity.eggInfo.getId());
                    this.activity.sendBroadcast(intent);
                    // Returning here keeps this path from also calling ShowRoomManager below.
                    return;
                }
                ShowRoomManager.getInstance().grabBonusRain(this.activity.eggInfo.getId());
            }
        }
    }
}
