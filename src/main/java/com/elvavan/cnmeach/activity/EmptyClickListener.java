/*
 * Click listener whose onClick does nothing; the stored activity is never read.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
   final CollectionActivity activity;

   EmptyClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
   }
}
