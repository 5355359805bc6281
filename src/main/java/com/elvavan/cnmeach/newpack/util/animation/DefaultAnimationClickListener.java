/*
 * On click, plays the indexed animation at index 1 on the captured button. It passes
 * AnimationEffects.getCardType(false) plus the order and config supplied at construction.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.widget.ImageButton;

import net.dalrira.AnimationConfig;
import net.dalrira.OrderInfo;

/**
 * 默认动画点击监听
 */
final class DefaultAnimationClickListener implements View.OnClickListener {
    final ImageButton button;
    final OrderInfo info;
    final AnimationConfig marryInfo;

    DefaultAnimationClickListener(ImageButton button, OrderInfo info, AnimationConfig marryInfo) {
        this.button = button;
        this.info = info;
        this.marryInfo = marryInfo;
    }

    @Override
    public void onClick(View v) {
        // ShowAnimationClickListener makes the same call with index 5 instead of 1.
        AnimationEffects.playIndexedAnimation(this.button, AnimationEffects.getCardType(false), 1, this.info, this.marryInfo);
    }
}
