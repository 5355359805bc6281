/*
 * Loads the mall props list in the background, filters it through the activity and records a
 * page-view event, then rebuilds the props page on the main thread. When there are results, the
 * empty-state tip is hidden, a delayed message is queued on the activity's handler and the
 * sections are built. When there are none, the content area is hidden and the tip is shown.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.EventTracker;

import java.util.ArrayList;

class MallPropsLoadTask extends BackgroundTask {

    final AllMallMainActivity mallActivity;

    MallPropsLoadTask(AllMallMainActivity activity) {
        mallActivity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object doInBackground(Object[] args) {
        return loadMallProps((Void[])args);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        showProps((ArrayList)result);
    }

    /**
     * Runs off the main thread, so the tracking event is also sent from the background thread.
     */
    protected ArrayList loadMallProps(Void... args) {
        ArrayList props = App.sessionStore.getMallProps();
        props = mallActivity.filterGroups(props);
        EventTracker.onEvent(mallActivity,
                "VIEW_PROPS_MALL_PAGE", null, null);
        return props;
    }

    protected void showProps(ArrayList result) {
        super.onPostExecute(result);

        // The indicator is turned on here; of the two branches below, only the empty one turns it
        // off.
        mallActivity.showLoading();

        // Old groups and their views are cleared before the new list is copied in, so a reload
        // does not stack sections on top of old ones.
        mallActivity.resultGroups.clear();
        mallActivity.propsDataContent.removeAllViews();
        mallActivity.resultGroups.addAll(result);

        if (mallActivity.resultGroups != null
                && mallActivity.resultGroups.size() > 0) {
            mallActivity.noPropsTips.setVisibility(View.GONE);

            // The message carries what set to unusedRequest and arg2 set to unusedZero, and it is
            // delivered unusedDelay milliseconds later, after buildMallSections below has already
            // run.
            Message msg = mallActivity.messageHandler.obtainMessage();
            msg.arg2 = mallActivity.unusedZero;
            msg.what = mallActivity.unusedRequest;
            mallActivity.messageHandler.sendMessageDelayed(msg,
                    mallActivity.unusedDelay);

            mallActivity.buildMallSections();
        } else {
            mallActivity.hideLoading();
            mallActivity.propsDataContent.setVisibility(View.GONE);
            mallActivity.noPropsTips.setVisibility(View.VISIBLE);
        }
    }
}
