/*
 * On each click, builds a new side-slide animation with the argument false and plays it on the
 * stored button through AnimationEffects.playIndexedAnimation, using index 2, the captured order
 * and the profile.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.widget.ImageButton;

import net.dalrira.AnimationConfig;
import net.dalrira.OrderInfo;

final class ClickSendListener implements View.OnClickListener {
    final ImageButton button;
    final OrderInfo orderInfo;
    final AnimationConfig profile;

    ClickSendListener(ImageButton button, OrderInfo orderInfo, AnimationConfig profile) {
        this.button = button;
        this.orderInfo = orderInfo;
        this.profile = profile;
    }

    public void onClick(View view) {
        // The index 2 is the only thing that sets this listener apart from the variants that pass
        // 3 and 4.
        AnimationEffects.playIndexedAnimation(button, AnimationEffects.createSideSlideAnimation(false),
                2, orderInfo, profile);
    }
}
