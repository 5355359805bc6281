/*
 * Posts a message with arg1 set to 111 and the item in obj to the activity's propHandler. The
 * purchase flow therefore runs in the handler after this click returns.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;
import android.view.View;

import net.dalrira.WalletInfo;

class PropItemClickListener implements View.OnClickListener {
    final PropsBuyPropActivity activity;
    final WalletInfo props;

    PropItemClickListener(PropsBuyPropActivity activity, WalletInfo props) {
        this.activity = activity;
        this.props = props;
    }

    @Override
    public void onClick(View v) {
        Message msg = activity.propHandler.obtainMessage();
        msg.arg1 = 111;
        msg.obj = props;
        activity.propHandler.sendMessage(msg);
    }
}
