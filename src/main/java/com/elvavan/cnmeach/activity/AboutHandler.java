package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

/**
 * Only what=2 does anything, calling App.stopSnapshot(). Other messages are ignored.
 */
class AboutHandler extends Handler {
   final AboutActivity activity;

   AboutHandler(AboutActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 2:
         App.stopSnapshot();
      default:
      }
   }
}
