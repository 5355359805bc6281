/*
 * Click handler that closes its popup, calls selectShareTarget(4) on the activity and then stores
 * 2222 in the static App.shareType.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;

final class SelectTabFourClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final BaseActivity activity;

    SelectTabFourClickListener(PopupWindow popup, BaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.selectShareTarget(4);
        // Written after selectShareTarget returns, so that call still sees the earlier
        // App.shareType value.
        App.shareType = 2222;
    }
}
