/*
 * Confirms deletion of a user from the "my favorites" list. If the network and login check passes
 * it shows loading, records an event, and broadcasts a delete request carrying the chosen user's
 * jid. The user is taken at pendingIndex, which FavoriteItemLongClickListener sets before the
 * dialog opens.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

class FavoriteDeleteConfirmListener implements SignalListener {
   final CollectionActivity activity;

   FavoriteDeleteConfirmListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSignal() {
      if (App.checkNetAndLogin()) {
         this.activity.showLoading();
         EventTracker.onEvent(this.activity, "DELETE_FAVORITE", new String[]{"动作"}, new String[]{"我的收藏界面"});
         Intent intent = new Intent(NotifyActions.actionRequestDeleteUserFromMyFavoriteList);
         // A non-blank search box means the list shows search results, so pendingIndex indexes
         // mySelection; otherwise it indexes myItems.
         if (this.activity.mySearchInput.getText().toString().trim().length() != 0) {
            intent.putExtra("jid", ((UserInfo2)this.activity.mySelection.get(this.activity.pendingIndex)).getJid());
         } else {
            intent.putExtra("jid", ((UserInfo2)this.activity.myItems.get(this.activity.pendingIndex)).getJid());
         }

         this.activity.sendBroadcast(intent);
      }

      // Dismissed whether or not the check passed, so a failed check closes the dialog without
      // sending anything.
      this.activity.myDeleteDialog.dismiss();
   }
}
