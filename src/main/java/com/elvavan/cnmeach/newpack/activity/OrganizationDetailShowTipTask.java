/*
 * Runnable that slides addNewLayout in with ViewAnimator.slideIn over the tip height dimension,
 * the opposite of OrganizationDetailShowTipRunnable, which slides the same layout out.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ViewAnimator;
import com.elvavan.duimianduixiang.R;

class OrganizationDetailShowTipTask implements Runnable {
    final OrganizationDetailActivity activity;

    OrganizationDetailShowTipTask(final OrganizationDetailActivity organizationdetailactivity) {
        activity = organizationdetailactivity;
    }

    @Override
    public void run() {
        ViewAnimator.slideIn(activity.addNewLayout, (int) activity.getResources().getDimension(R.dimen.image_organizationdetail_tip_height));
    }
}
