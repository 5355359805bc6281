/*
 * Click listener that sets AllMallMainActivity's currentMode to 22 and only then calls
 * updateModeTabs.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class MallClickListener2 implements View.OnClickListener {
    final AllMallMainActivity activity;

    MallClickListener2(AllMallMainActivity allMallMainActivity) {
        this.activity = allMallMainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentMode = 22;
        this.activity.updateModeTabs();
    }
}
