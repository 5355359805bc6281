/*
 * Throw action of the timeout dialog: it hides the action bar, scrolling text and mini ball, shows
 * the throw form, and marks the screen as throwing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.duimianduixiang.R;

class TimeoutDialogThrowListener implements SignalListener {
    final NewThrowBallIndexActivity1 activity;

    TimeoutDialogThrowListener(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
        this.activity = newThrowBallIndexActivity1;
    }

    @Override
    public void onSignal() {
        this.activity.actionLayout.setVisibility(View.GONE);
        this.activity.hideViewById(R.id.scroll_txt_layout);
        if (this.activity.miniBallImage != null) {
            this.activity.miniBallImage.setVisibility(View.GONE);
        }
        this.activity.throwBallLayout.setVisibility(View.VISIBLE);
        // Set after the form is shown; ThrowBallTimerHandler case 21 reads this flag and skips the
        // free-time result while it is true.
        this.activity.isThrowing = true;
    }
}
