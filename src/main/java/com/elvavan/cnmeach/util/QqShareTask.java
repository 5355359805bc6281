/*
 * Runnable that shareToQQ starts on a new thread to pass its prepared Bundle to the Tencent
 * client, with results going to the helper's uiListener.
 */
package com.elvavan.cnmeach.util;

import android.os.Bundle;

class QqShareTask implements Runnable {
   final ShareHelper helper;
   final Bundle bundle;

   QqShareTask(ShareHelper helper, Bundle bundle) {
      this.helper = helper;
      this.bundle = bundle;
   }

   @Override
   public void run() {
      this.helper.tencent.shareToQQ(this.helper.activity, this.bundle, this.helper.uiListener);
   }
}
