/*
 * Long-pressing a favorites row remembers its position and opens the confirm dialog whose listener
 * performs the delete.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
   final CollectionActivity activity;

   FavoriteItemLongClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
      // Kept for FavoriteDeleteConfirmListener. Returning true consumes the event.
      this.activity.pendingIndex = position;
      // Shown after pendingIndex is stored, so the dialog's confirm action already sees the right
      // row.
      this.activity.myConfirmDialog.show();
      return true;
   }
}
