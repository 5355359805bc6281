/*
 * On the signal, if App.checkNetAndLogin passes, broadcasts a request carrying jid. When isCreate
 * is true it is the organization blacklist request; otherwise it is the plaza shut-up request.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

import net.dalrira.NotifyActions;

class SendJidBroadcastCallback implements SignalListener {
    final PlazaFragment owner;
    final boolean isCreate;
    final String jid;

    SendJidBroadcastCallback(PlazaFragment owner, boolean isCreate, String jid) {
        this.owner = owner;
        this.isCreate = isCreate;
        this.jid = jid;
    }

    @Override
    public void onSignal() {
        // When the check fails, nothing is sent and the signal is dropped.
        if (App.checkNetAndLogin()) {
            if (isCreate) {
                Intent intent = new Intent(NotifyActions.actionRequestAddOrganizationBlackList);
                intent.putExtra("jid", jid);
                owner.activity.sendBroadcast(intent);
            } else {
                Intent intent = new Intent(NotifyActions.actionRequestOrganizationPlazaShutup);
                intent.putExtra("jid", jid);
                owner.activity.sendBroadcast(intent);
            }
        }
    }
}
