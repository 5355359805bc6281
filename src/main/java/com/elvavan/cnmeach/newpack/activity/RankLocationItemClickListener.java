/*
 * List-tap handler that reads the tapped string. It grabs that string as the location when the
 * activity has no current location; otherwise it closes the screen with it as the week area.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.util.StringUtils;

class RankLocationItemClickListener implements AdapterView.OnItemClickListener {
    final RankLocationActivity activity;

    RankLocationItemClickListener(RankLocationActivity ranklocationactivity) {
        activity = ranklocationactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int index,
            long l) {
        // The adapter view is cast to ListView and its item to String, so the list must hold
        // strings.
        String s = (String) ((ListView) adapterview).getItemAtPosition(index);
        if (StringUtils.isBlank(activity.currentLocation))
            activity.onGrabSuccess(s);
        else
        	activity.finishWithWeekArea(s); 
    }
}
