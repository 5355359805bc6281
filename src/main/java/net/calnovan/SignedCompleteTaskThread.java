/*
 * Completes a task through the signed request on a worker thread and delivers the DetailResult to
 * onSuccess. On failure the exception goes to onError and is then printed. With no callback the
 * failure is neither reported nor printed.
 */
package net.calnovan;

import net.dalrira.DetailResult;
import net.dalrira.UserProfile2;

final class SignedCompleteTaskThread extends Thread {
    final UserProfile2 userProfile;
    final ResultCallback callback;

    SignedCompleteTaskThread(UserProfile2 userProfile, ResultCallback callback) {
        this.userProfile = userProfile;
        this.callback = callback;
    }

    @Override
    public void run() {
        DetailResult result;
        try {
            result = ServerRequests.completeTaskSigned(this.userProfile);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError(e);
                e.printStackTrace();
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }
}
