/*
 * Turns message codes from the share callbacks into feedback. 100 shows a failure dialog with a
 * network-error reason, 101 shows a plain failure dialog, 102 toasts string_weibo_sharing and 103
 * toasts string_get_share_success. Any other code is ignored.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.os.Message;

import com.elvavan.duimianduixiang.R;

class ShareHandler extends Handler {
   final ShareHelper shareHelper;

   /**
    * Handler's no-argument constructor binds to the current thread's looper, so messages are
    * handled on the thread that built the ShareHelper, and that thread needs a looper.
    */
   ShareHandler(ShareHelper helper) {
      this.shareHelper = helper;
   }

   @Override
   public void handleMessage(Message message) {
      String text;
      switch (message.what) {
         case 100:
            // The dialog text is the failure string, ": ", then the network-error string.
            StringBuilder builder = (new StringBuilder()).append(this.shareHelper.activity.getString(R.string.string_share_fail)).append(": ");
            text = this.shareHelper.activity.getString(R.string.TxtNetworkError);
            text = builder.append(text).toString();
            this.shareHelper.activity.showErrorDialog(text, "");
            break;
         case 101:
            int arg1 = message.arg1;
            text = this.shareHelper.activity.getString(R.string.string_share_fail);
            this.shareHelper.activity.showErrorDialog(text, "");
            break;
         case 102:
            ToastUtil.getInstance().showCenterToast(this.shareHelper.activity.getString(R.string.string_weibo_sharing));
            break;
         case 103:
            ToastUtil.getInstance().showCenterToast(this.shareHelper.activity.getString(R.string.string_get_share_success));
      }

   }
}
