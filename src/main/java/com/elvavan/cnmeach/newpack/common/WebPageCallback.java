/*
 * Signal listener holding an activity and a URL; when signalled it opens that URL through
 * WebViewLauncher, as the negative action of the web-URL once dialog.
 */
package com.elvavan.cnmeach.newpack.common;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

final class WebPageCallback implements SignalListener {
    final BaseActivity activity;
    final String url;

    WebPageCallback(BaseActivity baseactivity, String s) {
        activity = baseactivity;
        url = s;
    }

    @Override
    public void onSignal() {
        WebViewLauncher.getInstance().openUrl(activity, url);
    }
}
