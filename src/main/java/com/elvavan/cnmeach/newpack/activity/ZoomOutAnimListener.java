/*
 * Ends the ball's zoom-out effect by hiding the zoomed view, showing the mini ball and showing any
 * pending free-time result. It then refreshes either the receive state or the action layout. Last,
 * it clears isAnimating and schedules refreshRunnable to run 2 seconds later.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;

class ZoomOutAnimListener implements Animation.AnimationListener {

    final NewThrowBallIndexActivity1 activity;
    final View view;

    ZoomOutAnimListener(NewThrowBallIndexActivity1 activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        if (activity.miniBallImage != null)
            activity.miniBallImage.setVisibility(View.VISIBLE);
        // pendingFreeTime is reset to 0 after it is shown, so each result appears only once.
        if (activity.pendingFreeTime != 0) {
            activity.showFreeTimeResult(activity.pendingFreeTime);
            activity.pendingFreeTime = 0;
        }
        if (App.currentThrowBall != null) {
            activity.refreshReceiveState();
        } else {
            // With no current thrown ball, the throw layout is checked after a 500 ms pause, and
            // only a hidden one brings the action layout back.
            try {
                Thread.sleep(500L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
            if (activity.throwBallLayout.getVisibility() == View.GONE) {
                activity.updateActionLayout();
                if (activity.miniBallImage != null)
                    activity.miniBallImage.setVisibility(View.VISIBLE);
            }
        }
        activity.isAnimating = false;
        activity.mainHandler.postDelayed(activity.refreshRunnable, 2000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
