package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

class MallPropsLoadTask2 extends com.elvavan.cnmeach.newpack.context.BackgroundTask<Void, Void, ArrayList> {
    MallPropsLoadTask2(PropsMallMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected ArrayList doInBackground(Void... avoid) {
        // Runs off the main thread; the list is returned unchanged and becomes the argument of
        // onPostExecute.
        ArrayList list = App.sessionStore.getPropTypeGroups();
        EventTracker.onEvent(activity, "VIEW_PROPS_MALL_PAGE", null, null);
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList arraylist) {
        super.onPostExecute(arraylist);
        activity.showLoading();
        // Clearing both the data list and the child views first keeps groups from an earlier load
        // from showing twice.
        activity.propTypeGroups.clear();
        activity.propsDataContent.removeAllViews();
        activity.propTypeGroups.addAll(arraylist);
        // With groups present, a delayed requestCode message is armed with extraStateOne.
        // Otherwise loading is hidden and the empty tip is shown.
        if (activity.propTypeGroups != null && activity.propTypeGroups.size() > 0) {
            activity.noPropsTips.setVisibility(View.GONE);
            Message msg = activity.refreshHandler.obtainMessage();
            msg.arg2 = activity.extraStateOne;
            msg.what = activity.requestCode;
            activity.refreshHandler.sendMessageDelayed(msg, activity.timeoutMillis);
            activity.onLoadError();
        } else {
            activity.hideLoading();
            activity.propsDataContent.setVisibility(View.GONE);
            activity.noPropsTips.setVisibility(View.VISIBLE);
        }
    }

    final PropsMallMainActivity activity;
}
