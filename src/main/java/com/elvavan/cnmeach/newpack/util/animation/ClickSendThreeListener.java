/*
 * On each click, builds a new side-slide animation with the argument false and plays it on the
 * stored button through AnimationEffects.playIndexedAnimation, using index 3, the captured order
 * and the profile.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.widget.ImageButton;

import net.dalrira.AnimationConfig;
import net.dalrira.OrderInfo;

final class ClickSendThreeListener implements View.OnClickListener {
    final ImageButton button;
    final OrderInfo orderInfo;
    final AnimationConfig profile;

    ClickSendThreeListener(ImageButton button, OrderInfo orderInfo, AnimationConfig profile) {
        this.button = button;
        this.orderInfo = orderInfo;
        this.profile = profile;
    }

    public void onClick(View view) {
        // The index 3 is the only thing that sets this listener apart from the variants that pass
        // 2 and 4.
        AnimationEffects.playIndexedAnimation(button, AnimationEffects.createSideSlideAnimation(false),
                3, orderInfo, profile);
    }
}
