/*
 * Starts the frame animation that is set as a view's background when this task runs.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class StartBackgroundAnimationTask implements Runnable {
   final ChooiceCardActivity activity;
   final View view;

   StartBackgroundAnimationTask(ChooiceCardActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public void run() {
      // The background must be an AnimationDrawable or null; any other drawable type fails this
      // cast, and null skips the start.
      AnimationDrawable background = (AnimationDrawable)this.view.getBackground();
      if (background != null) {
         background.start();
      }

   }
}
