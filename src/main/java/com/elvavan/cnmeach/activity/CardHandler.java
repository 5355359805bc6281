/*
 * Applies UI updates for ChooiceCardActivity on the handler's thread. Message 1 adds text from the
 * "message" extra to the notice line. Message 2 fills the gold and silver reward labels from
 * string extras; any other what value is ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.duimianduixiang.R;

class CardHandler extends Handler {
   final ChooiceCardActivity activity;

   CardHandler(ChooiceCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      String oldContent;
      switch(msg.what) {
      case 1:
         String content = msg.getData().getString("message");
         oldContent = this.activity.noticeText.getText().toString();
         // A space separates new text from text already shown, and an empty notice takes the text
         // as is: "A" followed by "B" gives "A B".
         if (oldContent.length() > 0) {
            content = oldContent + " " + content;
         } else {
            content = oldContent + content;
         }

         this.activity.noticeText.setText(content);
         this.activity.noticeText.setSelected(true);
         break;
      case 2:
         String gold = msg.getData().getString("gold");
         String silver = msg.getData().getString("silver");
         String goldText = this.activity.getResources().getString(R.string.string_reward_gold);
         // Each resource string is a format pattern whose placeholder takes the count string as it
         // arrived in the message data.
         goldText = String.format(goldText, gold);
         this.activity.myGoldValue.setText(goldText);
         String silverText = this.activity.getResources().getString(R.string.string_reward_yinbi);
         silverText = String.format(silverText, silver);
         this.activity.mySilverValue.setText(silverText);
      }

   }
}
