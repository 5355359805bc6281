/*
 * Click handler that closes its popup, calls selectShareTarget(1) on the activity and then stores
 * 2225 in the static App.shareType.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;

final class SelectTabOneClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final BaseActivity activity;

    SelectTabOneClickListener(PopupWindow popup, BaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.selectShareTarget(1);
        // 2225 is also the code DownloadAltClickListener passes to App.shareWithType.
        App.shareType = 2225;
    }
}
