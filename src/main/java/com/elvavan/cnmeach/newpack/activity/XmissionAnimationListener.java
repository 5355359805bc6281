package com.elvavan.cnmeach.newpack.activity;

import android.view.animation.Animation;

/**
 * End of the treasure reel's fly-out on the X-mission screen: the mission detail opens (and this
 * screen closes, see goToMissionDetail).
 */
class XmissionAnimationListener implements Animation.AnimationListener {
    final XmissionActivity activity;

    XmissionAnimationListener(XmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.goToMissionDetail();
    }
}
