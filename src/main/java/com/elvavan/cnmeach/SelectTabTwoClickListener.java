/*
 * Click handler that closes its popup, calls selectShareTarget(2) on the activity and then stores
 * 2224 in the static App.shareType.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;

final class SelectTabTwoClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final BaseActivity activity;

    SelectTabTwoClickListener(PopupWindow popup, BaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.selectShareTarget(2);
        // 2224 matches the code DownloadRequestClickListener passes to App.shareWithType.
        App.shareType = 2224;
    }
}
