/*
 * On click, requests user info again for every user in pendingMyList through sendUserInfoRequests.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class FavoriteRefreshClickListener implements View.OnClickListener {
   final CollectionActivity activity;

   FavoriteRefreshClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.sendUserInfoRequests(this.activity.pendingMyList);
   }
}
