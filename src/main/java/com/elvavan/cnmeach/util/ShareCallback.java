/*
 * ShareListener that initWeixin installs as WeixinShareClient's static listener. Only step 3 acts,
 * posting message 103 to the helper's handler; other steps and callbacks are ignored.
 */
package com.elvavan.cnmeach.util;

import android.os.Message;

import com.elvavan.cnmeach.share.ShareListener;

class ShareCallback implements ShareListener {
   final ShareHelper helper;

   ShareCallback(ShareHelper helper) {
      this.helper = helper;
   }

   @Override
   public void onStart4() {
   }

   @Override
   public void onResult(int result) {
   }

   @Override
   public void onStep(int step) {
      switch(step) {
      case 0:
      case 1:
      case 2:
      default:
         break;
      case 3:
         // Sent through the handler so the toast runs on the handler's thread, not the caller's.
         Message message = new Message();
         message.what = 103;
         this.helper.handler.sendMessage(message);
      }

   }
}
