/*
 * Handles every message the same way: it hides the egg and gift views and shows the timeout string
 * as fading text. EggResultReceiver cancels message 0 when an egg arrives and sends it at once
 * when the reply has no egg.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class TimeoutHandler extends Handler {

    final NewAnimationActivity activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's looper, which is where
     * this handler changes views.
     */
    TimeoutHandler(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void handleMessage(Message message) {
        CharSequence content = App.imageLoaderHelper.replaceEmoticons(activity.getString(R.string.string_hit_egg_timeout));
        activity.eggView.setVisibility(View.GONE);
        activity.giftView.setVisibility(View.GONE);
        activity.showFadeText(content);
    }
}
