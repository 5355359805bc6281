/*
 * Runnable that slides the activity's tipView out with ViewAnimator, using the tip height
 * dimension as the distance.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ViewAnimator;
import com.elvavan.duimianduixiang.R;

class OrganizationDetailHideTipRunnable implements Runnable {
    final OrganizationDetailActivity activity;

    OrganizationDetailHideTipRunnable(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void run() {
        // The tip height comes from getDimension in pixels and the cast truncates it, e.g. 48.7
        // becomes 48.
        ViewAnimator.slideOut(activity.tipView, (int) activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
    }
}
