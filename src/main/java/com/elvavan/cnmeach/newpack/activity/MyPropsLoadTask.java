package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.os.Message;

class MyPropsLoadTask extends com.elvavan.cnmeach.newpack.context.BackgroundTask<Void, Void, Void> {
    MyPropsLoadTask(PropsMallMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... avoid) {
        EventTracker.onEvent(activity, "VIEW_MY_PROPS_PAGE", null, null);
        activity.myPropsLoaded = false;
        return null;
    }

    @Override
    protected void onPostExecute(Void void1) {
        super.onPostExecute(void1);
        // Reset again on the main thread so the flag reads false when requestMallProps runs.
        activity.myPropsLoaded = false;
        activity.requestMallProps();
        Message msg = activity.refreshHandler.obtainMessage();
        msg.arg2 = activity.extraStateTwo;
        msg.what = activity.requestCode;
        activity.refreshHandler.sendMessageDelayed(msg, activity.timeoutMillis);
    }

    final PropsMallMainActivity activity;
}
