package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class AboutResultReceiver extends BroadcastReceiver {
        final    AboutActivity activity;

        AboutResultReceiver(AboutActivity d) {
            super();
            this.activity=d;
        }

        /**
         * The loading dialog is dismissed for every broadcast, before the action is checked. Only
         * the update result action goes further.
         */
        public void onReceive(Context context, Intent intent) {
            AboutActivity d=this.activity;

            d.hideLoading();
            String s = intent.getAction();

            if(!(s!=null && s.equals(NotifyActions.ACTION_UPDATE_RESULT))) return;
            d = this.activity;

            // A missing result extra is read as 0.
            int i=intent.getIntExtra("result", 0);
            d.handleUpdateResult(i);
        }
    }
