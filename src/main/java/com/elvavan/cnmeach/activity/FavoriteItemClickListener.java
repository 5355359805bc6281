/*
 * Opens NewFriendInfo for the tapped row of the favorites list after recording a view event. The
 * user object is passed as the "user" extra, taken from search results or the full list depending
 * on the search box.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.util.EventTracker;

import java.io.Serializable;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
   final CollectionActivity activity;

   FavoriteItemClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      EventTracker.onEvent(this.activity, "VIEW_HOME_PAGE", new String[]{"界面"}, new String[]{"我的收藏界面"});
      Intent intent = new Intent(this.activity, NewFriendInfo.class);
      // Blank text (spaces only counts as blank) means the adapter shows myItems, so position
      // indexes that list; otherwise it indexes mySelection.
      if (this.activity.mySearchInput.getText().toString().trim().length() != 0) {
         intent.putExtra("user", (Serializable)this.activity.mySelection.get(position));
      } else {
         intent.putExtra("user", (Serializable)this.activity.myItems.get(position));
      }

      this.activity.startActivityWithAnim(intent);
   }
}
