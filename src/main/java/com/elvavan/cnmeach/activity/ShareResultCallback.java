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
                activity.secondChannelDone = true;
                activity.secondChannelSucceeded = false;
                break;
            case 3:
                activity.thirdChannelDone = true;
                activity.thirdChannelSucceeded = false;
                break;
            case 1:
                activity.secondChannelDone = true;
                activity.thirdChannelDone = true;
                activity.secondChannelSucceeded = false;
                activity.thirdChannelSucceeded = false;
        }

        if(activity.shareTaskType != null && activity.shareTaskType.equals("forpointsshare")) {
            activity.runOnUiThread(new ShareFailRunnable(this));
        } else {
            activity.runOnUiThread(new ShareStateResetRunnable(this));
        }

    }

    @Override
    public void onStart() {
        activity.onShareStarted();
    }

    @Override
    public void onStep(int step) {
        switch(step) {
            case 2:
                activity.secondChannelDone = true;
                activity.secondChannelSucceeded = true;
                break;
            case 3:
                activity.thirdChannelDone = true;
                activity.thirdChannelSucceeded = true;
        }

        if(activity.shareTaskType != null && activity.shareTaskType.equals("forpointsshare")) {
            activity.runOnUiThread(new ShareSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new ShareStateRunnable(this));
        }

    }
}
