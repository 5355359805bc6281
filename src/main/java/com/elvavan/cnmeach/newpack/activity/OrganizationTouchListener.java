package com.elvavan.cnmeach.newpack.activity;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Records where a touch starts, and slides the apply hint in once the finger has moved far enough
 * down.
 */
class OrganizationTouchListener implements View.OnTouchListener {
    final OrganizationActivity activity;

    OrganizationTouchListener(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // touchStartY keeps the raw Y of the press as the reference for later events.
                activity.touchStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reveal the hidden tip once the finger has moved down by at least 20px
                int off = y - activity.touchStartY;
                if (off >= 20) {
                    // Slides in only if the hint is wanted and still hidden, so repeated moves
                    // don't restart the animation.
                    if (activity.hasApplyHint && activity.addNewLayout.getVisibility() == View.GONE) {
                        com.elvavan.cnmeach.util.ViewAnimator
                                .slideIn(activity.addNewLayout, (int) activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
