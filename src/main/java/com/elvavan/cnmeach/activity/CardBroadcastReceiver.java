/*
 * Receives broadcast results for the card-choosing screen and applies them to the
 * ChooiceCardActivity that owns it, reading and writing that activity's fields directly. A card
 * result either flips the card matching the returned type or, when the result carries a code in
 * its name, shows an error toast and makes the cards clickable again. A dynamic-list result
 * replaces the activity's card list and refreshes the notice text. A join result re-attaches click
 * listeners and stores a price as state, and a balance result is forwarded to the activity's
 * handler as message 2.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.IdName;
import net.dalrira.NotifyActions;
import net.dalrira.SceneItem;

import java.util.ArrayList;

class CardBroadcastReceiver extends BroadcastReceiver {
   /**
    * Owning screen; every branch of onReceive reads or mutates its fields and views.
    */
   final ChooiceCardActivity activity;

   CardBroadcastReceiver(ChooiceCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // Runs before the action is checked, so the loading indicator is hidden for any broadcast
      // this receiver gets, including actions it otherwise ignores.
      this.activity.hideLoading();
      // An empty name on the returned card means a successful draw; a non-empty name carries a
      // result code instead.
      if (NotifyActions.notifyChooiceCardResult.equals(action)) {
         // Stored before the null check, so a missing extra leaves currentCard null and the method
         // returns without touching the views.
         this.activity.currentCard = (SceneItem)intent.getSerializableExtra("cardInfo");
         if (this.activity.currentCard == null) {
            return;
         }

         // selectedCards refers to the card's own item list, so the removals below change that
         // list too; CardItemAnimationListener later reads labels from it by index.
         this.activity.selectedCards = this.activity.currentCard.getItems();
         if (TextUtils.isEmpty(this.activity.currentCard.getName())) {
            if (this.activity.selectedCards != null && this.activity.selectedCards.size() > 0) {
               int cardType = this.activity.currentCard.getType();

               // Drops entries whose id equals the drawn card's type, leaving the items used for
               // the other cards' reward labels.
               for(int i = 0; i < this.activity.selectedCards.size(); i++) {
                  if (cardType == ((IdName)this.activity.selectedCards.get(i)).getId()) {
                     this.activity.selectedCards.remove(i);
                  }
               }

               // Types 1 to 4 flip cards One to Four and types 5 to 8 flip Six to Nine, so there
               // is no card Five; for example type 6 flips cardSeven. Any other type flips
               // nothing.
               switch(cardType) {
               case 1:
                  this.activity.flipCard(this.activity.cardOne, this.activity.silverLayoutOne, this.activity.silverValueOne);
                  break;
               case 2:
                  this.activity.flipCard(this.activity.cardTwo, this.activity.silverLayoutTwo, this.activity.silverValueTwo);
                  break;
               case 3:
                  this.activity.flipCard(this.activity.cardThree, this.activity.silverLayoutThree, this.activity.silverValueThree);
                  break;
               case 4:
                  this.activity.flipCard(this.activity.cardFour, this.activity.silverLayoutFour, this.activity.silverValueFour);
                  break;
               case 5:
                  this.activity.flipCard(this.activity.cardSix, this.activity.silverLayoutSix, this.activity.silverValueSix);
                  break;
               case 6:
                  this.activity.flipCard(this.activity.cardSeven, this.activity.silverLayoutSeven, this.activity.silverValueSeven);
                  break;
               case 7:
                  this.activity.flipCard(this.activity.cardEight, this.activity.silverLayoutEight, this.activity.silverValueEight);
                  break;
               case 8:
                  this.activity.flipCard(this.activity.cardNine, this.activity.silverLayoutNine, this.activity.silverValueNine);
               }
            }
         } else {
            // Code "101" shows the not-enough-money toast and "199" the generic error toast; other
            // non-empty names show no toast but still re-enable the cards.
            if ("101".equals(this.activity.currentCard.getName())) {
               String toastString = this.activity.getString(R.string.string_chooice_card_toast_no_money);
               ToastUtil.getInstance().showCenterToast(toastString);
            }

            if ("199".equals(this.activity.currentCard.getName())) {
               String toastString = this.activity.getString(R.string.string_other_error_toast);
               ToastUtil.getInstance().showCenterToast(toastString);
            }

            // The eight cards become clickable again so the user can retry after a failed draw.
            this.activity.cardOne.setClickable(true);
            this.activity.cardTwo.setClickable(true);
            this.activity.cardThree.setClickable(true);
            this.activity.cardFour.setClickable(true);
            this.activity.cardSix.setClickable(true);
            this.activity.cardSeven.setClickable(true);
            this.activity.cardEight.setClickable(true);
            this.activity.cardNine.setClickable(true);
         }
      } else if (NotifyActions.notifyChooiceCardDynamicResult.equals(action)) {
         ArrayList<IdName> items = (ArrayList)intent.getSerializableExtra("list");
         // A null or empty list keeps the current cards unchanged.
         if (items != null && items.size() != 0) {
            this.activity.cards.clear();
            this.activity.cards.addAll(items);
            Message msg = new Message();
            msg.what = 1;
            this.activity.refreshNoticeText();
         }
      } else if (NotifyActions.notifyChooiceCardJoinResult.equals(action)) {
         this.activity.setClickListeners();
         SceneItem sceneItem = (SceneItem)intent.getSerializableExtra("cardInfo");
         if (sceneItem != null) {
            // Only set when the extra is present; otherwise state keeps its previous value.
            this.activity.state = sceneItem.getPrice();
         }
      } else if (NotifyActions.getRechargePackageList.equals(action)) {
         String gold = intent.getStringExtra("gold");
         String yuanbao = intent.getStringExtra("yuanbao");
         // Missing or empty balances fall back to "0" so the handler always receives both strings.
         if (TextUtils.isEmpty(gold)) {
            gold = "0";
         }

         if (TextUtils.isEmpty(yuanbao)) {
            yuanbao = "0";
         }

         Message message = new Message();
         Bundle b = new Bundle();
         b.putString("gold", gold);
         // The yuanbao value travels under the key "silver"; the handler reads it by that key, not
         // by its extra name.
         b.putString("silver", yuanbao);
         message.setData(b);
         message.what = 2;
         this.activity.handler.sendMessage(message);
      }

   }
}
