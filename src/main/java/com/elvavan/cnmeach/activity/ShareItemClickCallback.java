/*
 * Turns a tap on a share-channel dialog row into a share: the row index picks a ShareChannel from
 * items, and its channelId goes to shareByType together with the stored listener, flags, content
 * and subject, after which the dialogs are closed.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.share.ShareChannel;
import com.elvavan.cnmeach.share.ShareParams;

import java.util.ArrayList;

class ShareItemClickCallback implements DialogInterface.OnClickListener {
    final boolean withCallback;
    final ShareParams listener;
    final boolean forceShare;
    final ArrayList items;
    final BaseActivity activity;
    final String content;
    final String subject;
    ShareItemClickCallback(BaseActivity activity, ArrayList arrayList, ShareParams shareListener, boolean withCallback, boolean forceShare, String content, String subject) {
        this.activity = activity;
        this.items = arrayList;
        this.listener = shareListener;
        this.withCallback = withCallback;
        this.forceShare = forceShare;
        this.content = content;
        this.subject = subject;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // An index outside items, such as a negative button code, skips sharing but still
        // dismisses the dialogs.
        if (which >= 0 && which < items.size()) {
            int chanelId = ((ShareChannel) items.get(which)).channelId;
            LogUtil.info("---------shareTo:" + chanelId);
            activity.shareByType(chanelId, listener, withCallback, forceShare, content, subject);
        }
        activity.dismissDialogs();
    }

}
