/*
 * Click listener that dismisses the activity's redPacketPopup. The field is read at click time, so
 * the popup must be set by then.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {

    final ChatBarActivity activity;

    DismissDialogClickListener3(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.redPacketPopup.dismiss();
    }

}
