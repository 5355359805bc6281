package com.elvavan.cnmeach.newpack.activity;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.util.ViewAnimator;
import com.elvavan.duimianduixiang.R;

class OrganizationDetailTouchListener implements View.OnTouchListener {
    final OrganizationDetailActivity activity;

    OrganizationDetailTouchListener(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Other actions are ignored. Returning false never consumes the touch.
        switch (motionEvent.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                final int n = (int) motionEvent.getRawY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the screen-relative Y where the touch began, which is the
                        // reference for the drag distance.
                        OrganizationDetailTouchListener.this.activity.pendingFlag2 = n;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        // A downward drag of at least 20 pixels brings the hidden layout back
                        if (n - activity.pendingFlag2 >= 20 && OrganizationDetailTouchListener.this.activity.addVisible && OrganizationDetailTouchListener.this.activity.addNewLayout.getVisibility() == View.GONE) {
                            // The layout must be GONE and addVisible set. Example: down at
                            // 300 and a move to 325 gives 25, which expands it.
                            ViewAnimator.slideIn(OrganizationDetailTouchListener.this.activity.addNewLayout, (int) OrganizationDetailTouchListener.this.activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
                        }
                        break;
                }
                break;
        }
        return false;
    }
}
