/*
 * Listens for the end of a card animation and then reveals each reward layout, fills its label
 * with a formatted reward, and hides the card images. The three lists are parallel: index i of
 * layouts and labels pairs with index i of the activity's selectedCards.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.IdName;

import java.util.ArrayList;

class CardItemAnimationListener implements Animation.AnimationListener {
   final ChooiceCardActivity activity;
   /**
    * Untyped lists; elements are cast to RelativeLayout, TextView and ImageView when used.
    */
   final ArrayList layouts;
   final ArrayList labels;
   final ArrayList images;

   CardItemAnimationListener(ChooiceCardActivity activity, ArrayList layoutList, ArrayList textList, ArrayList imageViews) {
      this.activity = activity;
      this.layouts = layoutList;
      this.labels = textList;
      this.images = imageViews;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // selectedCards must hold at least as many entries as layouts, or get(i) throws
      // IndexOutOfBoundsException.
      for(int i = 0; i < this.layouts.size(); ++i) {
         ((RelativeLayout)this.layouts.get(i)).setVisibility(View.VISIBLE);
         String rewardString = this.activity.getResources().getString(R.string.string_reward_yinbi);
         // The reward string is a format pattern whose placeholder gets the item's name, for
         // example the item at index 0 fills the label at index 0.
         rewardString = String.format(rewardString, ((IdName)this.activity.selectedCards.get(i)).getName());
         ((TextView)this.labels.get(i)).setText(rewardString);
      }

      // Runs after every label is set, so images disappear only once all rewards are visible.
      for(int i = 0; i < this.images.size(); ++i) {
         ((ImageView)this.images.get(i)).setVisibility(View.GONE);
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
