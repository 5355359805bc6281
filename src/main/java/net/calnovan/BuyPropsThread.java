/*
 * Submits a props purchase on a worker thread. The ItemResponse goes to onSuccess, which compiles
 * only because it is an HttpResultWrap, and any exception goes to onError. With a null callback
 * the outcome is dropped silently.
 */
package net.calnovan;

import net.dalrira.ItemRequest;
import net.dalrira.ItemResponse;

final class BuyPropsThread extends Thread {
    final ItemRequest itemRequest;
    final ResultCallback callback;

    BuyPropsThread(ItemRequest itemRequest, ResultCallback callback) {
        this.itemRequest = itemRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        ItemResponse result;
        try {
            result = ServerRequests.buyProps(this.itemRequest);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError(e);
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }
}
