/*
 * On signal, opens a fixed guide address in the in-app web view through WebViewLauncher. The
 * address is passed through ServerSetting.url first, and NewFriendInfo serves as the context.
 */
package com.elvavan.cnmeach.activity;

import net.calnovan.ServerSetting;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

class OpenGuideClickListener implements SignalListener {
    final NewFriendInfo activity;

    OpenGuideClickListener(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        WebViewLauncher.getInstance().openUrl(activity, ServerSetting.url("http://m.example/setting/play/children/chat-notice"));
    }
}
