/*
 * On each click, builds a new side-slide animation with the argument false and plays it on the
 * stored button through AnimationEffects.playIndexedAnimation, using index 4, the captured order
 * and the profile.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.widget.ImageButton;

import net.dalrira.AnimationConfig;
import net.dalrira.OrderInfo;

final class ClickSendFourListener implements View.OnClickListener {
    final ImageButton button;
    final OrderInfo orderInfo;
    final AnimationConfig profile;

    ClickSendFourListener(ImageButton button, OrderInfo orderInfo, AnimationConfig profile) {
        this.button = button;
        this.orderInfo = orderInfo;
        this.profile = profile;
    }

    public void onClick(View view) {
        // The index 4 is the only thing that sets this listener apart from the variants that pass
        // 2 and 3.
        AnimationEffects.playIndexedAnimation(button, AnimationEffects.createSideSlideAnimation(false),
                4, orderInfo, profile);
    }
}
