/*
 * Handles a click in the mall screen: with no section chosen it selects order 0; otherwise, if an
 * order key is set, it clears the key, starts a MallTitleTask and removes the order highlight.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;

class AllMallMainClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;

    AllMallMainClickListener(AllMallMainActivity allMallMainActivity) {
        this.activity = allMallMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.currentSectionId)) {
            this.activity.selectOrder(0);
        } else if (!"".equals(this.activity.orderKey)) {
            this.activity.orderKey = "";
            new MallTitleTask(this.activity).execute(new String[]{""});
            this.activity.highlightOrder("");
        }
    }
}
