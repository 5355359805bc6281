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
        // When content is shown, the scene view is notified if present. When autoLoad is
        // also set, message 10010 is queued after currentNoticeDuration. Otherwise the loading layout is
        // hidden.
        if ((activity).noticeShowing) {
            if (activity.activityViewListener != null) {
                activity.activityViewListener.onNoticeShown();
            }
            if ((activity).autoLoad) {
                (activity).noticeHandler.sendEmptyMessageDelayed(10010, (activity).currentNoticeDuration);
            }
        } else {
            (activity).noticeArea.setVisibility(View.GONE);
            activity.hideLoading();
        }
    }

}
