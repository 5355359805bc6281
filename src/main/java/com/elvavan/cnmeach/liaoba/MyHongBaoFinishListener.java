/*
 * Back-button handler that closes MyHongBaoActivity by calling finish.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class MyHongBaoFinishListener implements View.OnClickListener {
    private final MyHongBaoActivity activity;

    MyHongBaoFinishListener(MyHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
};
