/*
 * Posted to the UI thread by RetryAuthListener, it reauthorizes using the failed request's action
 * as scope and reports to the manager's current listener.
 */
package qqauth;

class ReauthRunnable implements Runnable {
    final RetryAuthListener owner;

    ReauthRunnable(final RetryAuthListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.tencent.reAuth(this.owner.activity, this.owner.action, new AuthListener(this.owner.owner,
                this.owner.owner.listener));
    }
}
