/*
 * Background task that reads the stored dynamics off the UI thread, filters them through the home
 * activity, and on completion hides loading, appends the result to the activity's items and
 * refreshes its adapter. doInBackground and onPostExecute only cast and delegate to loadHomeData
 * and showHomeData.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

class HomeDynamicLoadTask extends BackgroundTask {
    final HomeDynamicActivity activity;

    HomeDynamicLoadTask(HomeDynamicActivity activity) {
        this.activity = activity;
    }

    protected List loadHomeData(Void... voids) {
        ArrayList items = App.sessionStore.loadDynamics();
        return this.activity.filterItems(items);
    }

    protected void showHomeData(List itemList) {
        super.onPostExecute(itemList);
        this.activity.hideLoading();
        // A null result skips the append, but the adapter is still notified.
        if (itemList != null) {
            this.activity.items.addAll(itemList);
        }
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadHomeData((Void[])params);
    }

    @Override
    protected void onPostExecute(Object items) {
        this.showHomeData((List)items);
    }
}
