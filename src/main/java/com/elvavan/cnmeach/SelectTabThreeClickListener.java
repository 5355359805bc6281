/*
 * Click handler that closes its popup, calls selectShareTarget(3) on the activity and then stores
 * 2223 in the static App.shareType.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;

final class SelectTabThreeClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final BaseActivity activity;

    SelectTabThreeClickListener(PopupWindow popup, BaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.selectShareTarget(3);
        // As in the other tab listeners, the field is written only after selectShareTarget has
        // run.
        App.shareType = 2223;
    }
}
