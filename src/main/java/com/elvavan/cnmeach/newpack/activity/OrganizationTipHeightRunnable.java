/*
 * Runnable that slides the tip text out by the tip height dimension. The pixel value is truncated
 * to int, so 40.7 becomes 40.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ViewAnimator;
import com.elvavan.duimianduixiang.R;

class OrganizationTipHeightRunnable implements Runnable {
    final OrganizationActivity activity;

    OrganizationTipHeightRunnable(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewAnimator.slideOut(activity.tipText,
            (int) activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
    }
}
