/*
 * Click handler that closes its popup, then calls App.shareWithType with the link text built
 * below, type code 2222 and a null last argument.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;

final class DownloadClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final String       suffix;
    private final BaseActivity activity;

    DownloadClickListener(PopupWindow popup, String suffix, BaseActivity activity) {
        this.popup = popup;
        this.suffix = suffix;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // suffix is placed first, so suffix "a" and resource text "b" give "ab".
        String url = suffix + App.appContext.getString(com.elvavan.duimianduixiang.R.string.string_download_url);
        App.shareWithType(activity, url, 2222, null);
    }
}
