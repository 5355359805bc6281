/*
 * Starts PushService when the boot-completed broadcast arrives; connectivity-change broadcasts are
 * matched but start nothing.
 */
package com.elvavan.cnmeach.branch.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.branch.service.PushService;

public class ALConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(context, intent);
    }

    private void handleIntent(Context mContext, Intent mIntent) {
        // A null intent is ignored.
        if (mIntent != null) {
            if (mIntent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                startPushService(mContext);
            } else if (mIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {

            }
        }
    }

    private void startPushService(Context mContext) {
        // Explicit intent naming PushService, started through the receiving context.
        Intent mIntent = new Intent(mContext, PushService.class);
        mContext.startService(mIntent);
    }

}
