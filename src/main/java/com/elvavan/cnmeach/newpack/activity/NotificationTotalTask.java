/*
 * Background task that adds up the stored notification counts for LeftMenuView off the main
 * thread; the result passes through onPostExecute to onCountLoaded, which only forwards it to the
 * base task.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class NotificationTotalTask extends BackgroundTask {
    final LeftMenuView activity;

    NotificationTotalTask(LeftMenuView activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadNotificationCount((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onCountLoaded((Integer) result);
    }

    protected Integer loadNotificationCount(String... params) {
        // Sums eight counters: system, chat, gift and task, plus the stored praise, plaza, visit
        // and orgmsg entries. For example, system 2, chat 3 and gift 1, with all the others 0,
        // gives 6.
        return Integer.valueOf(((((App.sessionStore.getSystemCount() + App.sessionStore.getChatCount()) + App.sessionStore.getStoredCount("praise")) + App.sessionStore.getStoredCount("plaza")) + App.sessionStore.getStoredCount("visit")) + App.sessionStore.getStoredCount("orgmsg")) + App.sessionStore.getGiftCount() + App.sessionStore.getTaskCount();
    }

    protected void onCountLoaded(Integer count) {
        super.onPostExecute(count);
    }
}
