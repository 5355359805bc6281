/*
 * Records a view of the props page, then refreshes the props mall. doInBackground logs
 * VIEW_MY_PROPS_PAGE through EventTracker and clears pendingLoad. The post step clears
 * pendingLoad, calls refreshPropsMall, and posts a message to messageHandler after unusedDelay,
 * with what set to unusedRequest and arg2 set to unusedZero.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.EventTracker;

class MyPropsTask extends BackgroundTask {
    final AllMallMainActivity activity;
    
    MyPropsTask(AllMallMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        return recordPropsPageView((Void[]) params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        onPropsPageViewed((Void) result);
    }
    
    protected Void recordPropsPageView(Void... params) {
        EventTracker.onEvent(this.activity, "VIEW_MY_PROPS_PAGE", null, null);
        (this.activity).pendingLoad = false;
        return null;
    }
    
    protected void onPropsPageViewed(Void result) {
        super.onPostExecute(result);
        (this.activity).pendingLoad = false;
        this.activity.refreshPropsMall();
        // obtainMessage binds the message to messageHandler as its target, so sendMessageDelayed
        // delivers it there.
        Message startMessage = this.activity.messageHandler.obtainMessage();
        startMessage.arg2 = (this.activity).unusedZero;
        startMessage.what = (this.activity).unusedRequest;
        this.activity.messageHandler.sendMessageDelayed(startMessage, this.activity.unusedDelay);
    }
}
