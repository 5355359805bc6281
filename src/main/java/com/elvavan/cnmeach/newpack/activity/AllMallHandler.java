/*
 * Handler that only stores its owning activity and overrides no message handling.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;

class AllMallHandler extends Handler {
    final AllMallMainActivity activity;

    AllMallHandler(AllMallMainActivity allmallmainactivity) {
        activity = allmallmainactivity;
    }
}
