/*
 * Reacts to a choice from an indexed gender menu on NewLookActivity. It ignores the cancel entry
 * and offline state, shows loading, logs an analytics event, picks a toolbar icon for the index
 * and stores the choice on the activity. Which fields change depends on activity.mode: mode 0 also
 * resets and reloads the user list with the refresh animation, while mode 1 only records the
 * gender, countdown and icon.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.EventTracker;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

class GenderFilterListener implements IndexListener {
    final NewLookActivity activity;
    final String[] items;

    GenderFilterListener(NewLookActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onIndexChanged(final int i) {

        // The cancel entry is matched by its label, not its index, so it is skipped wherever it
        // sits in items.
        if (activity.getString(R.string.dialog_cancel).equals(items[i])) {
            return;
        }
        if (!App.checkNetwork()) {
            return;
        }

        activity.showLoading();

        // Start from the icon already shown for the current mode, so an index outside 0 to 2 keeps
        // that icon; in any mode other than 0 the choice is dropped while App.requestQueue is not
        // ready.
        int iconId;
        if (activity.mode == 0) {
            iconId = activity.filterIconRes;
        } else {
            iconId = activity.nearbyIconRes;
            if (!App.requestQueue.isReady()) {
                return;
            }
        }

        switch (i) {
            case 0:
                EventTracker.onEvent(activity, "SEARCH_USER_GENDER_FILTER",
                                new String[]{"性别"}, new String[]{"女"});

                iconId = R.drawable.toolbar_icon_female_button_selector;
                break;
            case 1:
                EventTracker.onEvent(activity, "SEARCH_USER_GENDER_FILTER",
                                new String[]{"性别"}, new String[]{"男"});
                iconId = R.drawable.toolbar_icon_male_button_selector;
                break;
            case 2:
                EventTracker.onEvent(activity, "SEARCH_USER_GENDER_FILTER",
                                new String[]{"性别"}, new String[]{"全部"});
                iconId = R.drawable.toolbar_icon_all_button_selector;
                break;
        }
        // A mode other than 0 or 1 leaves every activity field unchanged.
        switch (activity.mode) {
            case 0: {
                activity.genderFilter = i;
                activity.reloadPending = true;
                activity.refreshCountdown = 5;
                activity.filterIconRes = iconId;
                activity.resetList = true;
                activity.filterButton.setImageResource(activity.filterIconRes);
                activity.requestUsers();
                activity.refreshListView.setRefreshing();
            }
            break;
            case 1: {
                activity.refreshCountdown = 5;
                activity.genderFilter = i;
                activity.nearbyIconRes = iconId;
                activity.filterButton.setImageResource(activity.nearbyIconRes);
            }
            break;
        }
    }
}
