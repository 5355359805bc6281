/*
 * Runnable that slides the organization screen's addNewLayout away by the tip-height dimension,
 * which is read each time it runs.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ViewAnimator;
import com.elvavan.duimianduixiang.R;

/**
 * Same slide-out as OrganizationTipHeightRunnable, applied to addNewLayout instead of tipText.
 */
class OrganizationTipRunnableAlt implements Runnable {
    final OrganizationActivity activity;

    OrganizationTipRunnableAlt(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // getDimension gives pixels as a float, and the cast drops any fraction.
        ViewAnimator.slideOut(activity.addNewLayout,
            (int) activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
    }
}
