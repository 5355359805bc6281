/*
 * Fetches gifts for a given string in the background, then refreshes the gift list on the main
 * thread.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class MallTitleTask extends BackgroundTask {

    final AllMallMainActivity mallActivity;

    MallTitleTask(AllMallMainActivity activity) {
        mallActivity = activity;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return resolveTitle((String[])args);
    }

    @Override
    protected void onPostExecute(Object result) {
        applyTitle((String)result);
    }

    /**
     * Only the first argument is read, so the task must be started with at least one string.
     */
    protected String resolveTitle(String... values) {
        return mallActivity.fetchGifts(values[0]);
    }

    protected void applyTitle(String result) {
        super.onPostExecute(result);
        // The string result goes only to the superclass. The list shown comes from the activity's
        // filteredGifts; then the category adapter is cleared, the list scrolls to its first row
        // and the "AllMallMainActivity" image cache tag is set inactive.
        mallActivity.replaceDisplayed(mallActivity.filteredGifts);
        mallActivity.categoryAdapter.setItems((ArrayList) null);
        mallActivity.giftCategoryList.setSelection(0);
        App.fromContext((Context) mallActivity).getImageCache().setTagActive(false, "AllMallMainActivity");
    }
}
