/*
 * Confirm-button handler. With no current location, it grabs the user's city, or a fixed fallback
 * name when that city is blank. Otherwise it closes the screen with the current location as the
 * all-area result.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;

class RankLocationConfirmListener implements View.OnClickListener {
    final RankLocationActivity activity;

    RankLocationConfirmListener(RankLocationActivity ranklocationactivity) {
        activity = ranklocationactivity;
    }

    @Override
    public void onClick(View view)
    {
        if (StringUtils.isBlank(activity.currentLocation))
        {
            if (StringUtils.isBlank(activity.userCity))
                activity.onGrabSuccess("\u706B\u661F");
            else
                activity.onGrabSuccess(activity.userCity);
        } else
        {
            activity.finishWithAllArea(activity.currentLocation);
        }
    }
}
