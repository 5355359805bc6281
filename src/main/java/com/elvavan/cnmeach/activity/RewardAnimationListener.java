/*
 * Ends a card flip: hides the flipped view, shows its reward layout, fills the label from the
 * current card, and schedules the activity's refreshTask two seconds later.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

class RewardAnimationListener implements Animation.AnimationListener {
   final ChooiceCardActivity activity;
   final View view;
   final RelativeLayout layout;
   final TextView text;

   RewardAnimationListener(ChooiceCardActivity activity, View view, RelativeLayout silverLayouts, TextView silverValues) {
      this.activity = activity;
      this.view = view;
      this.layout = silverLayouts;
      this.text = silverValues;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.view.setVisibility(View.GONE);
      this.layout.setVisibility(View.VISIBLE);
      String rewardString = this.activity.getResources().getString(R.string.string_reward_yinbi);
      // The reward placeholder is filled with currentCard.getFileId(), so currentCard must still
      // be set when the animation ends.
      rewardString = String.format(rewardString, this.activity.currentCard.getFileId());
      this.text.setText(rewardString);
      // Delay is 2000 ms, so the refresh runs two seconds after the reward appears.
      this.activity.handler.postDelayed(this.activity.refreshTask, 2000L);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
