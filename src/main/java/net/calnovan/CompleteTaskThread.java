/*
 * Completes a task for a user profile on a worker thread. The DetailResult, an HttpResultWrap
 * subtype, goes to onSuccess and an exception goes to onError without being printed. With a null
 * callback neither is reported.
 */
package net.calnovan;

import net.dalrira.DetailResult;
import net.dalrira.UserProfile2;

final class CompleteTaskThread extends Thread {
    final UserProfile2 userProfile;
    final ResultCallback callback;

    CompleteTaskThread(UserProfile2 userProfile, ResultCallback callback) {
        this.userProfile = userProfile;
        this.callback = callback;
    }

    @Override
    public void run() {
        DetailResult result;
        try {
            result = ServerRequests.completeTask(this.userProfile);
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
