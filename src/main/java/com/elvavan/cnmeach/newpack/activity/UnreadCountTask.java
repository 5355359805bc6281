/*
 * Background task that reads the unread count from the service's listener and, after it finishes,
 * shows or hides the left menu's organization badge.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.StringUtils;

import net.calnovan.LooveeService;

class UnreadCountTask extends BackgroundTask {
    final MyLeftMenu menu;

    UnreadCountTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs the task to be started with a String array, not just any Object array.
        return fetchUnreadCount((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showUnreadCount((Integer) result);
    }

    protected Integer fetchUnreadCount(String... params) {
        String response = LooveeService.instance.listener.getUnreadCount();
        // A null or empty response counts as 0; a non-numeric one makes parseInt throw.
        return !StringUtils.isEmpty(response) ? Integer.parseInt(response) : 0;
    }

    /**
     * The badge shows for a positive count or while the service is active, and otherwise leaves
     * the layout.
     */
    protected void showUnreadCount(Integer num) {
        super.onPostExecute(num);
        if (num > 0) {
            menu.organizationNum.setVisibility(View.VISIBLE);
        } else if (LooveeService.instance.active) {
            menu.organizationNum.setVisibility(View.VISIBLE);
        } else {
            menu.organizationNum.setVisibility(View.GONE);
        }
    }
}
