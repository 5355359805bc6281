/*
 * Positive-button listener for the install prompt: any click opens the WeChat download page
 * through WeChatShare.openWeChatDownload with the stored activity.
 */
package com.elvavan.cnmeach.newpack.util;

import android.app.Activity;
import android.content.DialogInterface;

final class OpenWeChatListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenWeChatListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        WeChatShare.openWeChatDownload(activity);
    }
}
