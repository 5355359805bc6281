/*
 * On click, plays the indexed animation at index 5 on the captured button. It passes
 * AnimationEffects.getCardType(false) and the order and config given at construction.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.view.View;
import android.widget.ImageButton;

import net.dalrira.AnimationConfig;
import net.dalrira.OrderInfo;

/**
 * 动画显示点击监听
 */
final class ShowAnimationClickListener implements View.OnClickListener {
    final ImageButton button;
    final OrderInfo info;
    final AnimationConfig marryInfo;

    ShowAnimationClickListener(ImageButton button, OrderInfo info, AnimationConfig marryInfo) {
        this.button = button;
        this.info = info;
        this.marryInfo = marryInfo;
    }

    @Override
    public void onClick(View v) {
        // DefaultAnimationClickListener makes the same call with index 1 instead of 5.
        AnimationEffects.playIndexedAnimation(this.button, AnimationEffects.getCardType(false), 5, this.info, this.marryInfo);
    }
}
