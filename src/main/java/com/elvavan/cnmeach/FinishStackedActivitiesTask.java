/*
 * Runnable that finishes the non-null activities in App.activityStack that sit before a given one,
 * skipping position 0 unless keepCurrent is true, and calls clearCache with each one's pageTag on
 * the app's image cache. Nothing happens when App.indexOfActivity gives -1 or an index not below
 * the stack size.
 */
package com.elvavan.cnmeach;

import android.content.Context;

import com.elvavan.cnmeach.activity.BaseActivity;

import java.util.ArrayList;

final class FinishStackedActivitiesTask implements Runnable {
    private final BaseActivity activity;
    private final boolean      keepCurrent;

    FinishStackedActivitiesTask(BaseActivity activity, boolean keepCurrent) {
        this.activity = activity;
        this.keepCurrent = keepCurrent;
    }

    @Override
    public void run() {
        int index = App.indexOfActivity(activity);
        if (index != -1 && index < App.activityStack.size()) {
            // Looping over a copy keeps positions fixed even if App.activityStack changes as
            // activities finish.
            ArrayList<BaseActivity> copy = new ArrayList<BaseActivity>();
            copy.addAll(App.activityStack);
            // Example: index 3 finishes positions 1 and 2, or 0 to 2 when keepCurrent is true; the
            // given activity itself stays.
            int max = index;
            // finish every activity stacked below the given one
            for (int i = keepCurrent ? 0 : 1; i < max; i++) {
                BaseActivity other = copy.get(i);
                if (other != null) {
                    other.finish();
                    App.fromContext((Context) other).getImageCache().clearCache(true, other.pageTag);
                    App.fromContext((Context) other).getImageCache().clearCache(true, other.pageTag);
                }
            }
            copy.clear();
        }
    }
}
