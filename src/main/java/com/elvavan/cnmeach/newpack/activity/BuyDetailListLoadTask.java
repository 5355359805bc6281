package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.EventTracker;

class BuyDetailListLoadTask extends com.elvavan.cnmeach.newpack.context.BackgroundTask<Void, Void, Void> {
    BuyDetailListLoadTask(PropsMallMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... avoid) {
        EventTracker.onEvent(activity, "VIEW_PROPS_BUY_DETAIL_LIST", null, null);
        return null;
    }

    @Override
    protected void onPostExecute(Void void1) {
        super.onPostExecute(void1);
        EventTracker.onEvent(activity, "VIEW_PROPS_BUY_DETAIL_LIST", null, null);
        activity.requestMyProps();
        android.os.Message msg = activity.refreshHandler.obtainMessage();
        // arg2 carries extraStateThree so the refresh handler can tell this request from the load
        // tasks that send extraStateOne and extraStateTwo under the same what code.
        msg.arg2 = activity.extraStateThree;
        msg.what = activity.requestCode;
        activity.refreshHandler.sendMessageDelayed(msg, activity.timeoutMillis);
    }

    final PropsMallMainActivity activity;
}
