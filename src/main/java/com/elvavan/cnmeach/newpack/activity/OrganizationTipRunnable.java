/*
 * Runnable that slides the activity's addNewLayout in by the tip height, read from dimension
 * resources and truncated from float pixels to int.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.duimianduixiang.R;

class OrganizationTipRunnable implements Runnable {
    final OrganizationActivity activity;

    OrganizationTipRunnable(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.elvavan.cnmeach.util.ViewAnimator
                .slideIn(activity.addNewLayout, (int) activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
    }
}
