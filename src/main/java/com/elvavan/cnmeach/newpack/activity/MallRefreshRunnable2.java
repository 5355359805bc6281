/*
 * Click listener that builds a fresh Intent on each click and opens the MyWallet screen through
 * the activity's startActivityWithAnim; the clicked view is not read.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.MyWallet;

/**
 * Opens MyWallet through the activity's own launchActivity.
 */
class MallRefreshRunnable2 implements View.OnClickListener {

    final AllMallMainActivity activity;

    MallRefreshRunnable2(AllMallMainActivity allMallMainActivity) {
        this.activity = allMallMainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityWithAnim(new Intent(this.activity, MyWallet.class));
    }
}
