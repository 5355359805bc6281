/*
 * Network callback that reacts only to success, by calling the activity's onShareSucceeded.
 * Received bundles and errors are ignored, so a failed request leaves the activity unchanged.
 */
package com.elvavan.cnmeach.activity;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.calnovan.ResultCallback;

class BaseActivityNetCallback implements ResultCallback {
    final BaseActivity activity;

    BaseActivityNetCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess(HttpResultWrap result) {
        this.activity.onShareSucceeded();
    }
}
