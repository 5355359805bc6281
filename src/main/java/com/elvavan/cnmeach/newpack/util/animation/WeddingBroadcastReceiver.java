/*
 * Handles three wedding result broadcasts. A successful I-do result with an enabled item posts
 * clearRunnable3, and a successful ring change with an enabled state posts endRunnable. A
 * successful red-packet or sugar take stops animations and rebroadcasts the result. Afterwards it
 * unregisters AnimationEffects.weddingReceiver when that field is set.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;
import net.dalrira.RankEntry;
import net.dalrira.SwitchItem;
import net.dalrira.ToggleState;

final class WeddingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (NotifyActions.notifyGetWeddingYesIDoResult.equals(action)) {
            // A missing code extra defaults to 0 and so passes this check the same as an explicit
            // 0.
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                // The extra is cast directly, so a different Serializable type under this key
                // throws ClassCastException.
                SwitchItem weddingYesIDoInfo = (SwitchItem) intent.getSerializableExtra("weddingYesIDoInfo");
                if (weddingYesIDoInfo != null && weddingYesIDoInfo.isEnabled()) {
                    AnimationEffects.handler.post(AnimationEffects.clearRunnable3);
                }
            }
        } else if (NotifyActions.notifyWeddingChangeRing.equals(action)) {
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                ToggleState weddingChangeRingInfo = (ToggleState) intent.getSerializableExtra("weddingChangeRingInfo");
                if (weddingChangeRingInfo != null && weddingChangeRingInfo.isEnabled()) {
                    AnimationEffects.handler.post(AnimationEffects.endRunnable);
                }
            }
        } else if (NotifyActions.notifyGetTakeWeddingRedPacketAndSugar.equals(action)) {
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                RankEntry takeRedPacketAndSugar = (RankEntry) intent.getSerializableExtra("takeRedPacketAndSugar");
                // Animations stop before the result is forwarded under
                // notifyClickSugarAndRedpacket with the same extra key.
                if (takeRedPacketAndSugar != null) {
                    AnimationEffects.stopAnimations();
                    Intent sugarIntent = new Intent();
                    sugarIntent.setAction(NotifyActions.notifyClickSugarAndRedpacket);
                    sugarIntent.putExtra("takeRedPacketAndSugar", takeRedPacketAndSugar);
                    context.sendBroadcast(sugarIntent);
                }
            }
        }

        // Unregistering runs for every delivered action, including unmatched actions and non-zero
        // codes.
        if (AnimationEffects.weddingReceiver != null) {
            context.unregisterReceiver(AnimationEffects.weddingReceiver);
        }
    }
}
