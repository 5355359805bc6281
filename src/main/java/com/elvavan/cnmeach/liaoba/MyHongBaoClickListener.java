/*
 * Click listener that opens MyHongBaoActivity with an explicit intent and then dismisses the
 * activity's redPacketPopup.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;

class MyHongBaoClickListener implements View.OnClickListener {

    final ChatBarActivity activity;

    MyHongBaoClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MyHongBaoActivity.class);
        activity.startActivity(intent);
        // The popup is closed after startActivity, so it is already gone when the user comes back.
        activity.redPacketPopup.dismiss();
    }

}
