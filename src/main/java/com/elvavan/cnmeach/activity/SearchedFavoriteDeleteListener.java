/*
 * Confirms deletion of a user from the "favorited me" list. After the network and login check it
 * shows loading, records an event, and broadcasts a delete request with the favorite id and jid of
 * the user at pendingCount. The reconfirm dialog is dismissed in every case.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

class SearchedFavoriteDeleteListener implements SignalListener {
   final CollectionActivity activity;

   SearchedFavoriteDeleteListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSignal() {
      if (App.checkNetAndLogin()) {
         this.activity.showLoading();
         EventTracker.onEvent(this.activity, "DELETE_FAVORITED", new String[]{"动作"}, new String[]{"我的收藏界面"});
         // A non-blank search box means pendingCount indexes toSelection; otherwise it indexes
         // toItems.
         if (this.activity.toSearchInput.getText().toString().trim().length() != 0) {
            // No broadcast is sent if the user is null or has no favorite id, yet loading was
            // already shown above.
            if (this.activity.toSelection.get(this.activity.pendingCount) != null && ((UserInfo2)this.activity.toSelection.get(this.activity.pendingCount)).getFavoriteId() != null) {
               Intent intent = new Intent(NotifyActions.actionRequestDeleteToMeFavorite);
               intent.putExtra("id", ((UserInfo2)this.activity.toSelection.get(this.activity.pendingCount)).getFavoriteId());
               intent.putExtra("jid", ((UserInfo2)this.activity.toSelection.get(this.activity.pendingCount)).getJid());
               this.activity.sendBroadcast(intent);
            }
         } else if (this.activity.toItems.get(this.activity.pendingCount) != null && ((UserInfo2)this.activity.toItems.get(this.activity.pendingCount)).getFavoriteId() != null) {
            Intent intent = new Intent(NotifyActions.actionRequestDeleteToMeFavorite);
            intent.putExtra("id", ((UserInfo2)this.activity.toItems.get(this.activity.pendingCount)).getFavoriteId());
            intent.putExtra("jid", ((UserInfo2)this.activity.toItems.get(this.activity.pendingCount)).getJid());
            this.activity.sendBroadcast(intent);
         }
      }

      // Runs whether the check passed or not, so the dialog always closes.
      this.activity.toReconfirmDialog.dismiss();
   }
}
