/*
 * Item listener for the share chooser: the tapped position goes to WeChatShare.dispatchShare as
 * the share index (0 chat, 1 timeline), along with the stored image URL, text, API and activity.
 */
package com.elvavan.cnmeach.newpack.util;

import android.app.Activity;
import android.content.DialogInterface;

import wechat.WeChatApi;
import com.elvavan.cnmeach.util.CustomDialog;

final class ShareChoiceListener implements DialogInterface.OnClickListener {
    final CustomDialog dialog;
    final String imageUrl;
    final String text;
    final WeChatApi callback;
    final Activity activity;

    ShareChoiceListener(CustomDialog dialog, String imageUrl, String text, WeChatApi callback, Activity activity) {
        this.dialog = dialog;
        this.imageUrl = imageUrl;
        this.text = text;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        // Closes the chooser first, so it is gone before the share or the install prompt starts.
        dialog.dismiss();
        WeChatShare.dispatchShare(which, imageUrl, text, callback, activity);
    }
}
