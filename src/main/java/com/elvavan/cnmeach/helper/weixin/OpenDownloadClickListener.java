/*
 * Positive-button handler for the install dialog. It passes the stored Activity to the manager's
 * openWeixinDownload, which starts a VIEW Intent for the WeChat website.
 */
package com.elvavan.cnmeach.helper.weixin;

import android.app.Activity;
import android.content.DialogInterface;

class OpenDownloadClickListener implements DialogInterface.OnClickListener {
    final WeixinPayManager context;
    final Activity activity;

    OpenDownloadClickListener(WeixinPayManager context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.openWeixinDownload(activity);
    }
}
