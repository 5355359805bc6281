/*
 * Runnable that steps the boom view through star frames on the activity's boomHandler, reading and
 * advancing the activity's shared boomFrame counter. On the last frame it hides the view,
 * re-enables the push button and refreshes the receive or action state.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class BoomAnimationRunner implements Runnable {

    final NewThrowBallIndexActivity1 activity;

    BoomAnimationRunner(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void run() {
        // shows the four star frames one after another, then restores the controls
        int i = R.drawable.hystar_1;
        // A boomFrame of 0 keeps hystar_1, and so does any value outside 0 to 3.
        if (activity.boomFrame == 1)
            i = R.drawable.hystar_2;
        else if (activity.boomFrame == 2)
            i = R.drawable.hystar_3;
        else if (activity.boomFrame == 3)
            i = R.drawable.hystar_4;
        activity.showById(R.id.boom);
        activity.setBackgroundResById(R.id.boom, i);
        NewThrowBallIndexActivity1 owner = activity;
        owner.boomFrame = owner.boomFrame + 1;
        // Reposts itself 50 ms later until the counter reaches 4, so a run starting at 0 shows
        // four frames over about 150 ms.
        if (activity.boomFrame != 4) {
            activity.boomHandler.postDelayed(this, 50L);
        } else {
            // The counter is reset here so that the next animation starts again from the first
            // frame.
            activity.boomFrame = 0;
            activity.hideViewById(R.id.boom);
            activity.pushButton.setClickable(true);
            // A nonzero pending free-time result is shown once and then cleared so it is not shown
            // again.
            if (activity.pendingFreeTime != 0) {
                activity.showFreeTimeResult(activity.pendingFreeTime);
                activity.pendingFreeTime = 0;
            }
            if (App.currentThrowBall != null) {
                activity.refreshReceiveState();
            } else {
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
        }
    }
}
