/*
 * Starts the frame animation set as the background of peopleImage. It does nothing when the image
 * or its background is null. A background that is not an AnimationDrawable makes the cast throw.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.drawable.AnimationDrawable;

class PeopleAnimRunnable implements Runnable {

    final NewThrowBallIndexActivity1 activity;

    PeopleAnimRunnable(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void run() {
        if (activity.peopleImage != null) {
            AnimationDrawable animationdrawable = (AnimationDrawable) activity.peopleImage.getBackground();
            if (animationdrawable != null)
                animationdrawable.start();
        }
    }
}
