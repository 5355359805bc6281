/*
 * Handler through which the show activity drives its tip animation and its broadcast bar, chosen
 * by message code. Code 100 plays the tip animation, 9000 shows the bar with the current
 * broadcastContent, and 9001 hides and stops the bar; other codes are ignored.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.elvavan.duimianduixiang.R;

class ShowMessageHandler extends Handler {
    final LooveeShowTimeActivity activity;

    ShowMessageHandler(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // A new Animation is loaded for each message 100, and tipAnimationListener is
                // attached before startAnimation so it receives that run's callbacks.
                this.activity.tipAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.activity_up);
                this.activity.tipAnimation.setAnimationListener(this.activity.tipAnimationListener);
                this.activity.tipView.startAnimation(this.activity.tipAnimation);
                return;
            case 9000:
                this.activity.broadcastBar.setVisibility(View.VISIBLE);
                // The text is emptied before broadcastContent is set, and broadcastTask is posted
                // to the decor view so it runs on the UI thread after this message returns.
                this.activity.broadcastText.setText("");
                this.activity.broadcastText.setText(this.activity.broadcastContent);
                this.activity.getWindow().getDecorView().post(this.activity.broadcastTask);
                return;
            case 9001:
                this.activity.broadcastBar.setVisibility(View.GONE);
                this.activity.broadcastBar.stop();
                return;
            default:
                return;
        }
    }
}
