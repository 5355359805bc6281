/*
 * When the box animation ends, returns the owning activity's gift to its caller under the "gift"
 * extra with RESULT_OK and closes that activity, which it reaches through the
 * BoxAnimationEndListener that created it.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class GiftAnimationListener extends AnimationListenerAdapter{
    final BoxAnimationEndListener boxListener;

    GiftAnimationListener(BoxAnimationEndListener listener){
        this.boxListener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent();
        intent.putExtra("gift", boxListener.activity.gift);
        boxListener.activity.setResult(Activity.RESULT_OK, intent);
        boxListener.activity.finish();
    }
}
