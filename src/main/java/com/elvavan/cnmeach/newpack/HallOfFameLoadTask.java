/*
 * Loads the cached hall-of-fame groups off the UI thread, shows them if there are any, and then
 * asks for fresh groups by broadcast when online. doInBackground reads the session store, and
 * onPostExecute hands the list to onHallOfFameLoaded. That method fills the activity's group list
 * and sets the static autoLoad flag, which HallOfFameReceiver later reads to decide whether to
 * show the network result.
 */
package com.elvavan.cnmeach.newpack;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;

class HallOfFameLoadTask extends AsyncTask {

    final HallOfFameActivity activity;

    HallOfFameLoadTask(HallOfFameActivity hallOfFameActivity) {
        super();
        this.activity = hallOfFameActivity;
    }

    protected ArrayList doInBackground(Void params[]) {
        return App.sessionStore.loadHallOfFameGroups();
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // Bridges the raw AsyncTask signature to the typed overload.
        return doInBackground((Void[]) params);
    }

    protected void onHallOfFameLoaded(ArrayList arraylist) {
        super.onPostExecute(arraylist);
        if (arraylist != null && !arraylist.isEmpty()) {
            this.activity.groupList.clear();
            this.activity.groupList.addAll(arraylist);
            // A non-empty cache means the receiver will store the network list but will not add it
            // to groupList.
            HallOfFameActivity.autoLoad = false;
            this.activity.findViewById(R.id.animation).startAnimation(this.activity.voiceAnimation);
            this.activity.groupGridView.finishLoad();
            this.activity.groupGridView.setLoadingEnabled(false);
            if (this.activity.groupAdapter != null) {
                this.activity.groupAdapter.notifyDataSetChanged();
            }
        } else {
            // With a missing or empty cache, the network reply must fill the grid, so the loading
            // indicator is shown below.
            HallOfFameActivity.autoLoad = true;
        }
        if (App.checkNetwork()) {
            if (HallOfFameActivity.autoLoad) {
                this.activity.showLoading();
            }
            Intent intent = new Intent(NotifyActions.actionRequestGetHallOfFameForGroupList);
            // The start extra is the activity's lastPosition as a string, and the count extra is
            // fixed at 500.
            intent.putExtra("start", (new StringBuilder()).append("").append(this.activity.lastPosition).toString());
            intent.putExtra("count", "500");
            this.activity.sendBroadcast(intent);
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        onHallOfFameLoaded((ArrayList) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
