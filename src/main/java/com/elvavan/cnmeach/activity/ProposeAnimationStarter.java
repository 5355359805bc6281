/*
 * Takes the background of marrySpecialView as a frame animation, stores it on the activity and
 * starts it when present.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.AnimationDrawable;

class ProposeAnimationStarter implements Runnable{

    final ProposeActivity activity;

    ProposeAnimationStarter(ProposeActivity thisActivity){
        this.activity = thisActivity;
    }
    @Override
    public void run() {
        activity.specialAnimation = (AnimationDrawable) activity.marrySpecialView.getBackground();
        if (activity.specialAnimation != null){
            activity.specialAnimation.start();
        }
    }
};
