/*
 * Each click calls sendPageRequest with 0 and 3 on the activity.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class FavoriteTabClickListener implements View.OnClickListener {
   final CollectionActivity activity;

   FavoriteTabClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.sendPageRequest(0, 3);
   }
}
