/*
 * Plays short view animations. overturnBack runs the overturn_back resource once on a non-null
 * view, with an OverturnBackListener built from the context, view and animation. slideIn and
 * slideOut pair a one-second vertical move with a fade between half and full opacity, and each has
 * its own end listener.
 */
package com.elvavan.cnmeach.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.elvavan.duimianduixiang.R;

public class ViewAnimator {
   public static void overturnBack(Context context, View view) {
      if(view != null) {
         Animation animation = AnimationUtils.loadAnimation(context, R.anim.overturn_back);
         animation.setRepeatCount(0);
         animation.setAnimationListener(new OverturnBackListener(context, view, animation));
         view.startAnimation(animation);
      }

   }

   public static void slideIn(View view, int distance) {
      // For a positive distance the view starts that many pixels above its place and fades in from
      // 0.5; slideOut runs the reverse. Neither method checks view for null.
      TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, (float)(-distance), 0.0F);
      translate.setDuration(1000L);
      AlphaAnimation alpha = new AlphaAnimation(0.5F, 1.0F);
      alpha.setDuration(1000L);
      AnimationSet set = new AnimationSet(true);
      set.addAnimation(translate);
      set.addAnimation(alpha);
      // With fill-after off, the view is drawn at its laid-out position and full opacity again
      // once the set ends.
      set.setFillAfter(false);
      set.setAnimationListener(new SlideInListener(view));
      view.startAnimation(set);
   }

   public static void slideOut(View view, int distance) {
      TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)(-distance));
      translate.setDuration(1000L);
      AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.5F);
      alpha.setDuration(1000L);
      AnimationSet set = new AnimationSet(true);
      set.addAnimation(translate);
      set.addAnimation(alpha);
      set.setFillAfter(false);
      set.setAnimationListener(new SlideOutListener(view));
      view.startAnimation(set);
   }
}
