/*
 * Background task that reads the unread count reported by the LooveeService listener and uses it
 * to set the visibility of LeftMenuView's rightIcon. doInBackground passes its parameters to
 * loadUnreadCount, and onPostExecute passes the result to onCountLoaded.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;

import net.calnovan.LooveeService;

class UnreadBadgeTask extends BackgroundTask {
    final LeftMenuView activity;

    UnreadBadgeTask(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadUnreadCount((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCountLoaded((Integer) result);
    }

    protected Integer loadUnreadCount(String... params) {
        int uc = 0;
        String usnreadCount = LooveeService.instance.listener.getUnreadCount();
        // The listener reports the count as a string; an empty string counts as 0, and any other
        // value must parse as a decimal int, so "5" gives 5.
        if (!StringUtils.isEmpty(usnreadCount)) {
            uc = Integer.parseInt(usnreadCount);
        }
        return Integer.valueOf(uc);
    }

    protected void onCountLoaded(Integer count) {
        super.onPostExecute(count);
        // The badge shows for any unread count or while the service is active;
        // otherwise it is hidden.
        if (count.intValue() > 0) {
            activity.rightIcon.setVisibility(View.VISIBLE);
        } else if (LooveeService.instance.active) {
            activity.rightIcon.setVisibility(View.VISIBLE);
        } else {
            activity.rightIcon.setVisibility(View.GONE);
        }
    }
}
