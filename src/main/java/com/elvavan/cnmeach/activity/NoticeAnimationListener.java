package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class NoticeAnimationListener extends AnimationListenerAdapter {
    final BaseActivity activity;

    NoticeAnimationListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When content is shown, the scene view is notified if present. When delayedRefresh is
        // also set, message 10010 is queued after refreshDelayMs. Otherwise the loading layout is
        // hidden.
        if ((activity).showingContent) {
            if (activity.sceneView != null) {
                activity.sceneView.onShown();
            }
            if ((activity).delayedRefresh) {
                (activity).delayHandler.sendEmptyMessageDelayed(10010, (activity).refreshDelayMs);
            }
        } else {
            (activity).loadingLayout.setVisibility(View.GONE);
            activity.hideLoading();
        }
    }

}
