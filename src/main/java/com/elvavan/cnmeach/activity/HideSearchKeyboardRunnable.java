/*
 * Hides the soft keyboard for the window holding mySearchInput, using the shared App input method
 * manager.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;

class HideSearchKeyboardRunnable implements Runnable {
   final CollectionActivity activity;

   HideSearchKeyboardRunnable(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      App.inputMethodManager.hideSoftInputFromWindow(this.activity.mySearchInput.getApplicationWindowToken(), 0);
   }
}
