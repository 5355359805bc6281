package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.UserStats;

/**
 * Passes the stats item bound at construction to the activity's onPlayClick, so that each view
 * delivers its own item.
 */
class PropertyClickListener implements View.OnClickListener {
    final UserStats item;
    final PersonalInfo activity;

    PropertyClickListener( PersonalInfo activity, UserStats userStats) {
        this.activity = activity;
        this.item = userStats;
    }

    @Override
    public void onClick(View v) {
        this.activity.onPlayClick(this.item);
    }
}
