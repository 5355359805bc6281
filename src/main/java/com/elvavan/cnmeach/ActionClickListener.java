/*
 * Click handler that closes its popup and then passes the activity, text and flag it was built
 * with to App.sendWeiboShare.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;

final class ActionClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final BaseActivity activity;
    private final String       text;
    private final boolean      flag;

    ActionClickListener(PopupWindow popup, BaseActivity activity, String text, boolean flag) {
        this.popup = popup;
        this.activity = activity;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before sharing, so the popup is already closing if the share call opens
        // another screen or throws.
        popup.dismiss();
        App.sendWeiboShare(activity, text, flag);
    }
}
