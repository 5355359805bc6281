/*
 * Shares a task on a worker thread, passing username, token, task id and channel in that order.
 * The return value of shareTask is not used: success is reported as a fresh, empty HttpResultWrap.
 * An exception is printed and then sent to onError when a callback exists.
 */
package net.calnovan;

import net.dalrira.HttpResultWrap;

final class QuadCallThread extends Thread {
    final String first;
    final String second;
    final String third;
    final String fourth;
    final ResultCallback callback;

    QuadCallThread(String username, String token, String taskId, String channel, ResultCallback callback) {
        this.first = username;
        this.second = token;
        this.third = taskId;
        this.fourth = channel;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ServerRequests.shareTask(this.first, this.second, this.third, this.fourth);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(e);
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(new HttpResultWrap());
        }
    }
}
