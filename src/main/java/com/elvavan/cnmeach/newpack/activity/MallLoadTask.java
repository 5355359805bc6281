/*
 * Loads mall data for AllMallMainActivity. doInBackground runs loadMallList, which stores the mall
 * version on the activity as text, appends the stored gifts to pendingList when that list exists,
 * and returns the mall categories. onPostExecute passes the result to onListLoaded, which hides
 * the loading indicator and delivers the categories.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class MallLoadTask extends BackgroundTask {
    final AllMallMainActivity activity;

    MallLoadTask(AllMallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMallList(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onListLoaded((ArrayList) result);
    }

    protected ArrayList loadMallList(Object... params) {
        (this.activity).mallVersion = "" + App.sessionStore.getMallVersion();
        // the gifts the list shows, as GiftListLoadTask hands them to its screen
        if ((this.activity).pendingList != null) {
            (this.activity).pendingList.addAll(App.sessionStore.getGifts());
        }
        return App.sessionStore.getMallCategories();
    }

    protected void onListLoaded(ArrayList category) {
        super.onPostExecute(category);
        (this.activity).hideLoading();
        // Loading is hidden even when no categories come back; only a non-null list reaches
        // onCategoriesLoaded.
        if (category != null) {
            (this.activity).onCategoriesLoaded(category);
        }
    }
}
