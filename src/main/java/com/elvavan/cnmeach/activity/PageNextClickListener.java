/*
 * Advances resumeIndex by one and loads that page of "my" favorites.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class PageNextClickListener implements View.OnClickListener {
   final CollectionActivity activity;

   PageNextClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.resumeIndex++;
      this.activity.loadMyPage();
   }
}
