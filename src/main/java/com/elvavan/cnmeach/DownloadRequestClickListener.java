/*
 * Click handler that closes its popup and passes App.shareWithType the text suffix plus the
 * download-url resource, with type code 2224 and null.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;

final class DownloadRequestClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final String       suffix;
    private final BaseActivity activity;

    DownloadRequestClickListener(PopupWindow popup, String suffix, BaseActivity activity) {
        this.popup = popup;
        this.suffix = suffix;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        String url = suffix + App.appContext.getString(com.elvavan.duimianduixiang.R.string.string_download_url);
        // Differs from DownloadClickListener and DownloadAltClickListener only in this code, 2224
        // rather than 2222 or 2225.
        App.shareWithType(activity, url, 2224, null);
    }
}
