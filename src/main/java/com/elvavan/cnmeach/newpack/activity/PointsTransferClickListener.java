/*
 * Handles clicks on the points transfer screen. Either back button finishes the screen, and the
 * transfer button calls submitTransfer.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class PointsTransferClickListener implements View.OnClickListener {
    final PointsTransferActivity activity;

    PointsTransferClickListener(PointsTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_button_left:
            case R.id.button_left:
                activity.finish();
                break;
            case R.id.button_transfer_points:
                // This falls through into default, which only breaks, so nothing more runs.
                activity.submitTransfer();
            default:
                break;
        }
    }
}
