/*
 * Calls ServerRequests.queryProductOrder for the stored LabeledLink on this thread and hands the
 * TextItem, or any thrown Exception, to the optional ResultCallback.
 */
package net.calnovan;

import net.dalrira.LabeledLink;
import net.dalrira.TextItem;

final class BeanFetchThread extends Thread {
    final LabeledLink request;
    final ResultCallback callback;

    BeanFetchThread(LabeledLink requestInfo, ResultCallback resultCallback) {
        request=requestInfo;
        callback=resultCallback;
    }

    @Override
    public void run() {
        TextItem response;
        try {
            response = ServerRequests.queryProductOrder(request);
        } catch (Exception e) {
            if (callback!=null) {
                callback.onError(e);
            }
            // Returning here keeps onSuccess from also firing after an error.
            return;
        }
        if (callback!=null) {
            callback.onSuccess(response);
        }
    }
}
