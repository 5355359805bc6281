package com.elvavan.cnmeach.newpack.activity;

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
        if (!StringUtils.isEmpty(usnreadCount)) {
            // An empty count leaves 0; a non-numeric string makes parseInt throw.
            uc = Integer.parseInt(usnreadCount);
        }
        return Integer.valueOf(uc);
    }

    protected void onCountLoaded(Integer count) {
        super.onPostExecute(count);
        // The badge shows (0 = VISIBLE) for any unread count or while the service is active;
        // otherwise it is hidden (8 = GONE).
        if (count.intValue() > 0) {
            activity.rightIcon.setVisibility(0);
        } else if (LooveeService.instance.active) {
            activity.rightIcon.setVisibility(0);
        } else {
            activity.rightIcon.setVisibility(8);
        }
    }
}
