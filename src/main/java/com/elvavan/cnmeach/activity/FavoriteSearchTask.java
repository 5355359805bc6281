/*
 * Searches saved favorites by keyword in the background and shows the matches. onPreExecute shows
 * loading and hides the more-button layout, the background step stores the result in the
 * activity's mySelection, and onPostExecute hides loading, picks the list or the no-result view,
 * and hands mySelection to the adapter.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

import java.util.ArrayList;

class FavoriteSearchTask extends BackgroundTask {
   final CollectionActivity activity;
   final String keyword;

   FavoriteSearchTask(CollectionActivity activity, String searchText2) {
      this.activity = activity;
      this.keyword = searchText2;
   }

   @Override
   protected Object doInBackground(Object[] params) {
      // params are cast to String[] but ignored; the search uses the keyword given to the
      // constructor.
      return this.loadFavorites((String[])params);
   }

   @Override
   protected void onPostExecute(Object s) {
      this.showResult((String)s);
   }

   @Override
   protected void onPreExecute() {
      this.activity.showLoading();
      this.activity.myMoreLayout.setVisibility(View.GONE);
   }

   protected String loadFavorites(String... params) {
      // Runs off the UI thread and writes mySelection there; showResult reads it later on the UI
      // thread.
      ArrayList<UserInfo2> result = App.sessionStore.searchFavorites(this.keyword);
      this.activity.mySelection = result;
      // The return value is always null, so showResult receives null and relies only on
      // mySelection.
      return null;
   }

   protected void showResult(String result) {
      this.activity.hideLoading();
      // An empty result hides the list and shows the no-result text.
      if (this.activity.mySelection.size() > 0) {
         this.activity.myCollectionList.setVisibility(View.VISIBLE);
         this.activity.myNoRecordLayout.setVisibility(View.GONE);
      } else {
         this.activity.myCollectionList.setVisibility(View.GONE);
         this.activity.myNoRecordLayout.setVisibility(View.VISIBLE);
         this.activity.myNoRecordText.setText(this.activity.getString(R.string.string_favorite_search_no_result));
      }

      this.activity.myAdapter.setItems(this.activity.mySelection);
   }
}
