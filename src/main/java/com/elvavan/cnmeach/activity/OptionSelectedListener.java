/*
 * Handles a choice from the delete options dialog for the "favorited me" list. Index 0 builds a
 * confirmation message naming the user at pendingCount and shows the reconfirm dialog; every index
 * then dismisses the options dialog.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class OptionSelectedListener implements IndexListener {
   final CollectionActivity activity;

   OptionSelectedListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onIndexChanged(int index) {
      // Case 0 has no break, so it falls through to default and the options dialog is dismissed
      // after the reconfirm dialog opens.
      switch(index) {
      case 0:
         String name = "";
         // A non-blank search box means pendingCount indexes toSelection, otherwise toItems; a
         // null user or name leaves name empty.
         if (this.activity.toSearchInput.getText().toString().trim().length() != 0) {
            if (this.activity.toSelection.get(this.activity.pendingCount) != null && ((UserInfo2)this.activity.toSelection.get(this.activity.pendingCount)).getName() != null) {
               name = ((UserInfo2)this.activity.toSelection.get(this.activity.pendingCount)).getName();
            }
         } else if (this.activity.toItems.get(this.activity.pendingCount) != null && ((UserInfo2)this.activity.toItems.get(this.activity.pendingCount)).getName() != null) {
            name = ((UserInfo2)this.activity.toItems.get(this.activity.pendingCount)).getName();
         }

         // The name is appended right after the message text; with no name the message is shown
         // alone.
         this.activity.toReconfirmDialog.setMessage(this.activity.getString(R.string.reconfirm_delete_msg) + name);
         this.activity.toReconfirmDialog.show();
      default:
         this.activity.toDeleteDialog.dismiss();
      }
   }
}
