/*
 * Opens the user info of the entry at index 3 of pendingMyList; only null and empty lists are
 * skipped, so the list needs at least four entries.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.UserInfo2;

class FavoriteFourthItemClickListener implements View.OnClickListener {
   final CollectionActivity activity;

   FavoriteFourthItemClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if (this.activity.pendingMyList != null && !this.activity.pendingMyList.isEmpty()) {
         this.activity.openUserInfo((UserInfo2)this.activity.pendingMyList.get(3));
      }

   }
}
