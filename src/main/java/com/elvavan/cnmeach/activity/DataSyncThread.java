/*
 * Runs App.sessionStore.syncData() on its own thread when started; run never reads the held
 * activity.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;

class DataSyncThread extends Thread {
   final CollectionActivity activity;

   DataSyncThread(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      App.sessionStore.syncData();
   }
}
