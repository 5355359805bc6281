/*
 * Broadcast receiver for the rank-location screen that handles two actions. For the full area
 * list, a zero code appends the received names to cityItems and refreshes the adapter. For a
 * set-location result, a zero code saves the returned area through App and in shared preferences.
 * It then closes the screen with that area as the week or total result, chosen by the activity's
 * areaFrom.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.RankLocation;

class RankLocationReceiver extends BroadcastReceiver {
    final RankLocationActivity activity;

    RankLocationReceiver(RankLocationActivity ranklocationactivity) {
        activity = ranklocationactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        if (s.equals(NotifyActions.notifyLocationAll)) {
            // A missing code reads as -1, so only an explicit 0 counts as success.
            if (intent.getIntExtra("code", -1) == 0) {
                ArrayList<String> arraylist = intent.getStringArrayListExtra("areaList");
                activity.cityItems.addAll(arraylist);
                activity.cityAdapter.notifyDataSetChanged();
            }
        } else if (s.equals(NotifyActions.notifySetRankLocation)
                && intent.getIntExtra("code", -1) == 0) {
            RankLocation ranklocation = (RankLocation) intent
                    .getSerializableExtra("rankLocation");
            if (ranklocation != null) {
                App.saveBindArea(ranklocation.getArea());
                App.preferences.edit()
                        .putString("bind_erea", ranklocation.getArea())
                        .commit();
                // When areaFrom is blank or any other value, the area is still saved but the
                // screen stays open.
                if (!StringUtils.isBlank(activity.areaFrom)
                        && activity.areaFrom.equals("week"))
                    activity.finishWithWeekArea(ranklocation.getArea());
                else if (!StringUtils.isBlank(activity.areaFrom)
                        && activity.areaFrom.equals("total"))
                    activity.finishWithAllArea(ranklocation.getArea());
            }
        }
    }
}
