/*
 * Posts a RequestInfo whose handler is SHOW_NEI_PAGER on the default EventBus, then finishes the
 * settings activity. The post happens before finish() is called.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import de.greenrobot.event.EventBus;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

class SystemSettingCloseListener implements View.OnClickListener {

    final SystemSettingActivity activity;

    SystemSettingCloseListener(
            SystemSettingActivity systemSettingActivity) {
        this.activity = systemSettingActivity;
    }

    @Override
    public void onClick(View v) {
        RequestInfo info = new RequestInfo();
        info.setHandler(EventType.SHOW_NEI_PAGER);
        EventBus.getDefault().post(info);
        activity.finish();
    }

}
