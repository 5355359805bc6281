/*
 * Signal callback that opens the protect-info screen for the marriage partner's jid and passes the
 * session user's jid as protector.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class OpenProtectInfoCallback implements SignalListener {

    final SelectProposeObjectActivity activity;

    OpenProtectInfoCallback(SelectProposeObjectActivity selectProposeObjectActivity) {
        this.activity = selectProposeObjectActivity;
    }

    @Override
    public void onSignal() {
        Intent intent = new Intent(activity, ProtectInfoActivity.class);
        // marriageInfo must be set before the signal fires, or building the Intent fails.
        intent.putExtra("jid", activity.marriageInfo.getJid());
        intent.putExtra("protector", App.Session.getJid());
        activity.startActivityWithAnim(intent);
    }
}
