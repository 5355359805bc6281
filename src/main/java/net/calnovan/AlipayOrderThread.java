/*
 * Creates an order detail for a content item on a worker thread and reports through
 * ResultCallback. The returned ContentItem goes to onBundleReceived and any exception goes to
 * onError. Nothing is reported when the callback is null.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.ContentItem;

final class AlipayOrderThread extends Thread {
    final ContentItem contentItem;
    final ResultCallback callback;

    AlipayOrderThread(ContentItem contentItem, ResultCallback callback) {
        this.contentItem = contentItem;
        this.callback = callback;
    }

    @Override
    public void run() {
        ContentItem contentItem;
        try {
            contentItem = ServerRequests.createAlipayOrderDetail(this.contentItem);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError(e);
                return;
            }
            return;
        }
        if (this.callback != null) {
            // The result travels as a Serializable under the key "result", so receivers must read
            // that key and cast it back to ContentItem.
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", contentItem);
            this.callback.onBundleReceived(bundle);
        }
    }
}
