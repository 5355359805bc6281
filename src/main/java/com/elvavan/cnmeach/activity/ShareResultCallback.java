/*
 * Share listener that records progress in the owning activity's flags and then reports back on the
 * UI thread. onStep sets the step 2 pair (shareReady, addFriendSucceeded) or the step 3 pair
 * (shareAuthorized, shareSucceeded) to true. onResult marks the same steps ready or authorized but
 * clears their success flags, and its step 1 does both at once. A "forpointsshare" task gets a
 * toast runnable, while any other task gets a status check.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.share.ShareListener;

class ShareResultCallback implements ShareListener {
    final BaseActivity activity;

    ShareResultCallback(BaseActivity shareParams) {
        this.activity = shareParams;
    }

    @Override
    public void onResult(int step) {
        switch(step) {
            case 2:
                activity.shareReady = true;
                activity.addFriendSucceeded = false;
                break;
            case 3:
                activity.shareAuthorized = true;
                activity.shareSucceeded = false;
                break;
            case 1:
                activity.shareReady = true;
                activity.shareAuthorized = true;
                activity.addFriendSucceeded = false;
                activity.shareSucceeded = false;
        }

        // The null check comes first, so a missing task type falls through to
        // ShareStateResetRunnable, which then calls checkShareStatus.
        if(activity.shareTaskType != null && activity.shareTaskType.equals("forpointsshare")) {
            activity.runOnUiThread(new ShareFailRunnable(this));
        } else {
            activity.runOnUiThread(new ShareStateResetRunnable(this));
        }

    }

    @Override
    public void onStart4() {
        activity.onShareStarted();
    }

    @Override
    public void onStep(int step) {
        switch(step) {
            case 2:
                activity.shareReady = true;
                activity.addFriendSucceeded = true;
                break;
            case 3:
                activity.shareAuthorized = true;
                activity.shareSucceeded = true;
        }

        if(activity.shareTaskType != null && activity.shareTaskType.equals("forpointsshare")) {
            activity.runOnUiThread(new ShareSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new ShareStateRunnable(this));
        }

    }
}
