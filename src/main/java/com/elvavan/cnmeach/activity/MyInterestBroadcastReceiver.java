/*
 * Fills the interest screen from an interest list broadcast: it replaces the screen's list,
 * unchecks every entry in mode 121920, seeds the shared App cache when it is empty, and refreshes
 * the view. The loading indicator is hidden for any broadcast.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.KeyValueEntry;
import net.dalrira.NotifyActions;

import java.util.ArrayList;
import java.util.Iterator;

class MyInterestBroadcastReceiver extends BroadcastReceiver {
    final MyInterestActivity activity;

    MyInterestBroadcastReceiver(MyInterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent and its action are assumed non-null; no check is made.
        String action = intent.getAction();
        this.activity.hideLoading();
        if (action.equals(NotifyActions.userInterestList)) {
            // The list is cleared before the null check, so a null or empty list leaves it empty
            // and refreshList is not called.
            this.activity.interestList.clear();
            ArrayList list = (ArrayList) intent.getSerializableExtra("list");
            // In mode 121920 every flag is cleared, so no entry arrives already selected.
            if (activity.mode == 121920 && list != null) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    KeyValueEntry entry = (KeyValueEntry) iterator.next();
                    if (entry.isFlag()) {
                        entry.setFlag(false);
                    }
                }
            }

            if (list != null && list.size() > 0) {
                this.activity.interestList.addAll(list);
                // The shared cache is seeded only while it holds nothing; later lists do not
                // overwrite it.
                if (App.cachedInterests == null || App.cachedInterests.size() == 0) {
                    App.cachedInterests.addAll(list);
                }

                activity.refreshList();
                return;
            }
        }

    }
}
