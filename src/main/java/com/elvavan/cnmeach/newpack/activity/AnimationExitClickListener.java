/*
 * Click handler that finishes NewAnimationActivity unless its animationType is TYPE_GIFT_OF_RAIN
 * or TYPE_PLAZA_SHOW_LOTTERY_RESULT.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class AnimationExitClickListener implements View.OnClickListener {
    final NewAnimationActivity activity;

    AnimationExitClickListener(NewAnimationActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        if (activity.animationType == PlazaMessageType.TYPE_GIFT_OF_RAIN || activity.animationType == PlazaMessageType.TYPE_PLAZA_SHOW_LOTTERY_RESULT) {
            // For those two types the click is ignored and the screen stays open.
            return;
        }
        activity.finish();
    }
}
