package com.elvavan.cnmeach.branch.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.branch.service.PushService;

public class ALConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        a(context, intent);
    }

    private void a(Context mContext, Intent mIntent) {
        if (mIntent != null) {
            // Boot completion starts PushService. Connectivity changes are received but trigger
            // nothing.
            if (mIntent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                a(mContext);
            } else if (mIntent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {

            }
        }
    }

    private void a(Context mContext) {
        Intent mIntent = new Intent(mContext, PushService.class);
        mContext.startService(mIntent);
    }

}
