/*
 * Runnable that starts the frame animation set as the given view's background; a view with no
 * background is skipped.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class HorseShakeTask implements Runnable {
    final RacetrackActivity activity;
    final View view;

    HorseShakeTask(RacetrackActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // The background must be an AnimationDrawable or null; any other drawable makes this cast
        // throw.
        AnimationDrawable anim = (AnimationDrawable) view.getBackground();
        if (anim != null) {
            anim.start();
        }
    }
}
