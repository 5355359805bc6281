/*
 * Reacts when the title bar notice's show or hide animation ends; noticeShowing tells which of the
 * two just finished, and each branch informs noticeListener if one is set.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class TitleBarAnimationListener extends AnimationListenerAdapter {
    final TitleBarActivity activity;
    
    TitleBarAnimationListener(TitleBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        if ((this.activity).noticeShowing) {
            if ((this.activity).noticeListener != null) {
                (this.activity).noticeListener.onNoticeShown();
            }
            
            // The delayed message is posted only after the show animation ends, so the
            // noticeDuration delay in milliseconds counts from full visibility.
            if ((this.activity).noticeAutoDismiss) {
                (this.activity).noticeHandler.sendEmptyMessageDelayed(10011,
                		(this.activity).noticeDuration);
            }
        } else {
            (this.activity).noticeArea.setVisibility(View.GONE);
            
            if ((this.activity).noticeListener != null) {
                (this.activity).noticeListener.onNoticeHidden();
            }
        }
    }
}
