/*
 * Empties toSearchInput and then reloads the "favorited me" list through refreshTo.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
   final CollectionActivity activity;

   SearchClearClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.toSearchInput.setText("");
      this.activity.refreshTo();
   }
}
