/*
 * Keeps the won shop item and, when the result animation ends, schedules EggResultRunnable one
 * second later to hide the egg views and show that item.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import net.dalrira.ShopItem;

class EggResultAnimationListener extends AnimationListenerAdapter {

    final NewAnimationActivity activity;

    /**
     * EggResultRunnable formats this item's icon URL into the result message.
     */
    final ShopItem result;

    EggResultAnimationListener(NewAnimationActivity newanimationactivity, ShopItem shopitem) {
        super();
        activity = newanimationactivity;
        result = shopitem;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Handler handler = new Handler();
        handler.postDelayed(new EggResultRunnable(this), 1000L);
    }
}
