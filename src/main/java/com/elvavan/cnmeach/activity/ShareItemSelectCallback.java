/*
 * Turns an index picked from a list of share channels into a share: the channelId of the chosen
 * ShareChannel goes to activity.shareByType with the stored parameters, flags and strings in
 * constructor order.
 */
package com.elvavan.cnmeach.activity;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.share.ShareChannel;
import com.elvavan.cnmeach.share.ShareParams;

class ShareItemSelectCallback implements IndexListener {
    final BaseActivity activity;
    final ArrayList items;
    final ShareParams shareInfo;
    final boolean needRefresh;
    final boolean finishOnDone;
    final String tag;
    final String extra;

    ShareItemSelectCallback(BaseActivity activity, ArrayList items, ShareParams shareInfo, boolean needRefresh, boolean finishOnDone, String tag, String extra) {
        this.activity = activity;
        this.items = items;
        this.shareInfo = shareInfo;
        this.needRefresh = needRefresh;
        this.finishOnDone = finishOnDone;
        this.tag = tag;
        this.extra = extra;
    }

    @Override
    public void onIndexChanged(int index) {
        // An index below 0 or at or past items.size(), such as -1, starts no share; every item
        // read must be a ShareChannel or the cast throws.
        if(index >= 0 && index < this.items.size()) {
            int channelId = ((ShareChannel)this.items.get(index)).channelId;
            LogUtil.info("" + channelId);
            this.activity.shareByType(channelId, this.shareInfo, this.needRefresh, this.finishOnDone, this.tag, this.extra);
        }

        // This runs whether or not a share started, so any pick closes the dialogs.
        this.activity.dismissDialogs();
    }
}
