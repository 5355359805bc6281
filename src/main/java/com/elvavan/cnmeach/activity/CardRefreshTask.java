/*
 * A Runnable that makes ChooiceCardActivity flip its cards, reading the activity's flippedCards,
 * silverLayouts and silverValues fields when it runs rather than when it is built.
 */
package com.elvavan.cnmeach.activity;

class CardRefreshTask implements Runnable {
   final ChooiceCardActivity activity;

   CardRefreshTask(ChooiceCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.flipCards(this.activity.flippedCards, this.activity.silverLayouts, this.activity.silverValues);
   }
}
