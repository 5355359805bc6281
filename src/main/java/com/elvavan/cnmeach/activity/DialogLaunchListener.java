/*
 * When the gift-box animation ends, this listener opens DialogOperationActivity and then finishes
 * the listener's animationPage. The page's dialog travels as the "param" extra and its type as
 * "style".
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.elvavan.cnmeach.animation.AnimationListenerAdapter;

class DialogLaunchListener extends AnimationListenerAdapter {
    final GiftBoxAnimationListener listener;

    DialogLaunchListener(GiftBoxAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(this.listener.animationPage, DialogOperationActivity.class);
        intent.putExtra("style", this.listener.animationPage.dialog.getType());
        intent.putExtra("param", this.listener.animationPage.dialog);
        this.listener.animationPage.startActivity(intent);
        // finish runs after startActivity, so the dialog screen replaces the animation page
        // instead of opening over it.
        this.listener.animationPage.finish();
    }
}
