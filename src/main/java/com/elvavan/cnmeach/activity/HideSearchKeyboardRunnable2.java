/*
 * Hides the soft keyboard for the window holding toSearchInput, using the shared App input method
 * manager.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;

class HideSearchKeyboardRunnable2 implements Runnable {
   final CollectionActivity activity;

   HideSearchKeyboardRunnable2(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      App.inputMethodManager.hideSoftInputFromWindow(this.activity.toSearchInput.getApplicationWindowToken(), 0);
   }
}
