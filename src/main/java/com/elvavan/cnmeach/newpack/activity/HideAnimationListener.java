/*
 * Hides each view whose rain animation ends and counts those ends in the activity's rainCount,
 * which every view using this listener shares. Once the count reaches a total set by the animation
 * type, the effect reaches its next step.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final NewAnimationActivity activity;

    final View view;

    HideAnimationListener(NewAnimationActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // rainCount is shared by every view using this listener, so each end adds one toward
        // the limits below.
        activity.rainCount = activity.rainCount+1;
        view.setVisibility(View.GONE);

        // The equality checks act once, exactly when the count reaches its target. For example,
        // I_LOVE_YOU finishes on the tenth end and GIFT_OF_RAIN shows the red-package result on
        // the 220th, and any later ends pass without effect.
        switch(activity.animationType) {
            case TYPE_PLAZA_MAGIC_I_LOVE_YOU:
                if(activity.rainCount == 10) {
                    activity.finish();
                }
                break;
            case TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY:

                if(activity.rainCount == 10) {


                }

                break;
            case TYPE_GIFT_OF_RAIN:
                if(activity.rainCount == 220) {
                    activity.showRedPackageResult(true);
                }
                break;

        }
    }

}
