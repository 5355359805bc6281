/*
 * Opens the user info of the entry at index 1 of pendingMyList; only null and empty lists are
 * skipped, so the list needs at least two entries.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.UserInfo2;

class FavoriteSecondItemClickListener implements View.OnClickListener {
   final CollectionActivity activity;

   FavoriteSecondItemClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if (this.activity.pendingMyList != null && !this.activity.pendingMyList.isEmpty()) {
         this.activity.openUserInfo((UserInfo2)this.activity.pendingMyList.get(1));
      }

   }
}
