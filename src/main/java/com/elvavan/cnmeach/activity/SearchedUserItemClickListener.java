/*
 * Opens NewFriendInfo for the tapped row of the "favorited me" list after recording a view event,
 * passing the user as the "user" extra.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.util.EventTracker;

import java.io.Serializable;

class SearchedUserItemClickListener implements AdapterView.OnItemClickListener {
   final CollectionActivity activity;

   SearchedUserItemClickListener(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      EventTracker.onEvent(this.activity, "VIEW_HOME_PAGE", new String[]{"界面"}, new String[]{"谁收藏我界面"});
      Intent intent = new Intent(this.activity, NewFriendInfo.class);
      // Blank text means position indexes toItems; otherwise it indexes the search results in
      // toSelection.
      if (this.activity.toSearchInput.getText().toString().trim().length() != 0) {
         intent.putExtra("user", (Serializable)this.activity.toSelection.get(position));
      } else {
         intent.putExtra("user", (Serializable)this.activity.toItems.get(position));
      }

      this.activity.startActivityWithAnim(intent);
   }
}
