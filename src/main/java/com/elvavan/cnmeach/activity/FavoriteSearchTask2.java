package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

class FavoriteSearchTask2 extends BackgroundTask {
    final    CollectionActivity activity;

    final    String keyword;

    FavoriteSearchTask2(CollectionActivity d, String s) {
        super();
        this.activity=d;
        this.keyword=s;
    }
    /**
     * Bridges the untyped Object[] signature to the typed String overload below.
     */
    protected Object doInBackground(Object[] as) {
        return this.doInBackground(((String[]) as));
    }

    /**
     * Casts to String so the typed onPostExecute overload below handles the result.
     */
    protected void onPostExecute(Object obj) {
        this.onPostExecute(((String) obj));
    }

protected String doInBackground( String... objects){
        ArrayList arraylist;
        // The result list is handed over through toSelection, not the return value, which is
        // always null.
        arraylist = App.sessionStore.searchToFavorites(this.keyword); this.activity.toSelection=arraylist;
        return null;
    }

    protected void onPostExecute(String s) {
        this.activity.hideLoading();
        // An empty result hides the list and shows the no-record layout with a search-specific
        // message.
        if(this.activity.toSelection.size() > 0) {
            CollectionActivity d = this.activity;
            d.toCollectionList.setVisibility(View.VISIBLE);
            d = this.activity;
            d.toNoRecordLayout.setVisibility(View.GONE);
        }
        else {
            CollectionActivity d = this.activity;
            d.toCollectionList.setVisibility(View.GONE);
            d = this.activity;
            d.toNoRecordLayout.setVisibility(View.VISIBLE);
            d = this.activity;
            d.toNoRecordText.setText(this.activity.getString(R.string.string_favorite_search_no_result));
        }
        // The adapter gets the list in both branches, so an empty search also clears the old rows.
        this.activity.toAdapter.setData(this.activity.toSelection);
    }

    protected void onPreExecute() {
        CollectionActivity d = this.activity;

        d.showLoading();
        d = this.activity;

        // The load-more layout stays hidden while the search runs.
        d.toMoreLayout.setVisibility(View.GONE);
    }
}
