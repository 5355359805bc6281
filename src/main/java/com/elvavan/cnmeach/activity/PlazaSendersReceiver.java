/*
 * Receives the plaza sender list result and stores its RegionInfo on PlazaSenders. It then either
 * binds a new PlazaSendersAdapter over the records or shows the no-record view, and finally hides
 * the loading indicator.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.dalrira.NotifyActions;
import net.dalrira.RegionInfo;

class PlazaSendersReceiver extends BroadcastReceiver {

    final PlazaSenders senders;

    PlazaSendersReceiver(PlazaSenders senders){
        this.senders = senders;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(NotifyActions.notifyPlazaSenderListSuccess)) {
            Bundle bun = intent.getBundleExtra("data");
            RegionInfo info = (RegionInfo) bun.getSerializable("info");
            this.senders.sender = info;

            // The no-record view is hidden first and shown again only when the records list is
            // empty.
            this.senders.noRecordView.setVisibility(View.GONE);
            if (info.getRecords().size() > 0) {
                // A fresh adapter is built for each result and shares the RegionInfo's records
                // list directly.
                this.senders.senderAdapter = new PlazaSendersAdapter(this.senders,context, this.senders.sender.getRecords());
                this.senders.listView.setAdapter(this.senders.senderAdapter);
            } else {
                this.senders.noRecordView.setVisibility(View.VISIBLE);
            }
            this.senders.hideLoading();

        }
    }
}
