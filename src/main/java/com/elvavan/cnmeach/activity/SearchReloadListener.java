/*
 * When the view reports completion, reloads the "favorited me" list through refreshTo.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.CompleteListener;

class SearchReloadListener implements CompleteListener {
   final CollectionActivity activity;

   SearchReloadListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onComplete() {
      this.activity.refreshTo();
   }
}
