/*
 * Click handler that closes SendHongBaoActivity by calling finish, with no confirmation.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class SendFinishListener implements View.OnClickListener {
    private final SendHongBaoActivity activity;

    SendFinishListener(SendHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
};
