/*
 * Click handler that closes its popup and passes WeChatShare.shareToWeChat the activity, the
 * suffix-plus-download-url text and a fixed short-link string.
 */
package com.elvavan.cnmeach;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.share.WeChatShare;

final class ShareLinkClickListener implements View.OnClickListener {
    private final PopupWindow  popup;
    private final String       suffix;
    private final BaseActivity activity;

    ShareLinkClickListener(PopupWindow popup, String suffix, BaseActivity activity) {
        this.popup = popup;
        this.suffix = suffix;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // Built like the Download listeners' text: suffix first, then the string resource read
        // through App.appContext.
        String url = suffix + App.appContext.getString(com.elvavan.duimianduixiang.R.string.string_download_url);
        // A literal, so it never varies with suffix or the resource text.
        String shareShorturl = "http://www.sharehost.example/";
        WeChatShare.shareToWeChat(activity, url, shareShorturl);
    }
}
