/*
 * Calls ServerRequests.fetchActivityList for the stored ContactInfo2 and passes the
 * ItemListResult, or any Exception, to the optional ResultCallback.
 */
package net.calnovan;

import net.dalrira.ContactInfo2;
import net.dalrira.ItemListResult;

final class BeanQueryThread extends Thread {
    final ContactInfo2 request;
    final ResultCallback callback;

    BeanQueryThread(ContactInfo2 requestInfo, ResultCallback resultCallback) {
        request=requestInfo;
        callback=resultCallback;
    }

    @Override
    public void run() {
        ItemListResult value;
        try {
            value = ServerRequests.fetchActivityList(request);
        } catch (Exception e) {
            if (callback!=null) {
                callback.onError(e);
            }
            return;
        }
        // Callbacks run on whichever thread executes run(), the worker thread once start() is
        // called.
        if (callback!=null) {
            callback.onSuccess(value);
        }
    }
}
