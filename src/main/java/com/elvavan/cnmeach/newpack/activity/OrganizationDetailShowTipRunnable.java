/*
 * Runnable that slides the activity's addNewLayout out through ViewAnimator.slideOut, using the
 * tip height dimension truncated to whole pixels as the distance.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ViewAnimator;
import com.elvavan.duimianduixiang.R;

class OrganizationDetailShowTipRunnable implements Runnable {
    final OrganizationDetailActivity activity;

    OrganizationDetailShowTipRunnable(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void run() {
        ViewAnimator.slideOut(activity.addNewLayout, (int) activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
    }
}
